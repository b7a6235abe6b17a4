/*
 * Binds the surrounding-audio screen to a SurroundingAudioViewModel: the frame layout receives the
 * model's hear-through/ANC view model, the toolbar's navigation icon calls the model's
 * closeScreen, and the collapsing toolbar gets its title fonts. No observable fields are tracked,
 * so a pass happens only after setViewModel (bit 0x1) or invalidateAll (bit 0x2). A single
 * OnClickListenerImpl is kept and re-pointed at each new model rather than created per pass.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSurroundingAudioBindingImpl extends ViewSurroundingAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Cached click listener reused across passes; it holds the model whose closeScreen it calls.
     */
    private com.britetix.moments.databinding.ViewSurroundingAudioBindingImpl.OnClickListenerImpl mViewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB;

    public ViewSurroundingAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: coordinator layout, frame layout, collapsing toolbar and toolbar, at
        // indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ViewSurroundingAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.collapsingToolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbarLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets both masks 0x3 and 0x2, so the first pass sets the frame's model, the
                // toolbar listener and the fonts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 triggers only the 0x3 blocks; since 0x1 & 0x2 = 0, the fonts are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so a setViewModel during the pass is kept for the
            // next.
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioViewModel viewModel = mViewModel;
        com.britetix.moments.ui.moments.settings.surroundingaudio.HearthroughANCViewModel viewModelHearThroughANCViewModel = null;
        com.britetix.moments.databinding.ViewSurroundingAudioBindingImpl.OnClickListenerImpl viewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null, so the frame gets null and the toolbar
                // gets no listener.
                if (viewModel != null) {
                    // read viewModel.hearThroughANCViewModel
                    viewModelHearThroughANCViewModel = viewModel.getHearThroughANCViewModel();
                    // read viewModel::closeScreen
                    viewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB = (((mViewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB == null) ? (mViewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB = new OnClickListenerImpl()) : mViewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.moments.bindings.FrameLayoutBindings.bindViewModel(this.frameLayout, viewModelHearThroughANCViewModel);
            com.britetix.moments.ui.moments.bindings.ToolbarBindings.bindOnNavigationIconClicked(this.toolbar, viewModelCloseScreenComBritetixMomentsUiMomentsSettingsSurroundingaudioSurroundingAudioViewModelB);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Font resources are applied only on a full rebind, as they do not depend on the
            // model.
            com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.collapsingToolbarLayout, com.britetix.moments.R.font.gn_elliot_web_regular);
            com.britetix.moments.ui.moments.bindings.CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.collapsingToolbarLayout, com.britetix.moments.R.font.gn_elliot_web_light);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to; replaced by each setValue call.
         */
        private com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.moments.settings.surroundingaudio.SurroundingAudioViewModel value) {
            this.value = value;
            // Returning null for a null model makes the binding pass no listener at all.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click view to the stored model's closeScreen.
            this.value.closeScreen(view); 
        }
    }
    // dirty flag
    // bits: 0x1 viewModel, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
