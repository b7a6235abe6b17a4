/*
 * Binds a VideoAboutViewModel to a layout whose ConstraintLayout root holds a CenteredTitleToolbar
 * and a RecyclerView. Setting the view model, or a change to its observable items list, sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the affected values. It sets the device name as the toolbar title, gives
 * the list's adapter the items and item binding, and on the first pass wires the navigation icon
 * click. That click comes back through _internalCallbackOnClick and reaches the view model's
 * onBackClicked.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.videopage.about.VideoAboutViewModel;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewVideoAboutPageBindingImpl extends ViewVideoAboutPageBinding implements OnClickListener.Listener {

    /**
     * Both lookups are null: the layout has no included layouts, and mapBindings finds every bound
     * view by its tag rather than by an id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback108;

    public ViewVideoAboutPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root, 1 the toolbar and 2 the list,
        // matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVideoAboutPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, slot 0, which executeBindings
        // points at the view model's items list.
        super(bindingComponent, root, 1
            , (CenteredTitleToolbar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views, so no
        // binding tag is left on them.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.videoAboutList.setTag(null);
        setRootTag(root);
        mCallback108 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the one-time bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone still passes the 0x7, 0x6 and 0x4 checks
                // in executeBindings, so a full invalidation rebinds the title, the list and the
                // click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 4 is accepted, and it goes to setViewModel. Any other id changes
            // nothing and returns false.
            if (4 == variableId) {
                setViewModel((VideoAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoAboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 reruns the 0x6 title block and the 0x7 list block, but not the 0x4 listener
            // block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings; no other slot exists
                // here, so any other id reports no change.
                return onChangeViewModelItems((DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
        // Field id 0 is the list-wide change, and returning true lets the binding schedule a
        // rebind. Example: items changes and 0x1 is set. The next executeBindings passes the 0x7
        // check but fails 0x6, so the adapter is refreshed and the title is left as it was.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        VideoAboutViewModel viewModel = mViewModel;
        // With no view model set, a click on the navigation icon is ignored.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means changes that arrive during
            // this pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoAboutViewModel viewModel = mViewModel;
        java.lang.String viewModelGetDeviceName = null;
        DiffObservableList viewModelGetItems = null;
        ItemBinding itemItemBinding = null;
        boolean viewModelJavaLangObjectNull;

        if ((dirtyFlags & 0x7L) != 0) {

            // The device name is read only when the view model changed or on the first pass; a
            // change to items alone skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getDeviceName()
                    viewModelGetDeviceName = viewModel.getDeviceName();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    itemItemBinding = viewModel.getItemBinding();
                    viewModelGetItems = viewModel.getItems();
                }

                // Points slot 0 at the current items list so onFieldChange hears its later
                // changes. With a null view model the slot is given null and stops listening.
                updateRegistration(0, viewModelGetItems);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The navigation listener is wired only on the one-time bit because mCallback108 is
            // final and never changes.
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback108);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(viewModelGetDeviceName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the view model is null, both the item binding and the list passed here are
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.videoAboutList, itemItemBinding, viewModelGetItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
