/*
 * Binds an InCallEqualizerViewModel to the equalizer panel: a LinearLayout whose visibility
 * follows featureSupported and three radio buttons that show and set the call equalizer setting.
 * Setters and observable callbacks record work as bits in mDirtyFlags and request a rebind.
 * executeBindings then applies only the parts whose masks match. Bit 3 marks the full pass that
 * also installs click listeners, and clicks return through _internalCallbackOnClick with a
 * per-button source id.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Acts as the listener target, so each click listener can route its click back here together with
 * the id it was created with.
 */
public class ViewInCallEqualizerPanelBindingImpl extends ViewInCallEqualizerPanelBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-mapped views here, so every slot that mapBindings fills comes from a tagged
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button order matches settings in both binding and clicks: mboundView1 is Default,
     * mboundView2 is EnhanceTreble and mboundView3 is EnhanceBass.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    /**
     * Listener ids are set in the constructor: mCallback221 carries 1, mCallback222 carries 2 and
     * mCallback223 carries 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    @Nullable
    private final android.view.View.OnClickListener mCallback222;

    public ViewInCallEqualizerPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root layout and 1 to 3 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewInCallEqualizerPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching registration slots 0 and 1. The parent receives no
        // child views.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the lookup tag once the view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback223 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback221 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback222 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Called last so the requested pass sees every field and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with bit 3 alone. That bit is part of masks 0xd, 0xe
                // and 0x8, so nothing is skipped on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read, since other threads may set bits. Any non-zero value means bindings are
        // pending.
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
        // Accepts only variable id 4, the viewModel. Other ids report false, and a wrongly typed
        // value throws at the cast.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 belongs to both 0xd and 0xe, so a new model refreshes visibility and checks
            // and moves the observers onto its observables. Click listeners are untouched because
            // they look up mViewModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the featureSupported observer and slot 1 is the setting observer, as
        // registered in executeBindings. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCallEqualizerSetting((androidx.databinding.ObservableField<com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // Marks bit 0 and returns true only for fieldId 0. Other field ids change nothing and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallEqualizerSetting(androidx.databinding.ObservableField<com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting> ViewModelCallEqualizerSetting, int fieldId) {
        // Marks bit 1 under the same fieldId rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A change that lands mid-pass sets new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Left at false or null when the model or an observable is missing. The layout then gets
        // false for visibility and no button is checked.
        boolean viewModelFeatureSupportedGet = false;
        boolean viewModelCallEqualizerSettingEnhanceBass = false;
        boolean viewModelCallEqualizerSettingEnhanceTreble = false;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting callEqualizerSettingEnhanceTreble = null;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting viewModelCallEqualizerSettingGet = null;
        boolean viewModelCallEqualizerSettingDefault = false;
        androidx.databinding.ObservableField<com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting> viewModelCallEqualizerSetting = null;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting callEqualizerSettingDefault = null;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel viewModel = mViewModel;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting callEqualizerSettingEnhanceBass = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Bits 0, 2 and 3 (0xd) require featureSupported to be read again.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.featureSupported
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                // Registering with a null observable removes the earlier observer, so a replaced
                // model no longer triggers rebinds.
                updateRegistration(0, viewModelFeatureSupported);


                if (viewModelFeatureSupported != null) {
                    // read viewModel.featureSupported.get()
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
            }
            // Bits 1, 2 and 3 (0xe) require the setting to be read again.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.callEqualizerSetting
                        viewModelCallEqualizerSetting = viewModel.getCallEqualizerSetting();
                    }
                    updateRegistration(1, viewModelCallEqualizerSetting);


                    // The checks come from reference comparison with each constant. A value of
                    // EnhanceBass, for example, yields false, false, true for Default,
                    // EnhanceTreble and EnhanceBass. A null value yields all false.
                    if (viewModelCallEqualizerSetting != null) {
                        // read viewModel.callEqualizerSetting.get()
                        viewModelCallEqualizerSettingGet = viewModelCallEqualizerSetting.get();
                    }


                    // read com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceBass
                    callEqualizerSettingEnhanceBass = com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceBass;
                    // read com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.Default
                    callEqualizerSettingDefault = com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.Default;
                    // read com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceTreble
                    callEqualizerSettingEnhanceTreble = com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceTreble;
                    // read (viewModel.callEqualizerSetting.get()) == (com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceBass)
                    viewModelCallEqualizerSettingEnhanceBass = (viewModelCallEqualizerSettingGet) == (callEqualizerSettingEnhanceBass);
                    // read (viewModel.callEqualizerSetting.get()) == (com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.Default)
                    viewModelCallEqualizerSettingDefault = (viewModelCallEqualizerSettingGet) == (callEqualizerSettingDefault);
                    // read (viewModel.callEqualizerSetting.get()) == (com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceTreble)
                    viewModelCallEqualizerSettingEnhanceTreble = (viewModelCallEqualizerSettingGet) == (callEqualizerSettingEnhanceTreble);
            }
        }
        // For a lone featureSupported change, dirtyFlags is 0x1: 0x1 & 0xd is non-zero, so
        // visibility updates, while 0x1 & 0xe and 0x1 & 0x8 are zero, so checks and listeners are
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindVisible(this.mboundView0, (viewModelFeatureSupportedGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A button is checked only when the setting equals its constant, so at most one button
            // is checked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelCallEqualizerSettingDefault);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelCallEqualizerSettingEnhanceTreble);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelCallEqualizerSettingEnhanceBass);
        }
        // Set only by invalidateAll. The listeners and custom font do not depend on the model, so
        // this runs on a full pass only.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback221);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView1, true);
            this.mboundView2.setOnClickListener(mCallback222);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);
            this.mboundView3.setOnClickListener(mCallback223);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView3, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel viewModel = mViewModel;
        // viewModel.onCallEqualizerSettingChanged(InCallEqualizerViewModel.CallEqualizerSetting.EnhanceBass)
        // viewModel.onCallEqualizerSettingChanged(InCallEqualizerViewModel.CallEqualizerSetting.Default)
        // viewModel.onCallEqualizerSettingChanged(InCallEqualizerViewModel.CallEqualizerSetting.EnhanceTreble)
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // One read of mViewModel into a local keeps the null check and the call on the same
        // object. A null model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Source ids map 1 to Default, 2 to EnhanceTreble and 3 to EnhanceBass. Unmatched ids
            // fall through with no call.
            switch(sourceId) {
                case 2: {
                    // viewModel.onCallEqualizerSettingChanged(InCallEqualizerViewModel.CallEqualizerSetting.EnhanceTreble)
                    viewModel.onCallEqualizerSettingChanged(com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceTreble);
                    break;
                }
                case 3: {
                    // viewModel.onCallEqualizerSettingChanged(InCallEqualizerViewModel.CallEqualizerSetting.EnhanceBass)
                    viewModel.onCallEqualizerSettingChanged(com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.EnhanceBass);
                    break;
                }
                case 1: {
                    // viewModel.onCallEqualizerSettingChanged(InCallEqualizerViewModel.CallEqualizerSetting.Default)
                    viewModel.onCallEqualizerSettingChanged(com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting.Default);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.featureSupported
        flag 1 (0x2L): viewModel.callEqualizerSetting
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
