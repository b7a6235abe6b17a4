/*
 * Binds an in-call equalizer view model to a LinearLayout that holds three radio buttons, and
 * sends button clicks back to the model. Setting the model, or a change in one of its two
 * observables, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose mask matches. Bit 0 follows
 * featureSupported, bit 1 callEqualizerSetting, bit 2 the model itself, and bit 3 the full first
 * pass, which also installs the click listeners. Clicks come back through _internalCallbackOnClick
 * with a source id, and that id maps each button to one setting.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Implements the listener interface so that the three click listeners built in the constructor can
 * call back into _internalCallbackOnClick, each with its own id.
 */
public class ViewInCallEqualizerBindingImpl extends ViewInCallEqualizerBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the radio group's id to slot 4 of the bindings array, so mapBindings finds that view by
     * id while slots 0 to 3 hold the root and the buttons. The constructor passes slot 4 to the
     * parent as its RadioGroup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.callEqualizerRadioGroup, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The buttons pair with settings the same way in executeBindings and in the click switch:
     * mboundView1 with Default, mboundView2 with EnhanceTreble and mboundView3 with EnhanceBass.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    /**
     * Each listener gets its source id in the constructor: mCallback226 carries 1, mCallback227
     * carries 2 and mCallback228 carries 3, so a field's numeric suffix does not give its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;

    /**
     * mapBindings walks the root and fills five slots before the private constructor casts them to
     * their widget types. A view missing from the layout would leave a null slot and fail at
     * setTag.
     */
    public ViewInCallEqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInCallEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching registration slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag now that a field holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback227 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback228 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback226 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and listener field is assigned, because the pass it requests
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 3 lies inside all three masks used in
                // executeBindings (0x8 & 0xd, 0x8 & 0xe and 0x8 & 0x8 are all non-zero). The next
                // pass therefore refreshes visibility, checked states and listeners together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock because setters and observable callbacks may set bits from other
        // threads. Any set bit means a pass is still due.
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
        // 4 is the id this binding uses for its viewModel variable, the same id setViewModel
        // reports. Any other id returns false so the caller knows the variable was not taken. An
        // object of the wrong type fails at the cast.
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
            // Bit 2 lies in both 0xd and 0xe, so the visibility and the checked states are read
            // again from the new model, and the registrations move to its observables. Listeners
            // are not reinstalled because they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for featureSupported and 1 for
        // callEqualizerSetting. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCallEqualizerSetting((androidx.databinding.ObservableField<com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true, which reports that a rebind is needed. Any
        // other fieldId returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallEqualizerSetting(androidx.databinding.ObservableField<com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel.CallEqualizerSetting> ViewModelCallEqualizerSetting, int fieldId) {
        // Same rule for the setting observable, which marks bit 1.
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
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or its observables are null: the layout visibility
        // receives false and all three buttons are unchecked.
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

            // 0xd is bits 0, 2 and 3: a featureSupported change, a model swap or a full pass.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.featureSupported
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                // Runs even when the value is null, so the observer on the previous observable is
                // dropped and an old model's field stops marking this binding dirty.
                updateRegistration(0, viewModelFeatureSupported);


                if (viewModelFeatureSupported != null) {
                    // read viewModel.featureSupported.get()
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
            }
            // 0xe is bits 1, 2 and 3: a setting change, a model swap or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.callEqualizerSetting
                        viewModelCallEqualizerSetting = viewModel.getCallEqualizerSetting();
                    }
                    updateRegistration(1, viewModelCallEqualizerSetting);


                    // The three reference comparisons below decide the checks. For example, when
                    // get() returns EnhanceTreble they give Default false, EnhanceTreble true and
                    // EnhanceBass false. A null or any other value gives false for all three.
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
        // Views change only after all values are read. For example, dirtyFlags 0x2 gives 0x2 & 0xd
        // = 0, so visibility is skipped; 0x2 & 0xe = 0x2, so the checks update; 0x2 & 0x8 = 0, so
        // the listeners stay.
        if ((dirtyFlags & 0xdL) != 0) {

            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindVisible(this.mboundView0, (viewModelFeatureSupportedGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each button is checked exactly when the current setting matches its own constant.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelCallEqualizerSettingDefault);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelCallEqualizerSettingEnhanceTreble);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelCallEqualizerSettingEnhanceBass);
        }
        // Only invalidateAll sets bit 3. The listeners and the custom font do not depend on the
        // model, so they are applied on the full pass and not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback226);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView1, true);
            this.mboundView2.setOnClickListener(mCallback227);
            com.britetix.moments.ui.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);
            this.mboundView3.setOnClickListener(mCallback228);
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


        // The local copy is read once, so a setViewModel on another thread cannot null it between
        // this check and the call. With no model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is the id given to each listener: 1 for Default, 2 for EnhanceTreble and 3
            // for EnhanceBass. Any other id does nothing.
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
