/*
 * Binds the headset assistance screen to a HeadsetAssistanceViewModel. It hands six child view
 * models from that model to six FrameLayouts, sets the collapsing toolbar's title fonts and routes
 * the toolbar's navigation click to closeScreen. No fields of the model are observed, so views
 * refresh only when setViewModel or invalidateAll sets a bit in mDirtyFlags and executeBindings
 * runs. Bit 0x1 marks a new model and 0x2 a full refresh. Fonts and the click listener are applied
 * only on a full refresh, while the child models are rebound on either.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click listener interface so that mCallback16 can forward clicks to
 * _internalCallbackOnClick.
 */
public class ViewHeadsetAssistanceBindingImpl extends ViewHeadsetAssistanceBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView8;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Maps nine views, indices 0 to 8, from the root.
     */
    public ViewHeadsetAssistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHeadsetAssistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable slots. This binding registers on no observables, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.Toolbar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // The listener already exists here, so the first full pass can attach it to the toolbar.
        invalidateAll();
    }

    /**
     * Sets only 0x2. Both masks in executeBindings, 0x3 and 0x2, include that bit, so a full
     * refresh runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 reruns the child-model block (mask 0x3) but not the font and listener block (mask
     * 0x2). The click callback reads mViewModel when it fires, so it needs no rebinding for a new
     * model.
     */
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * With no registered observables there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock. With a null model all six child models
     * stay null, and null is passed to each FrameLayout binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel viewModel = mViewModel;
        com.britetix.moments.ui.moments.settings.headsetassistance.IncomingCallIdViewModel viewModelIncomingCallIdViewModel = null;
        com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetPromptsViewModel viewModelHeadsetPromptsViewModel = null;
        com.britetix.moments.ui.moments.settings.headsetassistance.MultiVibrationViewModel viewModelMultiVibrationViewModel = null;
        com.britetix.moments.ui.moments.settings.headsetassistance.AutoSleepTimerViewModel viewModelSleepTimerViewModel = null;
        com.britetix.moments.ui.moments.settings.headsetassistance.ButtonSoundsFeatureViewModel viewModelButtonSoundsViewModel = null;
        com.britetix.moments.ui.moments.settings.headsetassistance.VibrationFeatureViewModel viewModelVibrationViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.incomingCallIdViewModel
                    viewModelIncomingCallIdViewModel = viewModel.getIncomingCallIdViewModel();
                    // read viewModel.headsetPromptsViewModel
                    viewModelHeadsetPromptsViewModel = viewModel.getHeadsetPromptsViewModel();
                    // read viewModel.multiVibrationViewModel
                    viewModelMultiVibrationViewModel = viewModel.getMultiVibrationViewModel();
                    // read viewModel.sleepTimerViewModel
                    viewModelSleepTimerViewModel = viewModel.getSleepTimerViewModel();
                    // read viewModel.buttonSoundsViewModel
                    viewModelButtonSoundsViewModel = viewModel.getButtonSoundsViewModel();
                    // read viewModel.vibrationViewModel
                    viewModelVibrationViewModel = viewModel.getVibrationViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelSleepTimerViewModel);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelHeadsetPromptsViewModel);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelButtonSoundsViewModel);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView4, viewModelIncomingCallIdViewModel);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView5, viewModelVibrationViewModel);
            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.mboundView6, viewModelMultiVibrationViewModel);
        }
        // Fonts and the click callback do not depend on the model. They are applied only on a full
        // refresh, which the constructor requests.
        if ((dirtyFlags & 0x2L) != 0) {

            com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.mboundView7, com.britetix.moments.R.font.gn_elliot_web_regular);
            com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.mboundView7, com.britetix.moments.R.font.gn_elliot_web_light);
            com.britetix.moments.ui.moments.bindings.ToolbarBindings.bindOnNavigationIconClicked(this.mboundView8, mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.moments.settings.headsetassistance.HeadsetAssistanceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback16, created with id 1, is the only click
        // source. A click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.closeScreen();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
