/*
 * Keeps the my-controls bottom sheet layout in step with a MyControlsBottomSheetViewModel. The
 * view model's title string goes into sheetTitle, and its item list and item binding go into the
 * actions RecyclerView. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose inputs changed. Each pass re-registers listeners on the view model's
 * sheetTitle field and items list, so later changes to them come back through onFieldChange.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;

public class ViewMyControlsBottomSheetBindingImpl extends ViewMyControlsBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that take no bound value to their slot in the bindings array: the include
     * at 3 and the drag handle at 4. The root, title and list use slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.dragHandle, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the title field changed, 0x2 the items list, 0x4 a new view model and 0x8 a
     * full invalidation. It starts with every bit set, but the constructor replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewMyControlsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewMyControlsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Two local observables are watched: slot 0 is the title field and slot 1 is the items
        // list, matching the onFieldChange cases. The casts follow the base constructor's
        // parameter order, not the slot numbers.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.actions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sheetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies in both masks 0xd and 0xe tested in
            // executeBindings, so every view is rebound anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.MyControlsBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.mycontrols.MyControlsBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model refreshes title and list together. If it
            // is null, nulls reach both view setters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSheetTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSheetTitle(ObservableField ViewModelSheetTitle, int fieldId) {
        // Field id 0 means the whole field changed, and any other id returns false and schedules
        // nothing. Returning true lets the base class request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change arriving mid-pass sets new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSheetTitleGet = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
        ObservableField viewModelSheetTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.britetix.moments.ui.mycontrols.MyControlsBottomSheetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines the title bit, the view model bit and full invalidation. Example: only
            // the title changed, so the flags are 0x1. Then 0x1 & 0xd is nonzero and 0x1 & 0xe is
            // 0, so the text is reset and the adapter is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sheetTitle
                        viewModelSheetTitle = viewModel.getSheetTitle();
                    }
                    // Re-registered on each title pass so that slot 0 follows the field of the
                    // current view model.
                    updateRegistration(0, viewModelSheetTitle);


                    if (viewModelSheetTitle != null) {
                        // read viewModel.sheetTitle.get()
                        viewModelSheetTitleGet = (java.lang.String) viewModelSheetTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The four trailing nulls leave the adapter's optional arguments unset. With no view
            // model, both item binding and list are null here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.actions, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sheetTitle, viewModelSheetTitleGet);
        }
    }
}
