/*
 * Binds a call-settings section to a MuteUnmuteCallsViewModel; the section is a header, two frames
 * that host child view models, and a separator. Three observable booleans on the model (boom-arm
 * support, auto-mute support and mute-reminder-tone support) are registered in local slots 2, 0
 * and 1. Their changes, a new model or a full invalidation OR bits into mDirtyFlags and request a
 * rebind. executeBindings reads the flags in a fixed order, because the boom-arm value decides
 * whether the auto-mute flag is read, and then derives each view's visibility. The child view
 * models reach the frames only when the model itself changes or everything is invalidated.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.MuteUnmuteCallsViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.muteremindertone.MuteReminderToneViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewMuteUnmuteCallsSettingBindingImpl extends ViewMuteUnmuteCallsSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 auto-mute support changed, 0x2 mute-reminder-tone support changed, 0x4 boom-arm
     * support changed, 0x8 new view model, 0x10 full invalidation. Higher bits are set only on
     * executeBindings' local copy, to record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;

    public ViewMuteUnmuteCallsSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewMuteUnmuteCallsSettingBindingImpl(DataBindingComponent bindingComponent,
                                                  View root,
                                                  @NonNull Object[] bindings) {
        // The base constructor takes the views in its own parameter order, so slots 2, 1, 4 and 3
        // fill autoMuteCallViewModel, headerText, muteReminderToneViewModel and separatorView1;
        // slot 0 is the root ConstraintLayout kept here.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.autoMuteCallViewModel.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muteReminderToneViewModel.setTag(null);
        this.separatorView1.setTag(null);
        setRootTag(root);
        // Starts with 0x10, which lies inside both the 0x18 and 0x1f masks, so the first pass
        // binds the child models and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 4, the id setViewModel passes to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (4 == variableId) {
            setViewModel((MuteUnmuteCallsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MuteUnmuteCallsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies inside both 0x18 and 0x1f, so the next pass re-fetches the child view
            // models and re-reads the support flags from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 auto-mute support, 1 mute-reminder-tone
        // support, 2 boom-arm support.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAutoMuteAutoMuteSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelMuteReminderToneFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelAutoMuteBoomArmSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAutoMuteAutoMuteSupported(androidx.databinding.ObservableBoolean ViewModelAutoMuteAutoMuteSupported, int fieldId) {
        // Only field id 0 sets bit 0x1. The bit reaches the 0x1f mask and so recomputes all
        // visibilities, but it misses 0x18, so the child models are not rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMuteReminderToneFeatureSupported(androidx.databinding.ObservableBoolean ViewModelMuteReminderToneFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAutoMuteBoomArmSupported(androidx.databinding.ObservableBoolean ViewModelAutoMuteBoomArmSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share the setters' lock, so a change arriving mid-pass leaves
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every flag defaults to false, so with no view model all four views end up GONE and both
        // frames are given null child models.
        boolean viewModelAutoMuteAutoMuteSupportedGet = false;
        MuteReminderToneViewModel viewModelMuteReminderToneViewModel = null;
        AutoMuteCallViewModel viewModelAutoMuteCallViewModel = null;
        ObservableBoolean viewModelMuteReminderToneFeatureSupported = null;
        ObservableBoolean viewModelAutoMuteAutoMuteSupported = null;
        boolean viewModelAutoMuteBoomArmSupportedOrViewModelAutoMuteAutoMuteSupported = false;
        boolean headerTextVisible = false;
        boolean separatorViewVisible = false;
        int headerTextVisibility = 0;
        int separatorViewVisibility = 0;
        boolean viewModelMuteReminderToneFeatureSupportedGet = false;
        boolean viewModelAutoMuteBoomArmSupportedGet = false;
        MuteUnmuteCallsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelAutoMuteBoomArmSupported = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The child view models are fetched only for a new model or a full invalidation; a
            // support-flag change skips this fetch and the 0x18 bind below.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoMuteCallViewModel
                        viewModelAutoMuteCallViewModel = viewModel.getAutoMuteCallViewModel();
                        // read viewModel.muteReminderToneViewModel
                        viewModelMuteReminderToneViewModel = viewModel.getMuteReminderToneViewModel();
                    }
            }


                // read viewModel != null ? viewModel.autoMuteBoomArmSupported : null
                viewModelAutoMuteBoomArmSupported = (viewModel != null) ? viewModel.getAutoMuteBoomArmSupported() : null;
                // Slot 2 is re-pointed whenever any bit is dirty, so a swapped model's boom-arm
                // observable replaces the old one before its value is read.
                updateRegistration(2, viewModelAutoMuteBoomArmSupported);


                if (viewModelAutoMuteBoomArmSupported != null) {
                    // read viewModel.autoMuteBoomArmSupported.get()
                    viewModelAutoMuteBoomArmSupportedGet = viewModelAutoMuteBoomArmSupported.get();
                }
            // Records the branch on the local copy: 0x100 when the boom arm is supported, 0x80
            // when it is not, and 0x80 opens the auto-mute read below.
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelAutoMuteBoomArmSupportedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the auto mute flag is only read while the boom arm is not supported
        if ((dirtyFlags & 0x80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoMuteAutoMuteSupported
                        viewModelAutoMuteAutoMuteSupported = viewModel.getAutoMuteAutoMuteSupported();
                    }
                    // With no model, slot 0 is registered with null and the auto-mute value stays
                    // false.
                    updateRegistration(0, viewModelAutoMuteAutoMuteSupported);


                    if (viewModelAutoMuteAutoMuteSupported != null) {
                        // read viewModel.autoMuteAutoMuteSupported.get()
                        viewModelAutoMuteAutoMuteSupportedGet = viewModelAutoMuteAutoMuteSupported.get();
                    }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel.autoMuteBoomArmSupported.get() ? true : viewModel.autoMuteAutoMuteSupported.get()
            viewModelAutoMuteBoomArmSupportedOrViewModelAutoMuteAutoMuteSupported = viewModelAutoMuteBoomArmSupportedGet || viewModelAutoMuteAutoMuteSupportedGet;
            // 0x4000 marks true and 0x20 marks false; the next block tests 0x4020, so the
            // reminder-tone flag is read on either outcome.
            if (viewModelAutoMuteBoomArmSupportedOrViewModelAutoMuteAutoMuteSupported) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x4020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteReminderToneFeatureSupported
                        viewModelMuteReminderToneFeatureSupported = viewModel.getMuteReminderToneFeatureSupported();
                    }
                    // Slot 1 follows the current model's reminder-tone observable; with no model
                    // it is registered as null and the value stays false.
                    updateRegistration(1, viewModelMuteReminderToneFeatureSupported);


                    if (viewModelMuteReminderToneFeatureSupported != null) {
                        // read viewModel.muteReminderToneFeatureSupported.get()
                        viewModelMuteReminderToneFeatureSupportedGet = viewModelMuteReminderToneFeatureSupported.get();
                    }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // any auto mute support or mute reminder tone support shows the header
            headerTextVisible = viewModelAutoMuteBoomArmSupportedOrViewModelAutoMuteAutoMuteSupported || viewModelMuteReminderToneFeatureSupportedGet;
            // the separator needs both auto mute support and mute reminder tone support
            separatorViewVisible = viewModelAutoMuteBoomArmSupportedOrViewModelAutoMuteAutoMuteSupported && viewModelMuteReminderToneFeatureSupportedGet;
            if (headerTextVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (separatorViewVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // Example: auto-mute support true with reminder tone false gives header VISIBLE and
            // separator GONE. Both true makes both VISIBLE, and both false hides both.
            headerTextVisibility = headerTextVisible ? View.VISIBLE : View.GONE;
            separatorViewVisibility = separatorViewVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Each frame receives its child model as fetched, null when there is no view model;
            // this runs only under 0x18.
            FrameLayoutBindings.bindViewModel(this.autoMuteCallViewModel, viewModelAutoMuteCallViewModel);
            FrameLayoutBindings.bindViewModel(this.muteReminderToneViewModel, viewModelMuteReminderToneViewModel);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Each frame follows its own support flag, and the header is shown when either is.
            this.headerText.setVisibility(headerTextVisibility);
            this.autoMuteCallViewModel.setVisibility(viewModelAutoMuteBoomArmSupportedOrViewModelAutoMuteAutoMuteSupported ? View.VISIBLE : View.GONE);
            this.muteReminderToneViewModel.setVisibility(viewModelMuteReminderToneFeatureSupportedGet ? View.VISIBLE : View.GONE);
            this.separatorView1.setVisibility(separatorViewVisibility);
        }
    }
}
