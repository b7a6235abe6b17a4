/*
 * Binds a SoundscapeCreditsViewModel onto a root LinearLayout that holds a CenteredTitleToolbar
 * and a RecyclerView. Dirty bits are 1 for an items list change, 2 for a replaced view model and 4
 * for a full invalidate. The model's item binding and ObservableList are handed to
 * BindingRecyclerViewAdapters.setAdapter for the RecyclerView. The toolbar's navigation icon click
 * reaches closeScreen on the current model through an OnClickListener callback.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.soundscapecredits.SoundscapeCreditsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewCreditsBindingImpl extends ViewCreditsBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final CenteredTitleToolbar mboundView1;
    private final RecyclerView mboundView2;
    private final View.OnClickListener onNavigationIconClickListener;
    /**
     * Starts all bits set, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public ViewCreditsBindingImpl(DataBindingComponent component, View root) {
        // 3 slots: 0 is the root LinearLayout, 1 the toolbar and 2 the RecyclerView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewCreditsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, 0, which holds the items list.
        super(component, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CenteredTitleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created once with this binding as listener and source id 1; it is reused for the life of
        // the binding.
        this.onNavigationIconClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 intersects both masks, 4 and 7, so a full invalidate binds the navigation click
            // and the adapter.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other returns false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((SoundscapeCreditsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SoundscapeCreditsViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 2 meets mask 7 but not mask 4, so the adapter is rebuilt but the click listener
            // is not rebound. The listener reads mViewModel when clicked.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 is ignored and returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelItems((ObservableList) object, fieldId);
    }

    private boolean onChangeViewModelItems(ObservableList viewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ItemBinding itemBindingObject;
        long dirtyFlags;
        ObservableList viewModelItems;
        // Snapshot and clear under the lock, so changes during the pass schedule another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SoundscapeCreditsViewModel soundscapeCreditsViewModel = this.mViewModel;
        // Both stay null when no bit in 7 is set.
        ObservableList itemsValue = null;
        ItemBinding viewModelItemBinding = null;
        // 7 is 1|2|4. Any list change, model change or full invalidate refetches both the item
        // binding and the list.
        if ((7 & dirtyFlags) != 0) {
            if (soundscapeCreditsViewModel != null) {
                viewModelItemBinding = soundscapeCreditsViewModel.getItemBinding();
                viewModelItems = soundscapeCreditsViewModel.getItems();
            } else {
                viewModelItems = null;
            }
            // Moves the slot 0 listener to the current list, or drops it when the list is null.
            updateRegistration(0, viewModelItems);
            itemsValue = viewModelItems;
            itemBindingObject = viewModelItemBinding;
        } else {
            itemBindingObject = null;
        }
        // Only a full invalidate rebinds the navigation click.
        if ((dirtyFlags & 4) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.mboundView1, this.onNavigationIconClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // For example, flags of 1 from a list change give 1&7 = 1, so the adapter receives the
            // item binding and the list again, while 1&4 = 0 leaves the toolbar alone.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, itemBindingObject, itemsValue, null, null, null, null);
        }
    }

    @Override // com.britetix.moments.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SoundscapeCreditsViewModel soundscapeCreditsViewModel = this.mViewModel;
        if (soundscapeCreditsViewModel != null) {
            soundscapeCreditsViewModel.closeScreen();
        }
    }
}
