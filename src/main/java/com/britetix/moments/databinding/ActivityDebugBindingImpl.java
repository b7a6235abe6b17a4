/*
 * Connects the debug screen's views to a DebugViewModel: five ObservableBoolean values from the
 * model set switch checked and enabled states, and clicks and checked-state changes on the views
 * are routed back to model methods. Pending work is kept as bits in mDirtyFlags: 0x1 to 0x10 for
 * the five observables (local field ids 0 to 4), 0x20 for a new view model and 0x40 for a full
 * invalidation. setViewModel and the onChange handlers set bits, and setViewModel and
 * invalidateAll request a rebind. executeBindings then takes and clears those bits and touches
 * only the views whose masks they hit. Listener objects are cached per binding and re-pointed at
 * the current model rather than rebuilt.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.britetix.moments.R;

/**
 * Keeps the views located in the inflated layout and the per-binding listener caches; the radio
 * group and its three radio buttons are handed to the superclass, and the remaining views are held
 * here.
 */
public class ActivityDebugBindingImpl extends ActivityDebugBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three radio buttons fixed slots 13, 14 and 15 in the bindings array, which the
        // private constructor then reads and casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.us_radio_btn, 13);
        sViewsWithIds.put(R.id.uk_radio_btn, 14);
        sViewsWithIds.put(R.id.de_radio_btn, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The buttons in slots 1 and 7 to 12 only ever receive click listeners; nothing from the view
     * model changes how they look.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * The switches in slots 2, 4 and 5 each get a checked-change listener plus a checked value
     * from one observable.
     */
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.Switch mboundView4;
    @NonNull
    private final android.widget.Switch mboundView5;
    /**
     * The slot 6 switch is the only view fed by two observables: fwuLocked sets its checked state
     * and fwuLockedEnabled its enabled state, while taps reach the model through a click listener
     * rather than a checked-change listener.
     */
    @NonNull
    private final android.widget.Switch mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // getter listener and value holder cache
    private OnCheckedChangeListenerImpl mViewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Each cache field stays null until the first pass with a non-null view model; after that the
     * same object is reused and only its target model is swapped through setValue.
     */
    private OnCheckedChangeListenerImpl1 mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl mViewModelDefaultClickedAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl2 mViewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl1 mViewModelLogcatLogClickedAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl3 mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl2 mViewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelToastLogClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelGoogleClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelBaiduClickedAndroidViewViewOnClickListener;
    // runtime values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view hierarchy and fills a 16-slot array, indices 0 to 15,
     * using view tags and sViewsWithIds; the private constructor then casts each slot to its view
     * type.
     */
    public ActivityDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable fields this binding tracks, matching local field ids 0
        // to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            );
        // Each tag is cleared once its view has been located, so the live views no longer carry
        // the tag values mapBindings used to find them.
        this.languageRadioGroup.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Switch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass installs every listener and sets every switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just 0x40; every mask tested in executeBindings
                // includes 0x40, so this single bit still forces a full pass over all views.
                mDirtyFlags = 0x40L;
        }
        // Passes control to the base class, which arranges the pass that consumes these flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction until the first
            // pass and again after each change is flagged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.home.debug.DebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.home.debug.DebugViewModel ViewModel) {
        // The model is stored before bit 0x20 is set so the next pass reads it; 0x20 appears in
        // every mask there, so all five observables are re-fetched and re-registered and all
        // listeners re-pointed. Passing null leaves every value false and every listener null on
        // that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 3, the view model, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // testAlexaDeviceEnabled, 1 comingSoonFakingEnabled, 2 fwuLocked, 3 fakingEnabled, 4
        // fwuLockedEnabled, and the handler for id n sets bit 1 << n. True reports that the change
        // affects this binding; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTestAlexaDeviceEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelComingSoonFakingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFwuLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFakingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFwuLockedEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModelTestAlexaDeviceEnabled(androidx.databinding.ObservableBoolean ViewModelTestAlexaDeviceEnabled, int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0, so only that id sets
        // bit 0x1, which later refreshes the slot 2 switch; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComingSoonFakingEnabled(androidx.databinding.ObservableBoolean ViewModelComingSoonFakingEnabled, int fieldId) {
        // Bit 0x2 makes the next pass re-read this value and set the slot 4 switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFwuLocked(androidx.databinding.ObservableBoolean ViewModelFwuLocked, int fieldId) {
        // Bit 0x4 makes the next pass re-read this value and set the checked state of the slot 6
        // switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFakingEnabled(androidx.databinding.ObservableBoolean ViewModelFakingEnabled, int fieldId) {
        // Bit 0x8 makes the next pass re-read this value and set the slot 5 switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFwuLockedEnabled(androidx.databinding.ObservableBoolean ViewModelFwuLockedEnabled, int fieldId) {
        // Bit 0x10 makes the next pass re-read this value and set whether the slot 6 switch is
        // enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock used by every writer, so a change
        // flagged while the views are being updated lands in the cleared field and gets its own
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts false and every listener null; those defaults are what the views
        // receive when the view model or an observable is null.
        boolean viewModelTestAlexaDeviceEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelFakingEnabled = null;
        com.britetix.moments.ui.moments.home.debug.DebugViewModel viewModel = mViewModel;
        boolean viewModelComingSoonFakingEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelComingSoonFakingEnabled = null;
        boolean viewModelFwuLockedGet = false;
        androidx.databinding.ObservableBoolean viewModelTestAlexaDeviceEnabled = null;
        boolean viewModelFakingEnabledGet = false;
        OnCheckedChangeListenerImpl viewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelFwuLocked = null;
        OnCheckedChangeListenerImpl2 viewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean viewModelFwuLockedEnabledGet = false;
        OnClickListenerImpl1 viewModelLogcatLogClickedAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl1 viewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableBoolean viewModelFwuLockedEnabled = null;
        OnCheckedChangeListenerImpl3 viewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        OnClickListenerImpl7 viewModelBaiduClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelGoogleClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelToastLogClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl defaultClickedAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits; when none is set, no model value is read and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each observable block runs on its own bit, on 0x20 or on 0x40. Example: only
            // fakingEnabled changed, so the flags are 0x8; masks 0x61, 0x62, 0x64 and 0x70 give
            // zero and 0x68 gives 0x8, so only that observable is read and only the slot 5 switch
            // is set below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTestAlexaDeviceEnabled()
                        viewModelTestAlexaDeviceEnabled = viewModel.getTestAlexaDeviceEnabled();
                    }
                    // Registering under local field 0 makes changes of this observable reach
                    // onFieldChange; a different object moves the registration to it, and null
                    // drops it.
                    updateRegistration(0, viewModelTestAlexaDeviceEnabled);

                    if (viewModelTestAlexaDeviceEnabled != null) {
                        // read viewModel.getTestAlexaDeviceEnabled().get()
                        viewModelTestAlexaDeviceEnabledGet = viewModelTestAlexaDeviceEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getComingSoonFakingEnabled()
                        viewModelComingSoonFakingEnabled = viewModel.getComingSoonFakingEnabled();
                    }
                    // Local field 1; its value feeds only the slot 4 switch.
                    updateRegistration(1, viewModelComingSoonFakingEnabled);

                    if (viewModelComingSoonFakingEnabled != null) {
                        // read viewModel.getComingSoonFakingEnabled().get()
                        viewModelComingSoonFakingEnabledGet = viewModelComingSoonFakingEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFwuLocked()
                        viewModelFwuLocked = viewModel.getFwuLocked();
                    }
                    // Local field 2 feeds only the checked state of the slot 6 switch; its enabled
                    // state comes from field 4.
                    updateRegistration(2, viewModelFwuLocked);

                    if (viewModelFwuLocked != null) {
                        // read viewModel.getFwuLocked().get()
                        viewModelFwuLockedGet = viewModelFwuLocked.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFakingEnabled()
                        viewModelFakingEnabled = viewModel.getFakingEnabled();
                    }
                    // Local field 3; its value feeds only the slot 5 switch.
                    updateRegistration(3, viewModelFakingEnabled);

                    if (viewModelFakingEnabled != null) {
                        // read viewModel.getFakingEnabled().get()
                        viewModelFakingEnabledGet = viewModelFakingEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFwuLockedEnabled()
                        viewModelFwuLockedEnabled = viewModel.getFwuLockedEnabled();
                    }
                    // Local field 4 controls only whether the slot 6 switch is enabled.
                    updateRegistration(4, viewModelFwuLockedEnabled);

                    if (viewModelFwuLockedEnabled != null) {
                        // read viewModel.getFwuLockedEnabled().get()
                        viewModelFwuLockedEnabledGet = viewModelFwuLockedEnabled.get();
                    }
            }
        // Listeners depend only on the view model, so they are refreshed on 0x20 or 0x40 and never
        // when an observable alone changes. Each cache field is created on first use and then
        // re-pointed with setValue; with a null model these locals stay null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel::fakingCheckedChanged
                    viewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mViewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel);
                    // read viewModel::testAlexaDeviceCheckChanged
                    viewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel);
                    // read viewModel::defaultClicked
                    defaultClickedAndroidViewViewOnClickListener = ((mViewModelDefaultClickedAndroidViewViewOnClickListener == null) ? (mViewModelDefaultClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDefaultClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::comingSoonFakingCheckedChanged
                    viewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mViewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mViewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel);
                    // read viewModel::logcatLogClicked
                    viewModelLogcatLogClickedAndroidViewViewOnClickListener = ((mViewModelLogcatLogClickedAndroidViewViewOnClickListener == null) ? (mViewModelLogcatLogClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelLogcatLogClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::checkedChanged
                    viewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = ((mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel);
                    // read viewModel::logAllSettingsButtonClicked
                    viewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener = ((mViewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::fwuLockedCheckedChanged
                    viewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener = ((mViewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener == null) ? (mViewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onAlexaLogoutButtonPressed
                    viewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener = ((mViewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener == null) ? (mViewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::toastLogClicked
                    viewModelToastLogClickedAndroidViewViewOnClickListener = ((mViewModelToastLogClickedAndroidViewViewOnClickListener == null) ? (mViewModelToastLogClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelToastLogClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::googleClicked
                    viewModelGoogleClickedAndroidViewViewOnClickListener = ((mViewModelGoogleClickedAndroidViewViewOnClickListener == null) ? (mViewModelGoogleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelGoogleClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::baiduClicked
                    viewModelBaiduClickedAndroidViewViewOnClickListener = ((mViewModelBaiduClickedAndroidViewViewOnClickListener == null) ? (mViewModelBaiduClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelBaiduClickedAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // A null inverse listener means the selected radio button is not written back as a
            // value; selection changes reach the model only through checkedChanged.
            InverseBindingListener languageRadioGroupandroidCheckedButtonAttrChanged = null;
            RadioGroupBindingAdapter.setListeners(this.languageRadioGroup, viewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener, languageRadioGroupandroidCheckedButtonAttrChanged);
            // When the view model is null these listeners are null, which removes any handler a
            // previous model had installed.
            this.mboundView1.setOnClickListener(viewModelOnAlexaLogoutButtonPressedAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelGoogleClickedAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelBaiduClickedAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(defaultClickedAndroidViewViewOnClickListener);
            InverseBindingListener mboundView2androidCheckedAttrChanged = null;
            // Listeners are attached before the setChecked calls below, so if a slot 2, 4 or 5
            // switch changes state during this pass, the change is also delivered to the model's
            // handler.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, viewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, mboundView2androidCheckedAttrChanged);
            InverseBindingListener mboundView4androidCheckedAttrChanged = null;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, viewModelComingSoonFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, mboundView4androidCheckedAttrChanged);
            InverseBindingListener mboundView5androidCheckedAttrChanged = null;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, viewModelFakingCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, mboundView5androidCheckedAttrChanged);
            // The slot 6 switch fires on taps through this click listener, but not when its state
            // is set in code further down.
            this.mboundView6.setOnClickListener(viewModelFwuLockedCheckedChangedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelLogAllSettingsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelToastLogClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelLogcatLogClickedAndroidViewViewOnClickListener);
        }
        // Each switch is updated only when its own observable's bit, 0x20 or 0x40 is present.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelTestAlexaDeviceEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelComingSoonFakingEnabledGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelFakingEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelFwuLockedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A false fwuLockedEnabled value, which is also the result of a null model or a null
            // observable, disables the slot 6 switch.
            this.mboundView6.setEnabled(viewModelFwuLockedEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The model this listener forwards to, replaced on every pass that refreshes listeners.
         */
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            // A null model yields null instead of this object, so the caller would hand the view
            // no listener; executeBindings only calls setValue with a non-null model.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the switch and its new checked state through unchanged; this one is attached
            // to the slot 5 switch.
            this.value.fakingCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Same pattern, attached to the slot 2 switch.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Receives the slot 2 switch and its new checked state.
            this.value.testAlexaDeviceCheckChanged(arg0, arg1); 
        }
    }
    /**
     * Attached to the slot 12 button.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.defaultClicked(arg0); 
        }
    }
    /**
     * Attached to the slot 4 switch.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnCheckedChangeListenerImpl2 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.comingSoonFakingCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Attached to the slot 9 button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl1 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logcatLogClicked(arg0); 
        }
    }
    /**
     * Attached to the language radio group through RadioGroupBindingAdapter.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnCheckedChangeListenerImpl3 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Receives the group and the id of the newly checked button, or -1 when the selection
            // is cleared.
            this.value.checkedChanged(arg0, arg1); 
        }
    }
    /**
     * Attached to the slot 7 button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl2 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logAllSettingsButtonClicked(arg0); 
        }
    }
    /**
     * Attached to the slot 6 switch as a click listener, so the model gets only the view and must
     * read the checked state itself.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl3 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fwuLockedCheckedChanged(arg0); 
        }
    }
    /**
     * Attached to the slot 1 button.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl4 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlexaLogoutButtonPressed(arg0); 
        }
    }
    /**
     * Attached to the slot 8 button.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl5 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toastLogClicked(arg0); 
        }
    }
    /**
     * Attached to the slot 10 button.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl6 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.googleClicked(arg0); 
        }
    }
    /**
     * Attached to the slot 11 button.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.home.debug.DebugViewModel value;
        public OnClickListenerImpl7 setValue(com.britetix.moments.ui.moments.home.debug.DebugViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.baiduClicked(arg0); 
        }
    }
}
