/*
 * Binds an FWUCheckViewModel to a layout of a root LinearLayout, a CenteredTitleToolbar and a
 * FrameLayout. A click on the toolbar's navigation icon reaches the model's closeScreen through
 * one reusable listener. The FrameLayout receives the FwuCheckedBaseViewModel held in the model's
 * observable fwuViewModel field. Setting the model, a change to that field and invalidateAll each
 * set their own bit in mDirtyFlags under the binding's lock. executeBindings uses those bits to
 * choose which of the two views to rebind.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewFwucheckBindingImpl extends ViewFwucheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelCloseScreenAndroidViewViewOnClickListener;

    public ViewFwucheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFwucheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the fwuViewModel field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and the 0x7 masks, so a full invalidate rebinds both the
                // toolbar and the FrameLayout.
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
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.fwucheck.FWUCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.fwucheck.FWUCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFwuViewModel((androidx.databinding.ObservableField<com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFwuViewModel(androidx.databinding.ObservableField<com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel> ViewModelFwuViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.fwucheck.FWUCheckViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel> viewModelFwuViewModel = null;
        com.britetix.moments.ui.fwucheck.FwuCheckedBaseViewModel viewModelFwuViewModelGet = null;

        // Any of the three bits rereads fwuViewModel and re-registers slot 0, so the listener
        // follows a replaced model or field object.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fwuViewModel
                    viewModelFwuViewModel = viewModel.getFwuViewModel();
                }
                // A null field object, as when there is no model, drops the earlier registration
                // for slot 0.
                updateRegistration(0, viewModelFwuViewModel);


                if (viewModelFwuViewModel != null) {
                    // read viewModel.fwuViewModel.get()
                    viewModelFwuViewModelGet = viewModelFwuViewModel.get();
                }
        }
        // Only 0x2 or 0x4 rebinds the toolbar. A change in fwuViewModel alone sets 0x1, and 0x1 &
        // 0x6 is 0, so the click listener stays as it is while the FrameLayout is still updated.
        if ((dirtyFlags & 0x6L) != 0) {
            // the navigation click listener only exists while a view model is set
            com.britetix.moments.ui.moments.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.mboundView1, (((viewModel) == null) ? null : ((mViewModelCloseScreenAndroidViewViewOnClickListener == null) ? (mViewModelCloseScreenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCloseScreenAndroidViewViewOnClickListener).setValue(viewModel)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when there is no model, no field object, or the field holds null.
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelFwuViewModelGet);
        }
    }
    /**
     * Sends toolbar clicks to the stored model's closeScreen, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.fwucheck.FWUCheckViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.fwucheck.FWUCheckViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller bind no listener instead of one
            // that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.closeScreen(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fwuViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
