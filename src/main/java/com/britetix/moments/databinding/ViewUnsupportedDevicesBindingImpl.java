/*
 * Keeps the unsupported-devices screen in sync with its view model. Changes are recorded as bits
 * in mDirtyFlags, and requestRebind schedules executeBindings, which clears the bits and applies
 * only the work they call for. A listener on the view model's observable items list, held in slot
 * 0, sets bit 1 when the list changes. Setting the model sets bit 2, and invalidateAll sets bit 4.
 * Any of the three bits rebuilds the RecyclerView adapter. Only bit 4 wires the toolbar's
 * navigation icon, which asks the view model to close the screen.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.ToolbarBindings;
import com.britetix.moments.ui.unsupporteddevices.UnsupportedDevicesViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewUnsupportedDevicesBindingImpl extends ViewUnsupportedDevicesBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout mboundView0;
    private final Toolbar mboundView2;
    /**
     * A single listener is created once and handed to the toolbar only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback268;
    /**
     * Read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    public ViewUnsupportedDevicesBindingImpl(DataBindingComponent dataBindingComponent,
                                             View view) {
        // The 3 is the number of view slots to fill: the root at 0, the RecyclerView at 1 and the
        // toolbar at 2, matching the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewUnsupportedDevicesBindingImpl(DataBindingComponent dataBindingComponent,
                                              View view,
                                              Object[] objArr) {
        // The 1 reserves one observable-listener slot in the base class, which executeBindings
        // uses for the items list.
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[1]);
        // invalidateAll at the end of the constructor replaces this -1 with 4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) objArr[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (Toolbar) objArr[2];
        this.mboundView2.setTag(null);
        this.pageContainer.setTag(null);
        // Links this binding to the root view so the binding can be found from the view.
        setRootTag(view);
        // The click listener calls back into this object with id 1. _internalCallbackOnClick
        // ignores the id.
        this.mCallback268 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The field is read once so the null check and the call use the same reference. With no view
     * model, a click does nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        UnsupportedDevicesViewModel unsupportedDevicesViewModel = this.mViewModel;
        if (unsupportedDevicesViewModel != null) {
            unsupportedDevicesViewModel.closeScreen();
        }
    }

    protected void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a change flagged while bindings run
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UnsupportedDevicesViewModel unsupportedDevicesViewModel = this.mViewModel;
        ItemBinding itemBinding = null;
        ObservableList items;
        // Example: after only setViewModel, j is 2. j & 7 is 2, so the list and adapter are
        // rebound. j & 4 is 0, so the toolbar is left alone.
        long j2 = j & 7;
        if (j2 != 0) {
            if (unsupportedDevicesViewModel != null) {
                itemBinding = unsupportedDevicesViewModel.getItemBinding();
                items = unsupportedDevicesViewModel.getItems();
            } else {
                items = null;
            }
            // When items is null because there is no view model, any earlier listener in slot 0 is
            // dropped.
            updateRegistration(0, items);
        } else {
            items = null;
        }
        if ((j & 4) != 0) {
            ToolbarBindings.bindOnNavigationIconClicked(this.mboundView2, this.mCallback268);
        }
        if (j2 != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.pageContainer, itemBinding, items, null, null, null, null);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 4. Since 4
            // lies inside mask 7, a full refresh redoes both steps.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only registered field. Changes reported for any other slot are ignored.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelItems((ObservableList) obj, i2);
    }

    private boolean onChangeViewModelItems(ObservableList hVar, int i) {
        // Only field id 0 marks the list as dirty. Any other id returns false and schedules
        // nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int i, Object obj) {
        // Only variable id 4 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (4 != i) {
            return false;
        }
        setViewModel((UnsupportedDevicesViewModel) obj);
        return true;
    }

    public void setViewModel(UnsupportedDevicesViewModel unsupportedDevicesViewModel) {
        this.mViewModel = unsupportedDevicesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers of property 4 are notified first. The rebind is then scheduled rather than run
        // on the spot.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
