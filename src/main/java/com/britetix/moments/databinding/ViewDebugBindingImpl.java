/*
 * Binds a debug-settings screen to a DebugSettingsViewModel. The view references are captured
 * once, the view model's observable fields are watched, and their values are pushed into switches,
 * seek bars, text views, a spinner and view visibility. Every observable change, view-model swap
 * or full invalidation only ORs a bit into mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears those bits under a lock and refreshes only the views whose bits are set.
 * User input flows back through numbered callback listeners that call into this class, and through
 * small listener holders that forward to view-model methods.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.CollapsingToolbarLayoutBindings;
import com.britetix.moments.ui.bindings.SeekBarBindings;
import com.britetix.moments.ui.bindings.ToolbarBindings;
import com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import kotlin.jvm.functions.Function1;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.britetix.moments.ui.bindings.RadioGroupBindings;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both callback Listener interfaces so the numbered OnClickListener and
 * OnCheckedChangeListener objects built in the constructor can send each event back here, tagged
 * with the source id they were created with. The state shared between observable notifications,
 * setViewModel and the bind pass is the mDirtyFlags bit set. After construction, every read and
 * write of it happens inside synchronized(this), so bits set from another thread are neither lost
 * nor half-seen.
 */
public class ViewDebugBindingImpl extends ViewDebugBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener, com.britetix.moments.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, mapping each id to a slot in the
     * bindings array; mapBindings uses it to find those views by id, and the private constructor
     * then casts each slot to its view type for the parent class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 49 are taken by the root (slot 0) and the views with binding expressions, so
        // id-only views start at 50 and run to 90. That is why the public constructor asks
        // mapBindings for 91 slots: one past the highest index used here.
        sViewsWithIds.put(R.id.leftGuideLine, 50);
        sViewsWithIds.put(R.id.rightGuideLine, 51);
        sViewsWithIds.put(R.id.deviceEmulatorHeader, 52);
        sViewsWithIds.put(R.id.connectEmulatorText, 53);
        sViewsWithIds.put(R.id.forcedMigrationText, 54);
        sViewsWithIds.put(R.id.alexaHeader, 55);
        sViewsWithIds.put(R.id.alexaText, 56);
        sViewsWithIds.put(R.id.alexaTestDeviceText, 57);
        sViewsWithIds.put(R.id.brokenMILink, 58);
        sViewsWithIds.put(R.id.useLokiAsPythonSimulator, 59);
        sViewsWithIds.put(R.id.alexaLanguageText, 60);
        sViewsWithIds.put(R.id.usLanguage, 61);
        sViewsWithIds.put(R.id.ukLanguage, 62);
        sViewsWithIds.put(R.id.deLanguage, 63);
        sViewsWithIds.put(R.id.deviceFirmwareHeader, 64);
        sViewsWithIds.put(R.id.lockFirmwareText, 65);
        sViewsWithIds.put(R.id.batteryHeader, 66);
        sViewsWithIds.put(R.id.batteryFirmwareText, 67);
        sViewsWithIds.put(R.id.simulateBatteryText, 68);
        sViewsWithIds.put(R.id.deviceSettingsHeader, 69);
        sViewsWithIds.put(R.id.logAllSettingsText, 70);
        sViewsWithIds.put(R.id.analyticsHeader, 71);
        sViewsWithIds.put(R.id.toastAnalyticsText, 72);
        sViewsWithIds.put(R.id.logcatAnalyticsText, 73);
        sViewsWithIds.put(R.id.fmjMapHeader, 74);
        sViewsWithIds.put(R.id.fmjMapText, 75);
        sViewsWithIds.put(R.id.fmjMapOptions, 76);
        sViewsWithIds.put(R.id.dismissOptions, 77);
        sViewsWithIds.put(R.id.ANCHeader, 78);
        sViewsWithIds.put(R.id.enableAdjustableANCText, 79);
        sViewsWithIds.put(R.id.enableFindMyBritetixEarbudInfo, 80);
        sViewsWithIds.put(R.id.sealTestFlowControl, 81);
        sViewsWithIds.put(R.id.appConfigurationForceError, 82);
        sViewsWithIds.put(R.id.pythonLayout, 83);
        sViewsWithIds.put(R.id.emulatePythonTextView, 84);
        sViewsWithIds.put(R.id.showDistanceInDeviceListTextView, 85);
        sViewsWithIds.put(R.id.showPythonHardwareVersionTextView, 86);
        sViewsWithIds.put(R.id.mapbox, 87);
        sViewsWithIds.put(R.id.pushTokenTitle, 88);
        sViewsWithIds.put(R.id.fdsHeader, 89);
        sViewsWithIds.put(R.id.fdsDocumentsUrlEnvironment, 90);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView31;
    /**
     * Button from slot 32 with no field in the parent class; its click reaches
     * setCountryCodeUnitedStates through callback source id 12. Slot 31, declared just above, does
     * the same for setCountryCodeChina with id 11.
     */
    @NonNull
    private final android.widget.Button mboundView32;
    /**
     * Button from slot 33; its click reaches setCountryCodeDefault through callback source id 13.
     */
    @NonNull
    private final android.widget.Button mboundView33;
    /**
     * Collapsing toolbar from slot 48; the only things bound on it are the collapsed and expanded
     * title fonts, applied once per full invalidation.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView48;
    /**
     * Toolbar from slot 49; its navigation icon is wired through ToolbarBindings to callback
     * source id 22, which calls closeScreen.
     */
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView49;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Each callback field is built once in the constructor with a source id equal to the number in
     * its name minus 179, for example 189 to 10 and 201 to 22. That id is the case the dispatch
     * methods switch on. This one, id 10, is attached to logcatAnalyticsButton and ends in
     * logcatLogClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    /**
     * Id 7, attached to leftBatterySwitch as a click listener rather than a checked listener,
     * calls simulateBatteryLevel. The switch's checked state is set separately from
     * simulateBatteryEnabled on each bind that touches flag 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    /**
     * Id 19, a checked-change callback on showPythonHardwareVersionSwitch, calls
     * onShowPythonHardwareVersion without passing the new checked value.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback198;
    /**
     * Id 20, on pushTokenButton, calls onPushTokenButton; the token text itself is shown in
     * pushtoken from the pushToken field.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    /**
     * Id 8, on logAllSettingsButton, calls logAllSettingsButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    /**
     * Id 1, on connectEmulatorButton, calls onDeviceEmulatorButtonClicked; that same button's
     * label is bound to deviceEmulatorButtonText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    /**
     * Id 13, on the slot 33 button, calls setCountryCodeDefault.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    /**
     * Id 14, on the openVideoTap view, calls the view model's openVideoTap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    /**
     * Id 2, on bumpCurrentEmulatorFirmwareButton, calls onBumpCurrentEmulatorFirmwareClicked; the
     * text next to it is bound to currentEmulatedFirmware.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    /**
     * Id 12, on the slot 32 button, calls setCountryCodeUnitedStates.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    /**
     * Id 11, on the slot 31 button, calls setCountryCodeChina.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    /**
     * Id 22 is handed to ToolbarBindings.bindOnNavigationIconClicked for the slot 49 toolbar and
     * calls closeScreen.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    /**
     * Id 5, on alexaSignOutButton, calls onAlexaLogoutButtonPressed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    /**
     * Id 17, a checked-change callback on emulatePythonSwitch, calls onEmulatePython without the
     * new checked value.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback196;
    /**
     * Id 18, a checked-change callback on showDistanceInDeviceListSwitch, calls
     * onShowDistanceInPythonDeviceList without the new checked value.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback197;
    /**
     * Id 6, a click listener on lockFirmwareSwitch, calls fwuLockedCheckedChanged. The switch's
     * checked and enabled states come from fwuLocked and fwuLockedEnabled, flags 13 and 26.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    /**
     * Id 3, on bumpAvailableEmulatorFirmwareButton, calls onBumpAvailableEmulatorFirmwareClicked;
     * the text next to it is bound to availableEmulatedFirmware.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    /**
     * Id 15, on resetANCActivated, calls resetAncActivated.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    /**
     * Id 21, a checked-change callback on fdsDocumentEnvironmentSwitch, passes the new checked
     * value to onForceGaiaDocumentReleaseEnvironment.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback200;
    /**
     * Id 16, a checked-change callback on appConfigurationForceErrorSwitch, passes the new checked
     * value to onAppConfigurationForceErrorChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback195;
    /**
     * Id 4, a checked-change callback on forcedMigrationButton, calls onForcedMigrationChanged
     * without the new checked value.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback183;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Each holder field starts null, is created on the first bind that has a view model, and is
     * then reused; later binds only re-point it with setValue. This one forwards RadioGroup
     * changes on alexaLanguageLayout to checkedChanged.
     */
    private OnCheckedChangeListenerImpl1 mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * Holder for brokenMILinkSwitch, forwarding to onBrokenMILinkPressed.
     */
    private OnCheckedChangeListenerImpl2 mViewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Holder for ajustebleANCSwitch, forwarding to onAdjustableANCCheckedChanged.
     */
    private OnCheckedChangeListenerImpl3 mViewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Holder for mapboxSwitch, forwarding to onIsMapboxSupportedChange.
     */
    private OnCheckedChangeListenerImpl4 mViewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl5 mViewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Holder for alexaTestDeviceSwitch, forwarding to testAlexaDeviceCheckChanged.
     */
    private OnCheckedChangeListenerImpl6 mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Holder for useLokiAsPythonSimulatorSwitch, forwarding to onUseLokiAsPythonSimulatorPressed.
     */
    private OnCheckedChangeListenerImpl7 mViewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.fwuMinBatteryLevel
        flag 1 (0x2L): viewModel.appConfigurationForceError
        flag 2 (0x4L): viewModel.showCradleBatterySlider
        flag 3 (0x8L): viewModel.leftBatteryLevel
        flag 4 (0x10L): viewModel.showSingleBatterySlider
        flag 5 (0x20L): viewModel.simulateBatteryEnabled
        flag 6 (0x40L): viewModel.showDualBatterySlider
        flag 7 (0x80L): viewModel.testAlexaDeviceEnabled
        flag 8 (0x100L): viewModel.adjustableANCEnabled
        flag 9 (0x200L): viewModel.availableEmulatedFirmware
        flag 10 (0x400L): viewModel.emulatePython
        flag 11 (0x800L): viewModel.rightBatteryLevel
        flag 12 (0x1000L): viewModel.findMyBritetixEarbudInfoEnabled
        flag 13 (0x2000L): viewModel.fwuLocked
        flag 14 (0x4000L): viewModel.forceGaiaDocumentReleaseEnvironment
        flag 15 (0x8000L): viewModel.forcedMigrationEnabled
        flag 16 (0x10000L): viewModel.cradleBatteryLevel
        flag 17 (0x20000L): viewModel.discoverCardDismissOptionsEnabled
        flag 18 (0x40000L): viewModel.pushToken
        flag 19 (0x80000L): viewModel.currentEmulatedFirmware
        flag 20 (0x100000L): viewModel.singleBatteryLevel
        flag 21 (0x200000L): viewModel.items
        flag 22 (0x400000L): viewModel.lokiAsPythonSimulatorEnabled
        flag 23 (0x800000L): viewModel.adjustableANC
        flag 24 (0x1000000L): viewModel.deviceEmulatorButtonText
        flag 25 (0x2000000L): viewModel.brokenMILinkEnabled
        flag 26 (0x4000000L): viewModel.fwuLockedEnabled
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): null
    flag mapping end*/

    public ViewDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 91 slots, indices 0 to 90, the highest being 90 from sViewsWithIds.
        // A smaller count would put bindings[90] outside the array before the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }
    private ViewDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 passed first is the number of observables this binding can watch: local ids 0 to
        // 26, the same ids used with updateRegistration in executeBindings and switched on in
        // onFieldChange. The views follow in the parent constructor's order, each cast from its
        // slot; a slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 27
            , (android.widget.TextView) bindings[78]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[35]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[60]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[8]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[82]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[26]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RadioButton) bindings[63]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[77]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[34]
            , (android.widget.Spinner) bindings[39]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[41]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[47]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[37]
            , (android.widget.TextView) bindings[74]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[6]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[17]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[12]
            , (android.widget.TextView) bindings[65]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[70]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[87]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[44]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[46]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (android.widget.TextView) bindings[81]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[42]
            , (android.widget.TextView) bindings[85]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[43]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[23]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[72]
            , (android.widget.RadioButton) bindings[62]
            , (android.widget.RadioButton) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[10]
            );
        // Each view with a binding expression has its tag reset to null once its reference is
        // held. Views reached only through sViewsWithIds, slots 50 and above, keep their tags.
        this.ajustebleANCSwitch.setTag(null);
        this.alexaLanguageLayout.setTag(null);
        this.alexaSignOutButton.setTag(null);
        this.alexaTestDeviceSwitch.setTag(null);
        this.appConfigurationForceErrorSwitch.setTag(null);
        this.batteryFirmwareNumber.setTag(null);
        this.batteryFirmwareSeekbar.setTag(null);
        this.brokenMILinkSwitch.setTag(null);
        this.bumpAvailableEmulatorFirmwareButton.setTag(null);
        this.bumpAvailableEmulatorFirmwareText.setTag(null);
        this.bumpCurrentEmulatorFirmwareButton.setTag(null);
        this.bumpCurrentEmulatorFirmwareText.setTag(null);
        this.connectEmulatorButton.setTag(null);
        this.cradleBatteryLevelNumber.setTag(null);
        this.cradleBatteryLevelSeekbar.setTag(null);
        this.cradleBatteryLevelText.setTag(null);
        this.debugSettingLayout.setTag(null);
        this.dismissOptionsSwitch.setTag(null);
        this.dropdown.setTag(null);
        this.emulatePythonSwitch.setTag(null);
        this.fdsDocumentEnvironmentSwitch.setTag(null);
        this.findMyBritetixEarbudInfoSwitch.setTag(null);
        this.forcedMigrationButton.setTag(null);
        this.leftBatteryLevelNumber.setTag(null);
        this.leftBatteryLevelSeekbar.setTag(null);
        this.leftBatteryLevelText.setTag(null);
        this.leftBatterySwitch.setTag(null);
        this.lockFirmwareSwitch.setTag(null);
        this.logAllSettingsButton.setTag(null);
        this.logcatAnalyticsButton.setTag(null);
        this.mapboxSwitch.setTag(null);
        // Slots 31 to 33, 48 and 49 have no field in the parent class, so they are cast into this
        // class's own final fields here.
        this.mboundView31 = (android.widget.Button) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.Button) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.Button) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView48 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (androidx.appcompat.widget.Toolbar) bindings[49];
        this.mboundView49.setTag(null);
        this.openVideoTap.setTag(null);
        this.pushTokenButton.setTag(null);
        this.pushtoken.setTag(null);
        this.resetANCActivated.setTag(null);
        this.rightBatteryLevelNumber.setTag(null);
        this.rightBatteryLevelSeekbar.setTag(null);
        this.rightBatteryLevelText.setTag(null);
        this.showDistanceInDeviceListSwitch.setTag(null);
        this.showPythonHardwareVersionSwitch.setTag(null);
        this.singleBatteryLevelNumber.setTag(null);
        this.singleBatteryLevelSeekbar.setTag(null);
        this.singleBatteryLevelText.setTag(null);
        this.toastAnalyticsButton.setTag(null);
        this.useLokiAsPythonSimulatorSwitch.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be fetched
        // back from that view.
        setRootTag(root);
        // listeners
        mCallback188 = new com.britetix.moments.generated.callback.OnClickListener(this, 9);
        mCallback189 = new com.britetix.moments.generated.callback.OnClickListener(this, 10);
        mCallback186 = new com.britetix.moments.generated.callback.OnClickListener(this, 7);
        mCallback198 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 19);
        mCallback199 = new com.britetix.moments.generated.callback.OnClickListener(this, 20);
        mCallback187 = new com.britetix.moments.generated.callback.OnClickListener(this, 8);
        mCallback180 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback192 = new com.britetix.moments.generated.callback.OnClickListener(this, 13);
        mCallback193 = new com.britetix.moments.generated.callback.OnClickListener(this, 14);
        mCallback181 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback191 = new com.britetix.moments.generated.callback.OnClickListener(this, 12);
        mCallback190 = new com.britetix.moments.generated.callback.OnClickListener(this, 11);
        mCallback201 = new com.britetix.moments.generated.callback.OnClickListener(this, 22);
        mCallback184 = new com.britetix.moments.generated.callback.OnClickListener(this, 5);
        mCallback196 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 17);
        mCallback197 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 18);
        mCallback185 = new com.britetix.moments.generated.callback.OnClickListener(this, 6);
        mCallback182 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback194 = new com.britetix.moments.generated.callback.OnClickListener(this, 15);
        mCallback200 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 21);
        mCallback195 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 16);
        mCallback183 = new com.britetix.moments.generated.callback.OnCheckedChangeListener(this, 4);
        // invalidateAll runs last, once every field and callback exists, because it schedules the
        // first bind pass, which uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 28 alone, replacing the value rather than OR-ing into it. The outer
                // guard 0x1fffffff and each per-field mask in executeBindings contain 0x10000000
                // (0x18000001 for fwuMinBatteryLevel, for example), so this one bit makes every
                // field block run and every listener be attached.
                mDirtyFlags = 0x10000000L;
        }
        // requestRebind schedules a bind pass instead of binding at once, so several invalidations
        // before the next pass cost one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction: invalidateAll leaves
            // flag 28 set until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is recognized, the same id setViewModel announces through
        // notifyPropertyChanged. The cast throws ClassCastException for an object of another type.
        // Any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel ViewModel) {
        // The field is written outside the lock, then flag 27 is set inside it. A null view model
        // is accepted. On the next pass it leaves booleans false, strings null and number texts
        // "0", and passes null listeners to the switches, which detaches their previous checked
        // listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // notifyPropertyChanged(4) tells anyone observing this binding that its viewModel property
        // changed; requestRebind then schedules the pass that reads the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for that observable, 0 to 26 in
        // flag-map order, so case n always ORs bit n: case 3 ORs 0x8, case 26 ORs 0x4000000. Any
        // id outside 0 to 26 falls through.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFwuMinBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAppConfigurationForceError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowCradleBatterySlider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLeftBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowSingleBatterySlider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSimulateBatteryEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowDualBatterySlider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTestAlexaDeviceEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAdjustableANCEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelAvailableEmulatedFirmware((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelEmulatePython((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelRightBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelFindMyBritetixEarbudInfoEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelFwuLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelForceGaiaDocumentReleaseEnvironment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelForcedMigrationEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelCradleBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelDiscoverCardDismissOptionsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelPushToken((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelCurrentEmulatedFirmware((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelSingleBatteryLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 22 :
                return onChangeViewModelLokiAsPythonSimulatorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelAdjustableANC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelDeviceEmulatorButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelBrokenMILinkEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeViewModelFwuLockedEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Returning false reports that nothing was marked dirty, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelFwuMinBatteryLevel(androidx.databinding.ObservableInt ViewModelFwuMinBatteryLevel, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableInt,
        // ObservableBoolean and ObservableField report from set; any other field id is ignored.
        // Returning true lets the caller schedule a rebind. Flag 0 drives batteryFirmwareNumber's
        // text and batteryFirmwareSeekbar's progress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 drives only appConfigurationForceErrorSwitch's checked state.
     */
    private boolean onChangeViewModelAppConfigurationForceError(androidx.databinding.ObservableBoolean ViewModelAppConfigurationForceError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 matters only while simulation is on: it is part of the 0x18000024 mask that re-reads
     * simulateBatteryEnabled and recomputes cradle visibility.
     */
    private boolean onChangeViewModelShowCradleBatterySlider(androidx.databinding.ObservableBoolean ViewModelShowCradleBatterySlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 drives leftBatteryLevelNumber's text and leftBatteryLevelSeekbar's progress.
     */
    private boolean onChangeViewModelLeftBatteryLevel(androidx.databinding.ObservableInt ViewModelLeftBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 takes part in the 0x18000030 mask that recomputes single-battery visibility.
     */
    private boolean onChangeViewModelShowSingleBatterySlider(androidx.databinding.ObservableBoolean ViewModelShowSingleBatterySlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5, simulation, appears in all three visibility masks and in 0x18000020, which sets
     * leftBatterySwitch's checked state. A change here therefore can touch ten views.
     */
    private boolean onChangeViewModelSimulateBatteryEnabled(androidx.databinding.ObservableBoolean ViewModelSimulateBatteryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 takes part in the 0x18000060 mask that recomputes the six left and right battery
     * views' visibility.
     */
    private boolean onChangeViewModelShowDualBatterySlider(androidx.databinding.ObservableBoolean ViewModelShowDualBatterySlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 drives alexaTestDeviceSwitch's checked state.
     */
    private boolean onChangeViewModelTestAlexaDeviceEnabled(androidx.databinding.ObservableBoolean ViewModelTestAlexaDeviceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 drives ajustebleANCSwitch's enabled state, while flag 23 drives its checked state.
     */
    private boolean onChangeViewModelAdjustableANCEnabled(androidx.databinding.ObservableBoolean ViewModelAdjustableANCEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 drives bumpAvailableEmulatorFirmwareText.
     */
    private boolean onChangeViewModelAvailableEmulatedFirmware(androidx.databinding.ObservableField<java.lang.String> ViewModelAvailableEmulatedFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 drives the checked state of emulatePythonSwitch, showDistanceInDeviceListSwitch and
     * showPythonHardwareVersionSwitch together.
     */
    private boolean onChangeViewModelEmulatePython(androidx.databinding.ObservableBoolean ViewModelEmulatePython, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11 drives rightBatteryLevelNumber's text and rightBatteryLevelSeekbar's progress.
     */
    private boolean onChangeViewModelRightBatteryLevel(androidx.databinding.ObservableInt ViewModelRightBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000): checked state of findMyBritetixEarbudInfoSwitch.
     */
    private boolean onChangeViewModelFindMyBritetixEarbudInfoEnabled(androidx.databinding.ObservableBoolean ViewModelFindMyBritetixEarbudInfoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 13 drives lockFirmwareSwitch's checked state; its enabled state is flag 26.
     */
    private boolean onChangeViewModelFwuLocked(androidx.databinding.ObservableBoolean ViewModelFwuLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 14 drives fdsDocumentEnvironmentSwitch's checked state.
     */
    private boolean onChangeViewModelForceGaiaDocumentReleaseEnvironment(androidx.databinding.ObservableBoolean ViewModelForceGaiaDocumentReleaseEnvironment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 15 drives forcedMigrationButton's checked state.
     */
    private boolean onChangeViewModelForcedMigrationEnabled(androidx.databinding.ObservableBoolean ViewModelForcedMigrationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 16 drives cradleBatteryLevelNumber's text and cradleBatteryLevelSeekbar's progress,
     * independent of their visibility.
     */
    private boolean onChangeViewModelCradleBatteryLevel(androidx.databinding.ObservableInt ViewModelCradleBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 17 drives dismissOptionsSwitch's checked state.
     */
    private boolean onChangeViewModelDiscoverCardDismissOptionsEnabled(androidx.databinding.ObservableBoolean ViewModelDiscoverCardDismissOptionsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 18 drives the pushtoken text view.
     */
    private boolean onChangeViewModelPushToken(androidx.databinding.ObservableField<java.lang.String> ViewModelPushToken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 19 drives bumpCurrentEmulatorFirmwareText.
     */
    private boolean onChangeViewModelCurrentEmulatedFirmware(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentEmulatedFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 20 drives singleBatteryLevelNumber's text and singleBatteryLevelSeekbar's progress.
     */
    private boolean onChangeViewModelSingleBatteryLevel(androidx.databinding.ObservableInt ViewModelSingleBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 21 makes the next pass re-read items and itemBinding and rebuild the dropdown spinner's
     * adapter.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 22 drives useLokiAsPythonSimulatorSwitch's checked state.
     */
    private boolean onChangeViewModelLokiAsPythonSimulatorEnabled(androidx.databinding.ObservableBoolean ViewModelLokiAsPythonSimulatorEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 23 drives ajustebleANCSwitch's checked state.
     */
    private boolean onChangeViewModelAdjustableANC(androidx.databinding.ObservableBoolean ViewModelAdjustableANC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 24 drives connectEmulatorButton's label.
     */
    private boolean onChangeViewModelDeviceEmulatorButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceEmulatorButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 25 drives brokenMILinkSwitch's checked state.
     */
    private boolean onChangeViewModelBrokenMILinkEnabled(androidx.databinding.ObservableBoolean ViewModelBrokenMILinkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 26 drives lockFirmwareSwitch's enabled state.
     */
    private boolean onChangeViewModelFwuLockedEnabled(androidx.databinding.ObservableBoolean ViewModelFwuLockedEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock. A change reported while this
            // pass runs therefore sets a fresh bit and schedules another pass instead of being
            // wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        DebugSettingsViewModel viewModel = mViewModel;
        // Every local starts at 0, false or null. When the view model or one of its observables is
        // null, these defaults are what reach the views.
        int viewModelFwuMinBatteryLevelGet = 0;
        java.lang.String viewModelFwuMinBatteryLevelToString = null;
        OnCheckedChangeListenerImpl viewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl1 viewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl2 viewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl3 viewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl4 viewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl5 viewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl6 viewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl7 viewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        Function1 viewModelFwuCradleBatteryLevelChange = null;
        Function1 viewModelFwuMinBatteryLevelChange = null;
        Function1 viewModelFwuLeftBatteryLevelChange = null;
        Function1 viewModelFwuSingleBatteryLevelChange = null;
        Function1 viewModelFwuRightBatteryLevelChange = null;
        AdapterView.OnItemSelectedListener viewModelDropdownItemSelectedListener = null;
        boolean viewModelAppConfigurationForceErrorGet = false;
        int viewModelLeftBatteryLevelGet = 0;
        java.lang.String viewModelLeftBatteryLevelToString = null;
        boolean viewModelSimulateBatteryEnabledGet = false;
        boolean viewModelTestAlexaDeviceEnabledGet = false;
        boolean viewModelAdjustableANCEnabledGet = false;
        java.lang.String viewModelAvailableEmulatedFirmwareGet = null;
        boolean viewModelEmulatePythonGet = false;
        int viewModelRightBatteryLevelGet = 0;
        java.lang.String viewModelRightBatteryLevelToString = null;
        boolean viewModelFindMyBritetixEarbudInfoEnabledGet = false;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        boolean viewModelFwuLockedGet = false;
        boolean viewModelForceGaiaDocumentReleaseEnvironmentGet = false;
        boolean viewModelForcedMigrationEnabledGet = false;
        int viewModelCradleBatteryLevelGet = 0;
        java.lang.String viewModelCradleBatteryLevelToString = null;
        boolean viewModelDiscoverCardDismissOptionsEnabledGet = false;
        java.lang.String viewModelPushTokenGet = null;
        java.lang.String viewModelCurrentEmulatedFirmwareGet = null;
        int viewModelSingleBatteryLevelGet = 0;
        java.lang.String viewModelSingleBatteryLevelToString = null;
        boolean viewModelLokiAsPythonSimulatorEnabledGet = false;
        boolean viewModelAdjustableANCGet = false;
        java.lang.String viewModelDeviceEmulatorButtonTextGet = null;
        boolean viewModelBrokenMILinkEnabledGet = false;
        boolean viewModelFwuLockedEnabledGet = false;
        boolean viewModelShowCradleBatterySliderGet = false;
        boolean viewModelShowSingleBatterySliderGet = false;
        boolean viewModelShowDualBatterySliderGet = false;
        boolean showCradleBatteryLevel = false;
        boolean showDualBatteryLevel = false;
        boolean showSingleBatteryLevel = false;
        int cradleBatteryLevelVisibility = 0;
        int dualBatteryLevelVisibility = 0;
        int singleBatteryLevelVisibility = 0;

        // 0x1fffffff covers flags 0 through 28, every bit in the flag map; all field reads and
        // registrations happen inside this guard.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // 0x18000001 is flag 0 plus flag 27 (view model replaced) plus flag 28 (full
            // invalidation). Each block below repeats this pattern with its own bit, so a field is
            // re-read when it changed, when the model changed, or after invalidateAll.
            if ((dirtyFlags & 0x18000001L) != 0) {
                    ObservableInt viewModelFwuMinBatteryLevel = null;
                    if (viewModel != null) {
                        // read viewModel.fwuMinBatteryLevel
                        viewModelFwuMinBatteryLevel = viewModel.getFwuMinBatteryLevel();
                    }
                    // Points local field 0 at the current observable, so its later changes reach
                    // onFieldChange case 0. Passing null, as happens with no view model, drops the
                    // watch on that slot.
                    updateRegistration(0, viewModelFwuMinBatteryLevel);


                    // Example: fwuMinBatteryLevel holding 35 gives progress 35 and the text "35".
                    // A null observable leaves 0 and "0".
                    if (viewModelFwuMinBatteryLevel != null) {
                        // read viewModel.fwuMinBatteryLevel.get()
                        viewModelFwuMinBatteryLevelGet = viewModelFwuMinBatteryLevel.get();
                    }
                    // read String.valueOf(viewModel.fwuMinBatteryLevel.get())
                    viewModelFwuMinBatteryLevelToString = java.lang.String.valueOf(viewModelFwuMinBatteryLevelGet);
            }
            // 0x18000000 fires only when the model was set or everything was invalidated, never
            // for a single field change. The method-reference holders and Function1 values are
            // taken from the model as a whole and have no watch of their own. With a null model
            // this block is skipped and every listener local stays null.
            if ((dirtyFlags & 0x18000000L) != 0 && viewModel != null) {
                    // read viewModel::onDiscoverCardDismissOptionsChanged
                    viewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel::checkedChanged
                    viewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mViewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel::onBrokenMILinkPressed
                    viewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mViewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel::onAdjustableANCCheckedChanged
                    viewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : mViewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel.fwuCradleBatteryLevelChange
                    viewModelFwuCradleBatteryLevelChange = viewModel.getFwuCradleBatteryLevelChange();
                    // read viewModel.fwuMinBatteryLevelChange
                    viewModelFwuMinBatteryLevelChange = viewModel.getFwuMinBatteryLevelChange();
                    // read viewModel::onIsMapboxSupportedChange
                    viewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl4()) : mViewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel::onFindMyBritetixEarbudInfoCheckedChange
                    viewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl5()) : mViewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel.fwuLeftBatteryLevelChange
                    viewModelFwuLeftBatteryLevelChange = viewModel.getFwuLeftBatteryLevelChange();
                    // read viewModel::testAlexaDeviceCheckChanged
                    viewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl6()) : mViewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel.dropdownItemSelectedListener
                    viewModelDropdownItemSelectedListener = viewModel.getDropdownItemSelectedListener();
                    // read viewModel.fwuSingleBatteryLevelChange
                    viewModelFwuSingleBatteryLevelChange = viewModel.getFwuSingleBatteryLevelChange();
                    // read viewModel::onUseLokiAsPythonSimulatorPressed
                    viewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl7()) : mViewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel.fwuRightBatteryLevelChange
                    viewModelFwuRightBatteryLevelChange = viewModel.getFwuRightBatteryLevelChange();
            }
            // Read for appConfigurationForceErrorSwitch's checked state. User toggles of that
            // switch go out through callback id 16 rather than through this value.
            if ((dirtyFlags & 0x18000002L) != 0) {
                    ObservableBoolean viewModelAppConfigurationForceError = null;
                    if (viewModel != null) {
                        // read viewModel.appConfigurationForceError
                        viewModelAppConfigurationForceError = viewModel.getAppConfigurationForceError();
                    }
                    updateRegistration(1, viewModelAppConfigurationForceError);


                    if (viewModelAppConfigurationForceError != null) {
                        // read viewModel.appConfigurationForceError.get()
                        viewModelAppConfigurationForceErrorGet = viewModelAppConfigurationForceError.get();
                    }
            }
            // Same pattern as flag 0: one read feeds both the left number text and the left seek
            // bar progress.
            if ((dirtyFlags & 0x18000008L) != 0) {
                    ObservableInt viewModelLeftBatteryLevel = null;
                    if (viewModel != null) {
                        // read viewModel.leftBatteryLevel
                        viewModelLeftBatteryLevel = viewModel.getLeftBatteryLevel();
                    }
                    updateRegistration(3, viewModelLeftBatteryLevel);


                    if (viewModelLeftBatteryLevel != null) {
                        // read viewModel.leftBatteryLevel.get()
                        viewModelLeftBatteryLevelGet = viewModelLeftBatteryLevel.get();
                    }
                    // read String.valueOf(viewModel.leftBatteryLevel.get())
                    viewModelLeftBatteryLevelToString = java.lang.String.valueOf(viewModelLeftBatteryLevelGet);
            }
            // 0x18000074 holds flags 2, 4, 5 and 6. Simulation is re-read whenever it or any of
            // the three slider flags changes, because each visibility below combines simulation
            // with one slider flag.
            if ((dirtyFlags & 0x18000074L) != 0) {
                    ObservableBoolean viewModelSimulateBatteryEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.simulateBatteryEnabled
                        viewModelSimulateBatteryEnabled = viewModel.getSimulateBatteryEnabled();
                    }
                    updateRegistration(5, viewModelSimulateBatteryEnabled);


                    if (viewModelSimulateBatteryEnabled != null) {
                        // read viewModel.simulateBatteryEnabled.get()
                        viewModelSimulateBatteryEnabledGet = viewModelSimulateBatteryEnabled.get();
                    }
                    // the slider flags decide below whether each showXBatterySlider is read
                    if((dirtyFlags & 0x18000024L) != 0) {
                        // With simulation on, bit 0x40000000 is set in the local copy, and that
                        // bit makes the later block read showCradleBatterySlider. The surrounding
                        // 0x18000024 guard limits this to passes where flag 2 or 5, or 27 or 28,
                        // is set.
                        if(viewModelSimulateBatteryEnabledGet) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x18000060L) != 0) {
                        // Same rule for the dual sliders: flag 5 or 6 with simulation on sets
                        // 0x400000000, which triggers the showDualBatterySlider read.
                        if(viewModelSimulateBatteryEnabledGet) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if((dirtyFlags & 0x18000030L) != 0) {
                        // Same rule for the single slider: flag 4 or 5 with simulation on sets
                        // 0x10000000000, which triggers the showSingleBatterySlider read.
                        if(viewModelSimulateBatteryEnabledGet) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
            }
            // Read for alexaTestDeviceSwitch's checked state; changes by the user go to
            // testAlexaDeviceCheckChanged through its holder.
            if ((dirtyFlags & 0x18000080L) != 0) {
                    ObservableBoolean viewModelTestAlexaDeviceEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.testAlexaDeviceEnabled
                        viewModelTestAlexaDeviceEnabled = viewModel.getTestAlexaDeviceEnabled();
                    }
                    updateRegistration(7, viewModelTestAlexaDeviceEnabled);


                    if (viewModelTestAlexaDeviceEnabled != null) {
                        // read viewModel.testAlexaDeviceEnabled.get()
                        viewModelTestAlexaDeviceEnabledGet = viewModelTestAlexaDeviceEnabled.get();
                    }
            }
            // Read for ajustebleANCSwitch's enabled state only.
            if ((dirtyFlags & 0x18000100L) != 0) {
                    ObservableBoolean viewModelAdjustableANCEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.adjustableANCEnabled
                        viewModelAdjustableANCEnabled = viewModel.getAdjustableANCEnabled();
                    }
                    updateRegistration(8, viewModelAdjustableANCEnabled);


                    if (viewModelAdjustableANCEnabled != null) {
                        // read viewModel.adjustableANCEnabled.get()
                        viewModelAdjustableANCEnabledGet = viewModelAdjustableANCEnabled.get();
                    }
            }
            // A null string from the observable is passed on unchanged to the text view.
            if ((dirtyFlags & 0x18000200L) != 0) {
                    ObservableField<java.lang.String> viewModelAvailableEmulatedFirmware = null;
                    if (viewModel != null) {
                        // read viewModel.availableEmulatedFirmware
                        viewModelAvailableEmulatedFirmware = viewModel.getAvailableEmulatedFirmware();
                    }
                    updateRegistration(9, viewModelAvailableEmulatedFirmware);


                    if (viewModelAvailableEmulatedFirmware != null) {
                        // read viewModel.availableEmulatedFirmware.get()
                        viewModelAvailableEmulatedFirmwareGet = viewModelAvailableEmulatedFirmware.get();
                    }
            }
            // One value read here feeds three switches below.
            if ((dirtyFlags & 0x18000400L) != 0) {
                    ObservableBoolean viewModelEmulatePython = null;
                    if (viewModel != null) {
                        // read viewModel.emulatePython
                        viewModelEmulatePython = viewModel.getEmulatePython();
                    }
                    updateRegistration(10, viewModelEmulatePython);


                    if (viewModelEmulatePython != null) {
                        // read viewModel.emulatePython.get()
                        viewModelEmulatePythonGet = viewModelEmulatePython.get();
                    }
            }
            // Same pattern as the left level: one read feeds the right number text and the right
            // seek bar.
            if ((dirtyFlags & 0x18000800L) != 0) {
                    ObservableInt viewModelRightBatteryLevel = null;
                    if (viewModel != null) {
                        // read viewModel.rightBatteryLevel
                        viewModelRightBatteryLevel = viewModel.getRightBatteryLevel();
                    }
                    updateRegistration(11, viewModelRightBatteryLevel);


                    if (viewModelRightBatteryLevel != null) {
                        // read viewModel.rightBatteryLevel.get()
                        viewModelRightBatteryLevelGet = viewModelRightBatteryLevel.get();
                    }
                    // read String.valueOf(viewModel.rightBatteryLevel.get())
                    viewModelRightBatteryLevelToString = java.lang.String.valueOf(viewModelRightBatteryLevelGet);
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                    ObservableBoolean viewModelFindMyBritetixEarbudInfoEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.findMyBritetixEarbudInfoEnabled
                        viewModelFindMyBritetixEarbudInfoEnabled = viewModel.getFindMyBritetixEarbudInfoEnabled();
                    }
                    updateRegistration(12, viewModelFindMyBritetixEarbudInfoEnabled);


                    if (viewModelFindMyBritetixEarbudInfoEnabled != null) {
                        // read viewModel.findMyBritetixEarbudInfoEnabled.get()
                        viewModelFindMyBritetixEarbudInfoEnabledGet = viewModelFindMyBritetixEarbudInfoEnabled.get();
                    }
            }
            // itemBinding is read only here, under flag 21's mask, and has no observable of its
            // own. A new itemBinding on the same model is picked up only when items changes, the
            // model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x18200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Only items is registered, as local field 21.
                    updateRegistration(21, viewModelItems);
            }
            // Read for lockFirmwareSwitch's checked state.
            if ((dirtyFlags & 0x18002000L) != 0) {
                    ObservableBoolean viewModelFwuLocked = null;
                    if (viewModel != null) {
                        // read viewModel.fwuLocked
                        viewModelFwuLocked = viewModel.getFwuLocked();
                    }
                    updateRegistration(13, viewModelFwuLocked);


                    if (viewModelFwuLocked != null) {
                        // read viewModel.fwuLocked.get()
                        viewModelFwuLockedGet = viewModelFwuLocked.get();
                    }
            }
            // Read for fdsDocumentEnvironmentSwitch's checked state; user toggles go out with the
            // new value through callback id 21.
            if ((dirtyFlags & 0x18004000L) != 0) {
                    ObservableBoolean viewModelForceGaiaDocumentReleaseEnvironment = null;
                    if (viewModel != null) {
                        // read viewModel.forceGaiaDocumentReleaseEnvironment
                        viewModelForceGaiaDocumentReleaseEnvironment = viewModel.getForceGaiaDocumentReleaseEnvironment();
                    }
                    updateRegistration(14, viewModelForceGaiaDocumentReleaseEnvironment);


                    if (viewModelForceGaiaDocumentReleaseEnvironment != null) {
                        // read viewModel.forceGaiaDocumentReleaseEnvironment.get()
                        viewModelForceGaiaDocumentReleaseEnvironmentGet = viewModelForceGaiaDocumentReleaseEnvironment.get();
                    }
            }
            // Read for forcedMigrationButton's checked state; user toggles go out through callback
            // id 4.
            if ((dirtyFlags & 0x18008000L) != 0) {
                    ObservableBoolean viewModelForcedMigrationEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.forcedMigrationEnabled
                        viewModelForcedMigrationEnabled = viewModel.getForcedMigrationEnabled();
                    }
                    updateRegistration(15, viewModelForcedMigrationEnabled);


                    if (viewModelForcedMigrationEnabled != null) {
                        // read viewModel.forcedMigrationEnabled.get()
                        viewModelForcedMigrationEnabledGet = viewModelForcedMigrationEnabled.get();
                    }
            }
            // Same pattern as the other levels: one read feeds the cradle number text and seek
            // bar.
            if ((dirtyFlags & 0x18010000L) != 0) {
                    ObservableInt viewModelCradleBatteryLevel = null;
                    if (viewModel != null) {
                        // read viewModel.cradleBatteryLevel
                        viewModelCradleBatteryLevel = viewModel.getCradleBatteryLevel();
                    }
                    updateRegistration(16, viewModelCradleBatteryLevel);


                    if (viewModelCradleBatteryLevel != null) {
                        // read viewModel.cradleBatteryLevel.get()
                        viewModelCradleBatteryLevelGet = viewModelCradleBatteryLevel.get();
                    }
                    // read String.valueOf(viewModel.cradleBatteryLevel.get())
                    viewModelCradleBatteryLevelToString = java.lang.String.valueOf(viewModelCradleBatteryLevelGet);
            }
            // Read for dismissOptionsSwitch's checked state.
            if ((dirtyFlags & 0x18020000L) != 0) {
                    ObservableBoolean viewModelDiscoverCardDismissOptionsEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.discoverCardDismissOptionsEnabled
                        viewModelDiscoverCardDismissOptionsEnabled = viewModel.getDiscoverCardDismissOptionsEnabled();
                    }
                    updateRegistration(17, viewModelDiscoverCardDismissOptionsEnabled);


                    if (viewModelDiscoverCardDismissOptionsEnabled != null) {
                        // read viewModel.discoverCardDismissOptionsEnabled.get()
                        viewModelDiscoverCardDismissOptionsEnabledGet = viewModelDiscoverCardDismissOptionsEnabled.get();
                    }
            }
            // Read for the pushtoken text view; a null token passes through as null text.
            if ((dirtyFlags & 0x18040000L) != 0) {
                    ObservableField<java.lang.String> viewModelPushToken = null;
                    if (viewModel != null) {
                        // read viewModel.pushToken
                        viewModelPushToken = viewModel.getPushToken();
                    }
                    updateRegistration(18, viewModelPushToken);


                    if (viewModelPushToken != null) {
                        // read viewModel.pushToken.get()
                        viewModelPushTokenGet = viewModelPushToken.get();
                    }
            }
            // Read for bumpCurrentEmulatorFirmwareText.
            if ((dirtyFlags & 0x18080000L) != 0) {
                    ObservableField<java.lang.String> viewModelCurrentEmulatedFirmware = null;
                    if (viewModel != null) {
                        // read viewModel.currentEmulatedFirmware
                        viewModelCurrentEmulatedFirmware = viewModel.getCurrentEmulatedFirmware();
                    }
                    updateRegistration(19, viewModelCurrentEmulatedFirmware);


                    if (viewModelCurrentEmulatedFirmware != null) {
                        // read viewModel.currentEmulatedFirmware.get()
                        viewModelCurrentEmulatedFirmwareGet = viewModelCurrentEmulatedFirmware.get();
                    }
            }
            // Same pattern as the other levels for the single-battery number text and seek bar.
            if ((dirtyFlags & 0x18100000L) != 0) {
                    ObservableInt viewModelSingleBatteryLevel = null;
                    if (viewModel != null) {
                        // read viewModel.singleBatteryLevel
                        viewModelSingleBatteryLevel = viewModel.getSingleBatteryLevel();
                    }
                    updateRegistration(20, viewModelSingleBatteryLevel);


                    if (viewModelSingleBatteryLevel != null) {
                        // read viewModel.singleBatteryLevel.get()
                        viewModelSingleBatteryLevelGet = viewModelSingleBatteryLevel.get();
                    }
                    // read String.valueOf(viewModel.singleBatteryLevel.get())
                    viewModelSingleBatteryLevelToString = java.lang.String.valueOf(viewModelSingleBatteryLevelGet);
            }
            // Read for useLokiAsPythonSimulatorSwitch's checked state.
            if ((dirtyFlags & 0x18400000L) != 0) {
                    ObservableBoolean viewModelLokiAsPythonSimulatorEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.lokiAsPythonSimulatorEnabled
                        viewModelLokiAsPythonSimulatorEnabled = viewModel.getLokiAsPythonSimulatorEnabled();
                    }
                    updateRegistration(22, viewModelLokiAsPythonSimulatorEnabled);


                    if (viewModelLokiAsPythonSimulatorEnabled != null) {
                        // read viewModel.lokiAsPythonSimulatorEnabled.get()
                        viewModelLokiAsPythonSimulatorEnabledGet = viewModelLokiAsPythonSimulatorEnabled.get();
                    }
            }
            // Read for ajustebleANCSwitch's checked state.
            if ((dirtyFlags & 0x18800000L) != 0) {
                    ObservableBoolean viewModelAdjustableANC = null;
                    if (viewModel != null) {
                        // read viewModel.adjustableANC
                        viewModelAdjustableANC = viewModel.getAdjustableANC();
                    }
                    updateRegistration(23, viewModelAdjustableANC);


                    if (viewModelAdjustableANC != null) {
                        // read viewModel.adjustableANC.get()
                        viewModelAdjustableANCGet = viewModelAdjustableANC.get();
                    }
            }
            // 0x19000000 is flags 27 and 28 plus bit 24, 0x1000000.
            if ((dirtyFlags & 0x19000000L) != 0) {
                    ObservableField<java.lang.String> viewModelDeviceEmulatorButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.deviceEmulatorButtonText
                        viewModelDeviceEmulatorButtonText = viewModel.getDeviceEmulatorButtonText();
                    }
                    updateRegistration(24, viewModelDeviceEmulatorButtonText);


                    if (viewModelDeviceEmulatorButtonText != null) {
                        // read viewModel.deviceEmulatorButtonText.get()
                        viewModelDeviceEmulatorButtonTextGet = viewModelDeviceEmulatorButtonText.get();
                    }
            }
            // 0x1a000000 is flags 27 and 28 plus bit 25, 0x2000000.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                    ObservableBoolean viewModelBrokenMILinkEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.brokenMILinkEnabled
                        viewModelBrokenMILinkEnabled = viewModel.getBrokenMILinkEnabled();
                    }
                    updateRegistration(25, viewModelBrokenMILinkEnabled);


                    if (viewModelBrokenMILinkEnabled != null) {
                        // read viewModel.brokenMILinkEnabled.get()
                        viewModelBrokenMILinkEnabledGet = viewModelBrokenMILinkEnabled.get();
                    }
            }
            // 0x1c000000 is flags 27 and 28 plus bit 26, 0x4000000.
            if ((dirtyFlags & 0x1c000000L) != 0) {
                    ObservableBoolean viewModelFwuLockedEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.fwuLockedEnabled
                        viewModelFwuLockedEnabled = viewModel.getFwuLockedEnabled();
                    }
                    updateRegistration(26, viewModelFwuLockedEnabled);


                    if (viewModelFwuLockedEnabled != null) {
                        // read viewModel.fwuLockedEnabled.get()
                        viewModelFwuLockedEnabledGet = viewModelFwuLockedEnabled.get();
                    }
            }
        }
        // Reached only when simulation was true in this pass and a cradle-related flag was dirty.
        // Registering local field 2 here lets later slider changes mark flag 2. With simulation
        // off, the slider value stays false and this read is skipped, matching the short-circuit
        // of the visibility expression below.
        if ((dirtyFlags & 0x40000000L) != 0) {
                ObservableBoolean viewModelShowCradleBatterySlider = null;
                if (viewModel != null) {
                    // read viewModel.showCradleBatterySlider
                    viewModelShowCradleBatterySlider = viewModel.getShowCradleBatterySlider();
                }
                updateRegistration(2, viewModelShowCradleBatterySlider);


                if (viewModelShowCradleBatterySlider != null) {
                    // read viewModel.showCradleBatterySlider.get()
                    viewModelShowCradleBatterySliderGet = viewModelShowCradleBatterySlider.get();
                }
        }
        // Reached through bit 0x10000000000, that is, simulation on with flag 4 or 5 dirty; it
        // registers local field 4.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                ObservableBoolean viewModelShowSingleBatterySlider = null;
                if (viewModel != null) {
                    // read viewModel.showSingleBatterySlider
                    viewModelShowSingleBatterySlider = viewModel.getShowSingleBatterySlider();
                }
                updateRegistration(4, viewModelShowSingleBatterySlider);


                if (viewModelShowSingleBatterySlider != null) {
                    // read viewModel.showSingleBatterySlider.get()
                    viewModelShowSingleBatterySliderGet = viewModelShowSingleBatterySlider.get();
                }
        }
        // Reached through bit 0x400000000, that is, simulation on with flag 5 or 6 dirty; it
        // registers local field 6.
        if ((dirtyFlags & 0x400000000L) != 0) {
                ObservableBoolean viewModelShowDualBatterySlider = null;
                if (viewModel != null) {
                    // read viewModel.showDualBatterySlider
                    viewModelShowDualBatterySlider = viewModel.getShowDualBatterySlider();
                }
                updateRegistration(6, viewModelShowDualBatterySlider);


                if (viewModelShowDualBatterySlider != null) {
                    // read viewModel.showDualBatterySlider.get()
                    viewModelShowDualBatterySliderGet = viewModelShowDualBatterySlider.get();
                }
        }
        // Example: simulation on with the cradle slider flag on gives VISIBLE. Simulation off
        // gives GONE whatever the slider flag holds.
        if ((dirtyFlags & 0x18000024L) != 0) {

                // read viewModel.simulateBatteryEnabled.get() ? viewModel.showCradleBatterySlider.get() : false
                showCradleBatteryLevel = ((viewModelSimulateBatteryEnabledGet) ? (viewModelShowCradleBatterySliderGet) : (false));
            if((dirtyFlags & 0x18000024L) != 0) {
                if(showCradleBatteryLevel) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read showCradleBatteryLevel ? View.VISIBLE : View.GONE
                cradleBatteryLevelVisibility = ((showCradleBatteryLevel) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a pass caused only by flag 6, with simulation on, re-reads simulation
        // (0x18000074 contains 0x40), sets 0x400000000, reads showDualBatterySlider as true, and
        // gives VISIBLE to six views: the left and right number, seek bar and text.
        if ((dirtyFlags & 0x18000060L) != 0) {

                // read viewModel.simulateBatteryEnabled.get() ? viewModel.showDualBatterySlider.get() : false
                showDualBatteryLevel = ((viewModelSimulateBatteryEnabledGet) ? (viewModelShowDualBatterySliderGet) : (false));
            if((dirtyFlags & 0x18000060L) != 0) {
                if(showDualBatteryLevel) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read showDualBatteryLevel ? View.VISIBLE : View.GONE
                dualBatteryLevelVisibility = ((showDualBatteryLevel) ? (View.VISIBLE) : (View.GONE));
        }
        // Single-battery visibility follows the same rule with showSingleBatterySlider and is
        // applied to three views.
        if ((dirtyFlags & 0x18000030L) != 0) {

                // read viewModel.simulateBatteryEnabled.get() ? viewModel.showSingleBatterySlider.get() : false
                showSingleBatteryLevel = ((viewModelSimulateBatteryEnabledGet) ? (viewModelShowSingleBatterySliderGet) : (false));
            if((dirtyFlags & 0x18000030L) != 0) {
                if(showSingleBatteryLevel) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                // read showSingleBatteryLevel ? View.VISIBLE : View.GONE
                singleBatteryLevelVisibility = ((showSingleBatteryLevel) ? (View.VISIBLE) : (View.GONE));
        }
        // Checked states go through CompoundButtonBindingAdapter.setChecked, which skips a view
        // already in that state. Rebinding an unchanged value therefore does not fire the switch's
        // listener, while a real change still does.
        if ((dirtyFlags & 0x18800000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.ajustebleANCSwitch, viewModelAdjustableANCGet);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {

            // Enabled state is bound separately from checked state, so the switch can show a value
            // the user cannot change.
            this.ajustebleANCSwitch.setEnabled(viewModelAdjustableANCEnabledGet);
        }
        // Attaches the holders and Function1 values read under the same model-level mask. With a
        // null model they are all null here: the checked listeners and the spinner's item-selected
        // listener are removed, and null Function1 values go to SeekBarBindings.
        if ((dirtyFlags & 0x18000000L) != 0) {

            // The null third argument means no inverse-binding listener. Switch state reaches the
            // model only through the view-model method that the holder calls.
            CompoundButtonBindingAdapter.setListeners(this.ajustebleANCSwitch, viewModelOnAdjustableANCCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            // The RadioGroup adapter attaches the holder that passes the checked radio button id
            // to checkedChanged.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.alexaLanguageLayout, viewModelCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener, null);
            CompoundButtonBindingAdapter.setListeners(this.alexaTestDeviceSwitch, viewModelTestAlexaDeviceCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            // Each seek bar receives the matching Function1 from the model through
            // SeekBarBindings.bindProgress; the bar's displayed progress is written separately
            // from the level observables.
            SeekBarBindings.bindProgress(this.batteryFirmwareSeekbar, viewModelFwuMinBatteryLevelChange);
            CompoundButtonBindingAdapter.setListeners(this.brokenMILinkSwitch, viewModelOnBrokenMILinkPressedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            SeekBarBindings.bindProgress(this.cradleBatteryLevelSeekbar, viewModelFwuCradleBatteryLevelChange);
            CompoundButtonBindingAdapter.setListeners(this.dismissOptionsSwitch, viewModelOnDiscoverCardDismissOptionsChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            // The item-selected listener comes straight from the model, unlike the holders above.
            this.dropdown.setOnItemSelectedListener(viewModelDropdownItemSelectedListener);
            CompoundButtonBindingAdapter.setListeners(this.findMyBritetixEarbudInfoSwitch, viewModelOnFindMyBritetixEarbudInfoCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            SeekBarBindings.bindProgress(this.leftBatteryLevelSeekbar, viewModelFwuLeftBatteryLevelChange);
            CompoundButtonBindingAdapter.setListeners(this.mapboxSwitch, viewModelOnIsMapboxSupportedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            SeekBarBindings.bindProgress(this.rightBatteryLevelSeekbar, viewModelFwuRightBatteryLevelChange);
            SeekBarBindings.bindProgress(this.singleBatteryLevelSeekbar, viewModelFwuSingleBatteryLevelChange);
            CompoundButtonBindingAdapter.setListeners(this.useLokiAsPythonSimulatorSwitch, viewModelOnUseLokiAsPythonSimulatorPressedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        // Flag 28 alone: these callbacks and the toolbar fonts are set once per invalidateAll and
        // not on a model swap, since each callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.alexaSignOutButton.setOnClickListener(mCallback184);
            // The switches given callback ids 16, 17, 18, 19, 21 and 4 send checked changes to
            // _internalCallbackOnCheckedChanged; the plain click listeners in this block go to
            // _internalCallbackOnClick.
            CompoundButtonBindingAdapter.setListeners(this.appConfigurationForceErrorSwitch, mCallback195, null);
            this.bumpAvailableEmulatorFirmwareButton.setOnClickListener(mCallback182);
            this.bumpCurrentEmulatorFirmwareButton.setOnClickListener(mCallback181);
            this.connectEmulatorButton.setOnClickListener(mCallback180);
            CompoundButtonBindingAdapter.setListeners(this.emulatePythonSwitch, mCallback196, null);
            CompoundButtonBindingAdapter.setListeners(this.fdsDocumentEnvironmentSwitch, mCallback200, null);
            CompoundButtonBindingAdapter.setListeners(this.forcedMigrationButton, mCallback183, null);
            this.leftBatterySwitch.setOnClickListener(mCallback186);
            this.lockFirmwareSwitch.setOnClickListener(mCallback185);
            this.logAllSettingsButton.setOnClickListener(mCallback187);
            this.logcatAnalyticsButton.setOnClickListener(mCallback189);
            this.mboundView31.setOnClickListener(mCallback190);
            this.mboundView32.setOnClickListener(mCallback191);
            this.mboundView33.setOnClickListener(mCallback192);
            // The title fonts are fixed resource ids with no dependency on the model, so they ride
            // on the full-invalidation flag only.
            CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.mboundView48, R.font.gn_elliot_web_regular);
            CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.mboundView48, R.font.gn_elliot_web_light);
            // The navigation icon handler is installed through ToolbarBindings with callback id
            // 22.
            ToolbarBindings.bindOnNavigationIconClicked(this.mboundView49, mCallback201);
            this.openVideoTap.setOnClickListener(mCallback193);
            this.pushTokenButton.setOnClickListener(mCallback199);
            this.resetANCActivated.setOnClickListener(mCallback194);
            CompoundButtonBindingAdapter.setListeners(this.showDistanceInDeviceListSwitch, mCallback197, null);
            CompoundButtonBindingAdapter.setListeners(this.showPythonHardwareVersionSwitch, mCallback198, null);
            this.toastAnalyticsButton.setOnClickListener(mCallback188);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.alexaTestDeviceSwitch, viewModelTestAlexaDeviceEnabledGet);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.appConfigurationForceErrorSwitch, viewModelAppConfigurationForceErrorGet);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {

            // Text and progress come from the same read, so batteryFirmwareNumber always shows the
            // value the seek bar is set to in this pass.
            TextViewBindingAdapter.setText(this.batteryFirmwareNumber, viewModelFwuMinBatteryLevelToString);
            SeekBarBindingAdapter.setProgress(this.batteryFirmwareSeekbar, viewModelFwuMinBatteryLevelGet);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {

            // Checked from brokenMILinkEnabled; user toggles go to onBrokenMILinkPressed through
            // its holder.
            CompoundButtonBindingAdapter.setChecked(this.brokenMILinkSwitch, viewModelBrokenMILinkEnabledGet);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {

            // Shows availableEmulatedFirmware; clicking the button beside it goes out through
            // callback id 3.
            TextViewBindingAdapter.setText(this.bumpAvailableEmulatorFirmwareText, viewModelAvailableEmulatedFirmwareGet);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            TextViewBindingAdapter.setText(this.bumpCurrentEmulatorFirmwareText, viewModelCurrentEmulatedFirmwareGet);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {

            // Sets the label of the same button whose clicks go out through callback id 1.
            TextViewBindingAdapter.setText(this.connectEmulatorButton, viewModelDeviceEmulatorButtonTextGet);
        }
        if ((dirtyFlags & 0x18000024L) != 0) {

            // Cradle visibility applies to the number, the seek bar and the label as one group.
            this.cradleBatteryLevelNumber.setVisibility(cradleBatteryLevelVisibility);
            this.cradleBatteryLevelSeekbar.setVisibility(cradleBatteryLevelVisibility);
            this.cradleBatteryLevelText.setVisibility(cradleBatteryLevelVisibility);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {

            // Updated even while the group is GONE, so the values are already current when the
            // group becomes visible.
            TextViewBindingAdapter.setText(this.cradleBatteryLevelNumber, viewModelCradleBatteryLevelToString);
            SeekBarBindingAdapter.setProgress(this.cradleBatteryLevelSeekbar, viewModelCradleBatteryLevelGet);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.dismissOptionsSwitch, viewModelDiscoverCardDismissOptionsEnabledGet);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {

            // Rebuilds the spinner's adapter from itemBinding and items, with
            // R.layout.item_dropdown as its layout argument. Null items or itemBinding are passed
            // straight to the library.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.dropdown, viewModelItemBinding, null, viewModelItems, null, R.layout.item_dropdown, null, null);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {

            // emulatePythonSwitch, showDistanceInDeviceListSwitch and
            // showPythonHardwareVersionSwitch all take their checked state from emulatePython, so
            // the three show the same state after each bind on flag 10.
            CompoundButtonBindingAdapter.setChecked(this.emulatePythonSwitch, viewModelEmulatePythonGet);
            CompoundButtonBindingAdapter.setChecked(this.showDistanceInDeviceListSwitch, viewModelEmulatePythonGet);
            CompoundButtonBindingAdapter.setChecked(this.showPythonHardwareVersionSwitch, viewModelEmulatePythonGet);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.fdsDocumentEnvironmentSwitch, viewModelForceGaiaDocumentReleaseEnvironmentGet);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.findMyBritetixEarbudInfoSwitch, viewModelFindMyBritetixEarbudInfoEnabledGet);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.forcedMigrationButton, viewModelForcedMigrationEnabledGet);
        }
        if ((dirtyFlags & 0x18000060L) != 0) {

            // Dual visibility covers both the left and the right groups, six views in all.
            this.leftBatteryLevelNumber.setVisibility(dualBatteryLevelVisibility);
            this.leftBatteryLevelSeekbar.setVisibility(dualBatteryLevelVisibility);
            this.leftBatteryLevelText.setVisibility(dualBatteryLevelVisibility);
            this.rightBatteryLevelNumber.setVisibility(dualBatteryLevelVisibility);
            this.rightBatteryLevelSeekbar.setVisibility(dualBatteryLevelVisibility);
            this.rightBatteryLevelText.setVisibility(dualBatteryLevelVisibility);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {

            TextViewBindingAdapter.setText(this.leftBatteryLevelNumber, viewModelLeftBatteryLevelToString);
            SeekBarBindingAdapter.setProgress(this.leftBatteryLevelSeekbar, viewModelLeftBatteryLevelGet);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {

            // leftBatterySwitch shows simulateBatteryEnabled (mask 0x18000020, flag 5), while its
            // clicks go to simulateBatteryLevel through callback id 7.
            CompoundButtonBindingAdapter.setChecked(this.leftBatterySwitch, viewModelSimulateBatteryEnabledGet);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.lockFirmwareSwitch, viewModelFwuLockedGet);
        }
        // Enabled state of lockFirmwareSwitch follows fwuLockedEnabled, bound apart from its
        // checked state above.
        if ((dirtyFlags & 0x1c000000L) != 0) {

            this.lockFirmwareSwitch.setEnabled(viewModelFwuLockedEnabledGet);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {

            // Shows the token string exactly as read, null included.
            TextViewBindingAdapter.setText(this.pushtoken, viewModelPushTokenGet);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {

            TextViewBindingAdapter.setText(this.rightBatteryLevelNumber, viewModelRightBatteryLevelToString);
            SeekBarBindingAdapter.setProgress(this.rightBatteryLevelSeekbar, viewModelRightBatteryLevelGet);
        }
        if ((dirtyFlags & 0x18000030L) != 0) {

            // Single visibility applies to the single-battery number, seek bar and label.
            this.singleBatteryLevelNumber.setVisibility(singleBatteryLevelVisibility);
            this.singleBatteryLevelSeekbar.setVisibility(singleBatteryLevelVisibility);
            this.singleBatteryLevelText.setVisibility(singleBatteryLevelVisibility);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {

            TextViewBindingAdapter.setText(this.singleBatteryLevelNumber, viewModelSingleBatteryLevelToString);
            SeekBarBindingAdapter.setProgress(this.singleBatteryLevelSeekbar, viewModelSingleBatteryLevelGet);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {

            // Checked from lokiAsPythonSimulatorEnabled; user toggles go to
            // onUseLokiAsPythonSimulatorPressed through its holder.
            CompoundButtonBindingAdapter.setChecked(this.useLokiAsPythonSimulatorSwitch, viewModelLokiAsPythonSimulatorEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        DebugSettingsViewModel viewModel = mViewModel;

        // sourceId is the id each callback was built with in the constructor. Ids 4, 16 to 19 and
        // 21 have no case here; they are checked-change ids handled in
        // _internalCallbackOnCheckedChanged. Any id without a case does nothing.
        switch(sourceId) {
            case 1: {
                // With no view model set, the click is dropped without effect. The local copy
                // keeps the null check and the call on the same reference.
                if (viewModel != null) {
                    viewModel.onDeviceEmulatorButtonClicked();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onBumpCurrentEmulatorFirmwareClicked();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onBumpAvailableEmulatorFirmwareClicked();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onAlexaLogoutButtonPressed();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.fwuLockedCheckedChanged();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.simulateBatteryLevel();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.logAllSettingsButtonClicked();
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.toastLogClicked();
                }
                break;
            }
            case 10: {
                if (viewModel != null) {
                    viewModel.logcatLogClicked();
                }
                break;
            }
            case 11: {
                if (viewModel != null) {
                    viewModel.setCountryCodeChina();
                }
                break;
            }
            case 12: {
                if (viewModel != null) {
                    viewModel.setCountryCodeUnitedStates();
                }
                break;
            }
            case 13: {
                if (viewModel != null) {
                    viewModel.setCountryCodeDefault();
                }
                break;
            }
            case 14: {
                if (viewModel != null) {
                    viewModel.openVideoTap();
                }
                break;
            }
            case 15: {
                if (viewModel != null) {
                    viewModel.resetAncActivated();
                }
                break;
            }
            case 20: {
                if (viewModel != null) {
                    viewModel.onPushTokenButton();
                }
                break;
            }
            case 22: {
                if (viewModel != null) {
                    // Id 22 comes from the toolbar's navigation icon.
                    viewModel.closeScreen();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        DebugSettingsViewModel viewModel = mViewModel;

        // Only ids 16 and 21 pass the new checked value on. Ids 4, 17, 18 and 19 call methods
        // without arguments, so those handlers receive no checked state from here.
        switch(sourceId) {
            case 4: {
                if (viewModel != null) {
                    viewModel.onForcedMigrationChanged();
                }
                break;
            }
            case 16: {
                if (viewModel != null) {
                    // callbackArg_1 is the switch's new checked state after the user's toggle.
                    viewModel.onAppConfigurationForceErrorChanged(callbackArg_1);
                }
                break;
            }
            case 17: {
                if (viewModel != null) {
                    viewModel.onEmulatePython();
                }
                break;
            }
            case 18: {
                if (viewModel != null) {
                    viewModel.onShowDistanceInPythonDeviceList();
                }
                break;
            }
            case 19: {
                if (viewModel != null) {
                    viewModel.onShowPythonHardwareVersion();
                }
                break;
            }
            case 21: {
                if (viewModel != null) {
                    viewModel.onForceGaiaDocumentReleaseEnvironment(callbackArg_1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Holds the model given by setValue on the latest bind that had one; the same holder
         * instance stays attached across binds.
         */
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            // Returns null for a null model, so executeBindings attaches no listener rather than
            // one that would throw NullPointerException on the first change.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the toggled button and its new checked state to the view model for
            // dismissOptionsSwitch.
            this.value.onDiscoverCardDismissOptionsChanged(arg0, arg1);
        }
    }
    /**
     * Listens on a RadioGroup rather than a CompoundButton and is attached to alexaLanguageLayout.
     * It keeps the same null-returning setValue rule as the other holders.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // arg1 is the id of the newly checked radio button as RadioGroup reports it, or -1
            // when the selection is cleared.
            this.value.checkedChanged(arg0, arg1);
        }
    }
    /**
     * Attached to brokenMILinkSwitch; forwards the button and its new checked state.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl2 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onBrokenMILinkPressed(arg0, arg1);
        }
    }
    /**
     * Attached to ajustebleANCSwitch; forwards the button and its new checked state.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl3 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onAdjustableANCCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Attached to mapboxSwitch; forwards the button and its new checked state.
     */
    public static class OnCheckedChangeListenerImpl4 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl4 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onIsMapboxSupportedChange(arg0, arg1);
        }
    }
    /**
     * Used by findMyBritetixEarbudInfoSwitch.
     */
    public static class OnCheckedChangeListenerImpl5 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl5 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onFindMyBritetixEarbudInfoCheckedChange(arg0, arg1);
        }
    }
    /**
     * Attached to alexaTestDeviceSwitch; forwards the button and its new checked state.
     */
    public static class OnCheckedChangeListenerImpl6 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl6 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.testAlexaDeviceCheckChanged(arg0, arg1);
        }
    }
    /**
     * Attached to useLokiAsPythonSimulatorSwitch; forwards the button and its new checked state.
     */
    public static class OnCheckedChangeListenerImpl7 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value;
        public OnCheckedChangeListenerImpl7 setValue(com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onUseLokiAsPythonSimulatorPressed(arg0, arg1);
        }
    }
}
