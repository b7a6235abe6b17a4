/*
 * Binds one RecyclerView to an equalizer-presets view model. The view model's item list and item
 * binding feed the adapter, and its decorator and item animator are applied to the same view. Each
 * bit in mDirtyFlags records one kind of change: 0x1 for the items list, 0x2 for a new view model
 * and 0x4 for a full invalidation. Setters and change callbacks set bits and request a rebind, and
 * executeBindings later reads and clears the bits and updates only the parts whose bits are set.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewEqualizerPresetsBindingImpl extends ViewEqualizerPresetsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewEqualizerPresetsBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings puts the one bound view, the RecyclerView that is also the root, in slot 0
        // of the bindings array. The null include and id tables mean no other views are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewEqualizerPresetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x4, so the first executeBindings
        // pass sets up every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id leaves the binding unchanged and returns
        // false, so callers can tell it was not handled.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems, int fieldId) {
        // Only field id 0 on the items list marks bit 0x1. Other field ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while binding
        // runs set fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;
        androidx.recyclerview.widget.DefaultItemAnimator viewModelItemAnimator = null;
        DiffObservableList viewModelItems = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelDecorator = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }


            // When there is no view model, null is registered here, which drops any earlier list
            // subscription.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemAnimator
                    viewModelItemAnimator = viewModel.getItemAnimator();
                    // read viewModel.decorator
                    viewModelDecorator = viewModel.getDecorator();
                }
        }
        // Bits 0x2 and 0x4 gate this block but 0x1 does not. An items-only change sets 0x1, and
        // 0x1 & 0x6 is 0, so the decorator and animator are left alone while 0x1 & 0x7 still
        // rebinds the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            com.britetix.moments.ui.bindings.RecyclerViewBindings.bindDecorator(this.recyclerView, viewModelDecorator);
            com.britetix.moments.ui.bindings.RecyclerViewBindings.bindDecorator(this.recyclerView, viewModelItemAnimator);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
