/*
 * Connects a radio group and its three radio buttons to an InCallAudioFeatureViewModel.
 * setViewModel and changes to the two observed fields (setting and featureSupported) set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the values those bits cover, checks the button whose Setting equals the current
 * one, and shows or hides the group from featureSupported. Clicks go through three OnClickListener
 * objects with ids 1 to 3, which call back into _internalCallbackOnClick and pass DEFAULT, TREBLE
 * or BASS to the view model's onSettingChanged.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel;

public class ViewInCallAudioFeatureBindingImpl extends ViewInCallAudioFeatureBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ViewInCallAudioFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches the bound views at indexes 0 to 4 used below. Both sIncludes and
        // sViewsWithIds are null, so no included layouts and no extra id lookups are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInCallAudioFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observable local fields: index 0 is viewModel.setting and
        // index 1 is viewModel.featureSupported. These match the cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root to this binding, so a later bind on the same root can find this binding
        // instead of creating another.
        setRootTag(root);
        // listeners
        mCallback29 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are created, because the first pass attaches mCallback29
        // to mCallback31 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 has no backing value and marks a full pass. Setting it alone still runs
                // every branch of executeBindings because the masks 0xd, 0xe and 0xf all contain
                // 0x8.
                mDirtyFlags = 0x8L;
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both masks 0xd and 0xe, so a new view model causes setting and
            // featureSupported to be read again and their listeners moved to the new view model's
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true counts as a change
        // that needs a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSetting((androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting>) object, fieldId);
            case 1 :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSetting(androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting> ViewModelSetting, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        // 0 means every property changed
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel viewModel = mViewModel;
        boolean viewModelSettingDefaultStart = false;
        com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting viewModelSetting = null;
        boolean viewModelFeatureSupported = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFeatureSupported = false;
        boolean viewModelSettingDefault = false;
        boolean viewModelSettingBass = false;
        boolean viewModelSettingBassStart = false;
        boolean viewModelSettingTreble = false;
        boolean viewModelSettingTrebleStart = false;
        androidx.databinding.ObservableField<com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting> viewModelSetting1 = null;
        androidx.databinding.ObservableBoolean viewModelFeatureSupported1 = null;

        // 0xf is the union of all four flags; when none is set, nothing is read or updated.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is setting (0x1), viewModel (0x4) and the full pass (0x8). For example, a change
            // only to featureSupported (0x2) skips this block and leaves the radio buttons as they
            // are.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setting
                        viewModelSetting1 = viewModel.getSetting();
                    }
                    // Moves the field-0 listener to the current ObservableField. When there is no
                    // view model this registers nothing, so a previous view model's field is no
                    // longer observed.
                    updateRegistration(0, viewModelSetting1);


                    if (viewModelSetting1 != null) {
                        // read viewModel.setting.get()
                        viewModelSetting = viewModelSetting1.get();
                    }


                    // read ViewModel.Setting.DEFAULT
                    viewModelSettingDefault = (com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.DEFAULT) == (viewModelSetting);
                    // read ViewModel.Setting.BASS
                    viewModelSettingBass = (com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.BASS) == (viewModelSetting);
                    // read ViewModel.Setting.TREBLE
                    viewModelSettingTreble = (com.britetix.moments.ui.moments.settings.callexperience.InCallAudioFeatureViewModel.Setting.TREBLE) == (viewModelSetting);


                    // read ViewModel.Setting.DEFAULT ? true : false
                    viewModelSettingDefaultStart = ((viewModelSettingDefault) ? (true) : (false));
                    // read ViewModel.Setting.BASS ? true : false
                    viewModelSettingBassStart = ((viewModelSettingBass) ? (true) : (false));
                    // read ViewModel.Setting.TREBLE ? true : false
                    viewModelSettingTrebleStart = ((viewModelSettingTreble) ? (true) : (false));
            }

            // 0xe is featureSupported (0x2), viewModel (0x4) and the full pass (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.featureSupported
                        viewModelFeatureSupported1 = viewModel.getFeatureSupported();
                    }
                    updateRegistration(1, viewModelFeatureSupported1);


                    // With no view model or no ObservableBoolean, the value stays false, and the
                    // group is bound as not visible.
                    if (viewModelFeatureSupported1 != null) {
                        // read viewModel.featureSupported.get()
                        viewModelFeatureSupported = viewModelFeatureSupported1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.featureSupported.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFeatureSupported = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeatureSupported);
            }
        }
        // Views are written only when their own mask has a bit set. This keeps a setting change
        // from touching the group's visibility, and a visibility change from touching the checked
        // state.
        if ((dirtyFlags & 0xeL) != 0) {

            com.britetix.moments.ui.moments.bindings.RadioGroupBindings.bindVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelFeatureSupported);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSettingDefaultStart);
            // mboundView3 follows TREBLE and mboundView4 follows BASS, matching click ids 2 and 3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSettingTrebleStart);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelSettingBassStart);
        }
        // Runs only on a full pass. The listeners read mViewModel when they fire, so a later
        // setViewModel does not need them attached again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback29);
            com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView2, true);
            this.mboundView3.setOnClickListener(mCallback30);
            com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView3, true);
            this.mboundView4.setOnClickListener(mCallback31);
            com.britetix.moments.ui.moments.bindings.RadioButtonBindings.bindCustomFont(this.mboundView4, true);
        }
    }
    /**
     * sourceId comes from the OnClickListener objects built in the constructor, and an unknown id
     * does nothing. Each case reads mViewModel once into a local variable, so a setViewModel
     * running alongside cannot make it null between the check and the call. With no view model
     * set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                InCallAudioFeatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingChanged(InCallAudioFeatureViewModel.Setting.DEFAULT);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                InCallAudioFeatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingChanged(InCallAudioFeatureViewModel.Setting.TREBLE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                InCallAudioFeatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingChanged(InCallAudioFeatureViewModel.Setting.BASS);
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
