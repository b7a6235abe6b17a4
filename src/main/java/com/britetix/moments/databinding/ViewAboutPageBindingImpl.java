/*
 * Keeps the about-page RecyclerView's adapter, item binding and items in step with the view model;
 * there are no click callbacks. setViewModel and list changes set bits in mDirtyFlags and request
 * a rebind, and executeBindings takes and clears them under the lock before rebinding. Bit 0x1 is
 * the items list, 0x2 the view model and 0x4 the full refresh from invalidateAll, and any of them
 * rebinds the list.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.ui.home.aboutpage.AboutPageViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewAboutPageBindingImpl extends ViewAboutPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAboutPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: 0 the LinearLayout root and 1 the RecyclerView,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAboutPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only viewModel.items is observed, under local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.aboutPageRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, because the pass it schedules reads aboutPageRecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; 0x4 passes the 0x7 mask, so the next pass rereads the whole
                // model.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A wrong-typed object for id 4 fails at this cast; other ids return false.
            setViewModel((com.britetix.moments.ui.home.aboutpage.AboutPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 & 0x7 is nonzero, so the next pass rereads adapter, item binding and
            // items from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the list registered by updateRegistration(0, ...); other ids
                // report no change.
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems, int fieldId) {
        // Only field id 0 marks the items bit; true lets the base class schedule the rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as the read keeps flags set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter<java.lang.Object> androidxRecyclerViewRecyclerViewAdapterValueViewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding unnamedItemBindingValueViewModelItemBinding = null;
        com.britetix.moments.ui.home.aboutpage.AboutPageViewModel ViewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList ViewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model all three values stay null and are still passed to setAdapter,
                // leaving the list unbound.
                if (ViewModel != null) {
                    // read ViewModel.adapter
                    androidxRecyclerViewRecyclerViewAdapterValueViewModelAdapter = ViewModel.getAdapter();
                    // read ViewModel.itemBinding
                    unnamedItemBindingValueViewModelItemBinding = ViewModel.getItemBinding();
                    // read ViewModel.items
                    ViewModelItems = ViewModel.getItems();
                }
                // Moves the listener to the current list, or drops it when the list is null, so an
                // old list's changes no longer set 0x1.
                updateRegistration(0, ViewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The trailing nulls leave the library's remaining optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.aboutPageRecyclerView, unnamedItemBindingValueViewModelItemBinding, ViewModelItems, androidxRecyclerViewRecyclerViewAdapterValueViewModelAdapter, null, null, null);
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
