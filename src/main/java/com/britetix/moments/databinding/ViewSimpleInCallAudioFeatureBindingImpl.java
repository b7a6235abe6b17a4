/*
 * Binds an InCallAudioFeatureViewModel to a layout made of a root LinearLayout, a RadioGroup and
 * three RadioButtons. It keeps the group's visibility and each button's checked state in step with
 * two observable fields of the view model. Setting the view model, or a change in either field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object lock and updates only the views whose inputs changed. A click on a button
 * returns through _internalCallbackOnClick with source id 1, 2 or 3, which maps to DEFAULT, TREBLE
 * or BASS and goes to the view model's onSettingChanged.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSimpleInCallAudioFeatureBindingImpl extends ViewSimpleInCallAudioFeatureBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other bound layouts and has no views found by
     * id alone, so all five views are found through their tags.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioGroup mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ViewSimpleInCallAudioFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views into an array indexed by tag number, so
        // bindings[0] is the root and bindings[4] is the last button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSimpleInCallAudioFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds viewModel.setting and slot 1 holds
        // viewModel.featureSupported, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind only after every view and listener field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside both masks 0xd and 0xe and the
                // listener mask, so this one bit makes every section of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by field changes after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of viewModel. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside masks 0xd and 0xe, so a new view model makes both fields be read and
            // registered again. Click listeners are not reattached, because each click reads
            // mViewModel when it happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The result is true only when a
        // dirty bit was set; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSetting((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting>) object, fieldId);
            case 1 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSetting(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting> ViewModelSetting, int fieldId) {
        // Only fieldId 0, a change to the whole observable value, marks the field dirty. Any other
        // fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel viewModel = mViewModel;
        boolean viewModelSettingGetDEFAULT = false;
        com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting viewModelSettingGet = null;
        boolean viewModelSettingGetBASS = false;
        boolean viewModelSettingGetTREBLE = false;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting> viewModelSetting = null;
        boolean viewModelFeatureSupportedGetValue = false;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is setting, view model or full rebind (0x1|0x4|0x8). For example, when only
            // featureSupported changed, 0x2 & 0xd is 0 and the radio buttons are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setting
                        viewModelSetting = viewModel.getSetting();
                    }
                    // Slot 0 is registered again even when the field is null. Registering null
                    // drops the earlier observable, so a replaced view model's field stops causing
                    // rebinds.
                    updateRegistration(0, viewModelSetting);


                    // If the view model, its field or the field's value is null, all three
                    // comparisons below are false and no button is checked. Enum identity is
                    // compared, so exactly one flag is true for each of the three values.
                    if (viewModelSetting != null) {
                        // read viewModel.setting.get()
                        viewModelSettingGet = viewModelSetting.get();
                    }


                    // read viewModel.setting.get() == com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.DEFAULT
                    viewModelSettingGetDEFAULT = (viewModelSettingGet) == (com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.DEFAULT);
                    // read viewModel.setting.get() == com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.BASS
                    viewModelSettingGetBASS = (viewModelSettingGet) == (com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.BASS);
                    // read viewModel.setting.get() == com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.TREBLE
                    viewModelSettingGetTREBLE = (viewModelSettingGet) == (com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.TREBLE);
            }
            // 0xe is featureSupported, view model or full rebind (0x2|0x4|0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featureSupported
                        viewModelFeatureSupported = viewModel.getFeatureSupported();
                    }
                    updateRegistration(1, viewModelFeatureSupported);


                    // A null view model or field leaves false here, and false is then passed to
                    // bindVisible.
                    if (viewModelFeatureSupported != null) {
                        // read viewModel.featureSupported.get()
                        viewModelFeatureSupportedGetValue = viewModelFeatureSupported.get();
                    }
            }
        }
        // Uses the same mask as the block that reads the value, so bindVisible always gets a value
        // read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            com.britetix.moments.ui.moments.bindings.RadioGroupBindings.bindVisible(this.mboundView1, viewModelFeatureSupportedGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Button order matches the click ids: mboundView2 is DEFAULT, mboundView3 is TREBLE
            // and mboundView4 is BASS.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSettingGetDEFAULT);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSettingGetTREBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelSettingGetBASS);
        }
        // Listeners are fixed objects, so they are attached only on a full rebind and not on data
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback26);
            this.mboundView3.setOnClickListener(mCallback27);
            this.mboundView4.setOnClickListener(mCallback28);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound, the click is dropped.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingChanged(com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.DEFAULT);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingChanged(com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.TREBLE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingChanged(com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.BASS);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setting
        flag 1 (0x2L): viewModel.featureSupported
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
