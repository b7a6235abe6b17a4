/*
 * Binds the edit-widgets screen to an EditWidgetsViewModel. The view model's observable list, item
 * binding and view-holder factory feed the RecyclerView adapter, its decorator and touch helper
 * are attached to the list, and a click on the title asks the view model to close the screen.
 * Three dirty bits (list 0x1, view model 0x2, full refresh 0x4) decide what executeBindings
 * redoes. List changes arrive through onFieldChange, and every change ends in a rebind request.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.RecyclerViewBindings;
import com.britetix.moments.ui.editwidgets.EditWidgetsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * The single listener built in the constructor calls back into _internalCallbackOnClick.
 */
public class ViewEditWidgetsBindingImpl extends ViewEditWidgetsBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView titleTextView;
    private final View.OnClickListener titleClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewEditWidgetsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three tagged views are mapped: the layout at index 0, the title at 1 and the
        // RecyclerView at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewEditWidgetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, which is used for the items list.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        // -1 keeps everything dirty during setup; invalidateAll then sets it to 4.
        this.mDirtyFlags = -1L;
        this.editWidgetsLayout.setTag(null);
        this.editWidgetsRecyclerView.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        setRootTag(root);
        titleClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in every mask in executeBindings (0x7, 0x6, 0x4), so a full refresh rebuilds
            // the adapter, decorator and touch helper and also attaches the title listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.editwidgets.EditWidgetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.editwidgets.EditWidgetsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 hits the 0x7 and 0x6 masks: the adapter, decorator and touch helper are
            // refreshed, but the title listener is not reattached.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and schedule no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 matches only the 0x7 mask, so a list change re-sets the adapter without touching
            // the decorator or touch helper.
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so changes made during binding stay pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.editwidgets.EditWidgetsViewModel viewModel = mViewModel;
        BindingRecyclerViewAdapter.ViewHolderFactory viewModelViewHolderFactory = null;
        ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList viewModelItems = null;
        DividerItemDecoration viewModelDecorator = null;
        ItemTouchHelper viewModelItemTouchHelper = null;
        // dirtyFlags = 0x7  = 111  = 7 
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, all three stay null and the adapter is set with no items.
            if (viewModel != null) {
                viewModelViewHolderFactory = viewModel.getViewHolderFactory();
                viewModelItemBinding = viewModel.getItemBinding();
                viewModelItems = viewModel.getItems();
            }
            // Runs even when the list is null, which drops the listener from any earlier list.
            this.updateRegistration(0, viewModelItems);
            // dirtyFlags = 0x6  = 110  = 6 
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // The decorator and touch helper are not observed, so they are refetched only on a
                // view-model change or full refresh.
                viewModelDecorator = viewModel.getDecorator();
                viewModelItemTouchHelper = viewModel.getItemTouchHelper();
            }
        }
        // dirtyFlags = 0x6  = 110  = 6 
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.bindDecorator(editWidgetsRecyclerView, viewModelDecorator);
            RecyclerViewBindings.bindItemTouchHelper(editWidgetsRecyclerView, viewModelItemTouchHelper);
        }
        // dirtyFlags = 0x7  = 111  = 7 
        if ((dirtyFlags & 0x7L) != 0) {
            // The view model's own view-holder factory goes in the sixth argument; the other
            // optional arguments stay null.
            BindingRecyclerViewAdapters.setAdapter(editWidgetsRecyclerView, viewModelItemBinding, viewModelItems, null, null, viewModelViewHolderFactory, null);
        }
        // dirtyFlags = 0x4  = 100  = 4 
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is a fixed object, so it is attached only on a full refresh.
            this.titleTextView.setOnClickListener(this.titleClickListener);
        }
    }

    /**
     * sourceId is not checked because the title listener (id 1) is the only source; a click with
     * no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel = viewModel
        com.britetix.moments.ui.editwidgets.EditWidgetsViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            // viewModel.closeScreen()
            viewModel.closeScreen();
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.items
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): null
    //  -- end flag mapping
}
