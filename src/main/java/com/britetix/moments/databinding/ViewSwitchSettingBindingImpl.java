/*
 * Binds one switch setting row to a SwitchSettingViewModel: each observable the view model exposes
 * is registered in its own slot, and a change to any of them sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings takes and clears those bits. It reads only the properties whose
 * bits are set, works out visibility, alpha and enabled state, and writes only the views those
 * bits affect. Clicks on the info icon or the info text, and checked changes on the switch, go
 * back to the view model through callback objects built in the constructor. The constructor ends
 * with invalidateAll so that the first pass attaches the listeners and fills every view.
 */
package com.britetix.moments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Implements both callback listener interfaces so that each callback object can forward its event
 * to _internalCallbackOnClick or _internalCallbackOnCheckedChanged, together with the source id it
 * was built with.
 */
public class ViewSwitchSettingBindingImpl extends ViewSwitchSettingBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener, com.britetix.moments.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no id-only views, so
     * mapBindings fills the array only with views that carry bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Click callback with source id 3, wired to infoTextOnEarOff. mCallback94 above carries id 2
     * and is wired to infoImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    /**
     * Checked-change callback with source id 1, attached to featureToggle.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback93;
    // local field ids of the observed view model properties
    private static final int ID_ViewModelDescription = 4;
    /**
     * Each slot number is also the index of the dirty bit its change handler sets: slot 0 sets
     * 0x1, slot 3 sets 0x8 and slot 6 sets 0x40. The seven slots match the count 7 passed to the
     * base constructor.
     */
    private static final int ID_ViewModelShowDescription = 3;
    private static final int ID_ViewModelChecked = 0;
    private static final int ID_ViewModelWearingDetectionDisabledDescriptionText = 6;
    private static final int ID_ViewModelSwitchEnabled = 2;
    private static final int ID_ViewModelShowInfoButton = 1;
    private static final int ID_ViewModelFeatureSupported = 5;

    public ViewSwitchSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings scans the root for 6 bound views, indices 0 to 5, and hands them to the
        // private constructor as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewSwitchSettingBindingImpl(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Index 0 is the root ConstraintLayout and indices 1 to 5 are the child views passed to
        // the base class. The 7 is the number of observable slots that updateRegistration can use.
        super(bindingComponent, root, 7
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.featureToggle.setTag(null);
        this.infoImage.setTag(null);
        this.infoTextOnEarOff.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so that DataBindingUtil.getBinding on the root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback94 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits, which does no harm. Every
                // mask in executeBindings that writes a view includes 0x100, so one pass rereads
                // every property and reattaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // Schedules a pass of executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value -1 held before the
            // constructor's invalidateAll. There are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller that the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.settings.SwitchSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.settings.SwitchSettingViewModel ViewModel) {
        // The field is written before the dirty bit, so a pass triggered by that bit sees the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every property mask, so the next pass rereads and re-registers all
            // seven observables of the new view model, or unregisters them when it is null.
            // Without 0x100 the listeners are not reattached.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's variable 4 before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change in slot localFieldId to its handler. A true result makes the base class
        // request a rebind. Ids outside 0 to 6 return false and mark nothing dirty.
        switch (localFieldId) {
            case ID_ViewModelChecked :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case ID_ViewModelShowInfoButton :
                return onChangeViewModelShowInfoButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case ID_ViewModelSwitchEnabled :
                return onChangeViewModelSwitchEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case ID_ViewModelShowDescription :
                return onChangeViewModelShowDescription((androidx.databinding.ObservableBoolean) object, fieldId);
            case ID_ViewModelDescription :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper>) object, fieldId);
            case ID_ViewModelFeatureSupported :
                return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case ID_ViewModelWearingDetectionDisabledDescriptionText :
                return onChangeViewModelWearingDetectionDisabledDescriptionText((androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears only in the 0x181 mask, so a checked change updates only the
                    // switch's checked state.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoButton(androidx.databinding.ObservableBoolean ViewModelShowInfoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in the 0x186, 0x182 and 0x1c2 masks. The switch's enabled state
                    // and text alpha, the info icon's visibility, and the ear-off text visibility
                    // and title alpha all depend on showInfoButton.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchEnabled(androidx.databinding.ObservableBoolean ViewModelSwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0x186, which covers the switch's enabled state and the
                    // description alpha.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescription(androidx.databinding.ObservableBoolean ViewModelShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives only the description's visibility, through mask 0x188.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 rebinds only the description text, through mask 0x190.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 drives only the root's visibility, through mask 0x1a0.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWearingDetectionDisabledDescriptionText(androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper> ViewModelWearingDetectionDisabledDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is in 0x1c2 and 0x1c0, which cover the ear-off text, its visibility
                    // and the title alpha.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one instance, even if setViewModel runs
        // meanwhile.
        com.britetix.moments.ui.settings.SwitchSettingViewModel viewModel = mViewModel;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelShowInfoButton = null;
        boolean viewModelShowInfoButtonGet = false;
        boolean viewModelSwitchEnabledGet = false;
        int infoImageVisibility = 0;
        int textVisibility = 0;
        int viewModelTitle = 0;
        com.britetix.moments.ui.home.discoverpage.StringWrapper viewModelDescriptionGetValue = null;
        int rootVisibility = 0;
        com.britetix.moments.ui.home.discoverpage.StringWrapper viewModelWearingDetectionDisabledDescriptionTextGetValue = null;
        boolean hasWearingDetectionDisabledDescriptionText = false;
        boolean viewModelShowInfoButtonNotObserved = false;
        boolean featureToggleEnabled = false;
        boolean showInfoTextOnEarOff = false;
        float titleViewAlpha = 0.0f;
        int infoTextOnEarOffVisibility = 0;
        boolean viewModelSwitchDisabled = false;
        boolean textDimmed = false;
        float textViewAlpha = 0.0f;

        // 0x1ff covers the seven observable bits plus 0x80 and 0x100. When none of them is set,
        // all property reads are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                androidx.databinding.ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // updateRegistration moves slot 0 to the current observable and drops the listener
                // on any earlier one. A null observable only clears the slot.
                updateRegistration(ID_ViewModelChecked, viewModelChecked);

                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
            }
            if ((dirtyFlags & 0x186L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSwitchEnabled = null;
                if (viewModel != null) {
                    // read viewModel.showInfoButton
                    viewModelShowInfoButton = viewModel.getShowInfoButton();
                    // read viewModel.switchEnabled
                    viewModelSwitchEnabled = viewModel.getSwitchEnabled();
                }
                // Both observables in this block are registered even when only one changed,
                // because the derived values below need both.
                updateRegistration(ID_ViewModelShowInfoButton, viewModelShowInfoButton);
                updateRegistration(ID_ViewModelSwitchEnabled, viewModelSwitchEnabled);

                if (viewModelShowInfoButton != null) {
                    // read viewModel.showInfoButton.get()
                    viewModelShowInfoButtonGet = viewModelShowInfoButton.get();
                }
                if ((dirtyFlags & 0x186L) != 0) {
                    // 0x400, set when showInfoButton is true, marks that viewModelSwitchDisabled
                    // is needed for textDimmed further down.
                    if (viewModelShowInfoButtonGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelShowInfoButtonGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if (viewModelSwitchEnabled != null) {
                    // read viewModel.switchEnabled.get()
                    viewModelSwitchEnabledGet = viewModelSwitchEnabled.get();
                }
                if ((dirtyFlags & 0x186L) != 0) {
                    // 0x8000, set when switchEnabled is false, marks that !showInfoButton is
                    // needed for featureToggleEnabled.
                    if (viewModelSwitchEnabledGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.showInfoButton.get() ? View.VISIBLE : View.GONE
                    infoImageVisibility = viewModelShowInfoButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowDescription = null;
                boolean viewModelShowDescriptionGet = false;
                if (viewModel != null) {
                    // read viewModel.showDescription
                    viewModelShowDescription = viewModel.getShowDescription();
                }
                updateRegistration(ID_ViewModelShowDescription, viewModelShowDescription);

                if (viewModelShowDescription != null) {
                    // read viewModel.showDescription.get()
                    viewModelShowDescriptionGet = viewModelShowDescription.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelShowDescriptionGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.showDescription.get() ? View.VISIBLE : View.GONE
                textVisibility = viewModelShowDescriptionGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // title is a plain int, not an observable, so it is read only on a new view model or a
            // full refresh. A change to it alone does not reach the view.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.ObservableField<? extends com.britetix.moments.ui.home.discoverpage.StringWrapper> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(ID_ViewModelDescription, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGetValue = (com.britetix.moments.ui.home.discoverpage.StringWrapper) viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
                boolean viewModelFeatureSupportedGet = false;
                if (viewModel != null) {
                    // read viewModel.featureSupported
                    viewModelFeatureSupported = viewModel.getFeatureSupported();
                }
                updateRegistration(ID_ViewModelFeatureSupported, viewModelFeatureSupported);

                if (viewModelFeatureSupported != null) {
                    // read viewModel.featureSupported.get()
                    viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelFeatureSupportedGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read viewModel.featureSupported.get() ? View.VISIBLE : View.GONE
                rootVisibility = viewModelFeatureSupportedGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1c2L) != 0) {
                androidx.databinding.ObservableField<? extends com.britetix.moments.ui.home.discoverpage.StringWrapper> viewModelWearingDetectionDisabledDescriptionText = null;
                if (viewModel != null) {
                    // read viewModel.wearingDetectionDisabledDescriptionText
                    viewModelWearingDetectionDisabledDescriptionText = viewModel.getWearingDetectionDisabledDescriptionText();
                }
                updateRegistration(ID_ViewModelWearingDetectionDisabledDescriptionText, viewModelWearingDetectionDisabledDescriptionText);

                if (viewModelWearingDetectionDisabledDescriptionText != null) {
                    // read viewModel.wearingDetectionDisabledDescriptionText.get()
                    viewModelWearingDetectionDisabledDescriptionTextGetValue = (com.britetix.moments.ui.home.discoverpage.StringWrapper) viewModelWearingDetectionDisabledDescriptionText.get();
                }

                // read viewModel.wearingDetectionDisabledDescriptionText.get() != null
                hasWearingDetectionDisabledDescriptionText = viewModelWearingDetectionDisabledDescriptionTextGetValue != null;
                if ((dirtyFlags & 0x1c2L) != 0) {
                    if (hasWearingDetectionDisabledDescriptionText) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // showInfoButton is also read when the switch is disabled or the wearing detection text is set
        if ((dirtyFlags & 0xc000L) != 0) {

                // When only the ear-off text changed (bit 0x40), the 0x186 block did not run.
                // showInfoButton is therefore read and registered here; otherwise
                // showInfoTextOnEarOff would use the default false.
                if (viewModel != null) {
                    // read viewModel.showInfoButton
                    viewModelShowInfoButton = viewModel.getShowInfoButton();
                }
                updateRegistration(ID_ViewModelShowInfoButton, viewModelShowInfoButton);

                if (viewModelShowInfoButton != null) {
                    // read viewModel.showInfoButton.get()
                    viewModelShowInfoButtonGet = viewModelShowInfoButton.get();
                }
            if ((dirtyFlags & 0x186L) != 0) {
                if (viewModelShowInfoButtonGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModelShowInfoButtonGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Computed only when switchEnabled is false, the one case in which
            // featureToggleEnabled uses it.
            if ((dirtyFlags & 0x8000L) != 0) {
                // read !viewModel.showInfoButton.get()
                viewModelShowInfoButtonNotObserved = !viewModelShowInfoButtonGet;
            }
        }
        // Example: text present and showInfoButton true give true, so the title fades to 0.5 and
        // the ear-off text shows. Null text gives false, alpha 1.0 and GONE, whatever the button
        // state.
        if ((dirtyFlags & 0x1c2L) != 0) {

                // read (viewModel.wearingDetectionDisabledDescriptionText.get() != null) ? viewModel.showInfoButton.get() : false
                showInfoTextOnEarOff = hasWearingDetectionDisabledDescriptionText ? viewModelShowInfoButtonGet : false;
            if ((dirtyFlags & 0x1c2L) != 0) {
                if (showInfoTextOnEarOff) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000L;
                }
            }

                titleViewAlpha = showInfoTextOnEarOff ? 0.5f : 1.0f;
                infoTextOnEarOffVisibility = showInfoTextOnEarOff ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: switchEnabled false with showInfoButton true disables the switch. With
        // showInfoButton false the switch stays enabled, and switchEnabled true always enables it.
        if ((dirtyFlags & 0x186L) != 0) {

                // read viewModel.switchEnabled.get() ? true : !viewModel.showInfoButton.get()
                featureToggleEnabled = viewModelSwitchEnabledGet ? true : viewModelShowInfoButtonNotObserved;
        }
        // 0x400 means showInfoButton is true, the only case in which textDimmed reads this value.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !viewModel.switchEnabled.get()
                viewModelSwitchDisabled = !viewModelSwitchEnabledGet;
        }
        if ((dirtyFlags & 0x186L) != 0) {

                // read viewModel.showInfoButton.get() ? !viewModel.switchEnabled.get() : false
                textDimmed = viewModelShowInfoButtonGet ? viewModelSwitchDisabled : false;
            if ((dirtyFlags & 0x186L) != 0) {
                if (textDimmed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                textViewAlpha = textDimmed ? 0.5f : 1.0f;
        }
        if (((dirtyFlags & 0x181L) != 0)) {

            // setChecked writes only when the value differs from the switch's current state, so
            // rebinding an unchanged value does not fire the checked listener again.
            CompoundButtonBindingAdapter.setChecked(this.featureToggle, viewModelCheckedGet);
        }
        if (((dirtyFlags & 0x186L) != 0)) {

            this.featureToggle.setEnabled(featureToggleEnabled);
            // setAlpha is guarded by the platform level; below 11 the alpha is left unchanged.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.text.setAlpha(textViewAlpha);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only under bit 0x100, so setViewModel alone does not reattach
            // them. The callbacks read mViewModel when the event happens, so they still reach the
            // current view model. The null third argument means no two-way change listener is
            // attached.
            CompoundButtonBindingAdapter.setListeners(this.featureToggle, mCallback93, null);
            this.infoImage.setOnClickListener(mCallback94);
            this.infoTextOnEarOff.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.infoImage.setVisibility(infoImageVisibility);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            this.infoTextOnEarOff.setVisibility(infoTextOnEarOffVisibility);
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.title.setAlpha(titleViewAlpha);
            }
        }
        // 0x1c0 leaves out bit 0x2, because showInfoButton changes the ear-off visibility but not
        // its text.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.infoTextOnEarOff, viewModelWearingDetectionDisabledDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.text.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.text, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                    // Passes the int title to TextViewBindings.bindText; the value is 0 when the
                    // view model is null.
                    com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.title, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.settings.SwitchSettingViewModel viewModel = mViewModel;
        // sourceId is ignored because only mCallback93 (id 1) uses this path. With no view model
        // the change is not forwarded.
        if (viewModel != null) {
            // Only the new checked value is passed on; the button argument is not used.
            viewModel.onCheckedChanged(callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from infoImage and id 3 from infoTextOnEarOff. Both lead to
        // infoButtonClicked, and any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.settings.SwitchSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.infoButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.settings.SwitchSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null check as case 2, for a click on the ear-off text.
                if (viewModelJavaLangObjectNull) {




                    viewModel.infoButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
