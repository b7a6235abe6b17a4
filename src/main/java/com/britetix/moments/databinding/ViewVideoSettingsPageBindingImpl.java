/*
 * Concrete binding for the video settings page: it maps the inflated tree into a six-slot array,
 * keeps three FrameLayout hosts and the toolbar, and pushes the view model's three child view
 * models into those hosts. Pending work is tracked in mDirtyFlags, where bit 0x1 marks a new view
 * model and bit 0x2 a full invalidation. executeBindings reads and clears those bits under the
 * object's lock before touching views. Toolbar navigation clicks come back through
 * _internalCallbackOnClick, which calls closeScreen on the current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;

import androidx.databinding.DataBindingComponent;

public class ViewVideoSettingsPageBindingImpl extends ViewVideoSettingsPageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // feedbackComponent is found by its id and stored in slot 5 of the bindings array; views
        // not listed here are located by their binding tags instead.
        sViewsWithIds.put(R.id.feedbackComponent, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;

    public ViewVideoSettingsPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 entries, indices 0 to 5, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewVideoSettingsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 5 the feedback component and 4 the toolbar; the
        // count of 0 reflects that nothing observable is watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.FeedbackComponentView) bindings[5]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[4]
            );
        this.audioExperienceView.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        // Runs last, after every field and the click listener exist, so the first pass can safely
        // use all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, leaving only bit 0x2; since executeBindings tests 0x3
                // for the child view models, 0x2 & 0x3 = 0x2 reapplies them too, and 0x2 & 0x2
                // reattaches the toolbar listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the flags start as all ones and only
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.videopage.settings.VideoSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.videopage.settings.VideoSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll if both calls happen before the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered no observable fields, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock, so a flag set by another thread after this point is
        // picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.home.videopage.settings.VideoSettingsViewModel viewModel = mViewModel;
        com.britetix.moments.ui.home.videopage.settings.AutomaticZoomModesViewModel viewModelAutomaticZoomModesViewModel = null;
        com.britetix.moments.ui.home.videopage.settings.AutomaticZoomSensitivityViewModel viewModelVirtualDirectorSensitivityViewModel = null;
        com.britetix.moments.ui.home.videopage.settings.VideoPresetsViewModel viewModelPresetsViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three child models stay null, and each FrameLayout is
                // passed null.
                if (viewModel != null) {
                    // read viewModel.virtualDirectorSensitivityViewModel
                    viewModelVirtualDirectorSensitivityViewModel = viewModel.getVirtualDirectorSensitivityViewModel();
                    // read viewModel.presetsViewModel
                    viewModelPresetsViewModel = viewModel.getPresetsViewModel();
                    // read viewModel.automaticZoomModesViewModel
                    viewModelAutomaticZoomModesViewModel = viewModel.getAutomaticZoomModesViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Host 1 gets the automatic zoom modes model, host 2 the sensitivity model and host 3
            // the presets model.
            FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelAutomaticZoomModesViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelVirtualDirectorSensitivityViewModel);
            FrameLayoutBindings.bindViewModel(this.mboundView3, viewModelPresetsViewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only bit 0x2 reaches this call; after setViewModel alone dirtyFlags is 0x1, and 0x1
            // & 0x2 = 0, so the listener is not attached again.
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback129);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.home.videopage.settings.VideoSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local; if it is null when the navigation icon is
        // clicked, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.closeScreen();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
