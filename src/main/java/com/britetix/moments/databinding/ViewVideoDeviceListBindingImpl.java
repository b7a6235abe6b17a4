/*
 * Feeds a VideoDeviceListViewModel's item list and item binding into the recycler view through
 * BindingRecyclerViewAdapters. It rebinds whenever the view model is replaced or its
 * DiffObservableList reports a change. Dirty bits track three causes: 0x1 means the list changed,
 * 0x2 the view model was set, and 0x4 marks the initial invalidateAll. executeBindings reads and
 * clears the bits, re-reads both values, re-registers on the list and hands both to the adapter.
 * Change animations are turned off only on a pass that includes 0x4.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.RecyclerViewBindings;
import com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListViewModel;

import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ViewVideoDeviceListBindingImpl extends ViewVideoDeviceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleTextView has no binding expression, so mapBindings places it at index 2 by its id.
        // Unlike the other two views, its tag is not cleared below.
        sViewsWithIds.put(R.id.titleTextView, 2);
    }

    public ViewVideoDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVideoDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, which holds the items list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.videoDeviceListLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((VideoDeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoDeviceListViewModel ViewModel) {
        // 0x2 falls within the 0x7 mask, so a new view model rebuilds the adapter inputs and moves
        // the list registration.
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
                return onChangeViewModelItems((DiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty, and any other id returns false.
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
            // The bits are read and cleared under the lock, so a list change that arrives during
            // binding schedules another pass.
            mDirtyFlags = 0;
        }
        DiffObservableList viewModelItems = null;
        VideoDeviceListViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model, both values stay null, and the adapter receives a null item
            // binding and a null list.
            if (viewModel != null) {

                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
            }
            // This runs even when the view model is null, so the slot stops tracking a list from
            // an earlier view model.
            updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a pass that includes 0x4. A view model swap alone (0x2) keeps the
            // setting from the earlier pass.
            RecyclerViewBindings.bindChangeAnimations(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three bits, so a list change also re-sets the adapter
            // inputs. The four nulls leave the remaining adapter parameters unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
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
