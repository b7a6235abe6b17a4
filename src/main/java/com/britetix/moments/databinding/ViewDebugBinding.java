/*
 * Exposes the views of layout view_debug as typed public final fields and links them to a
 * DebugSettingsViewModel through ViewDataBinding. Callers get an instance only through the static
 * inflate and bind methods. Each of those methods ends in ViewDataBinding.inflateInternal or the
 * inherited static bind with R.layout.view_debug. Because the class is abstract, what comes back
 * is a concrete subclass, and that subclass passes every view into the protected constructor. The
 * constructor only stores references, so the view fields are fixed for the binding's lifetime. The
 * view model can change: it goes in through the abstract setViewModel and is read back by
 * getViewModel from the shared mViewModel field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.debug.debugsettings.DebugSettingsViewModel;

/**
 * Abstract, so it cannot be created with new. A subclass supplies setViewModel and passes the
 * views to the constructor.
 */
public abstract class ViewDebugBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned exactly once, from the constructor argument of the
     * same name. Fields and constructor parameters are declared in the same order. A new view must
     * therefore be added as a field, as a parameter in the matching position, and as an
     * assignment.
     */
    public final TextView ANCHeader;
    public final MaterialSwitch ajustebleANCSwitch;
    public final TextView alexaHeader;
    /**
     * A RadioGroup keeps at most one of its direct RadioButton children checked. Which of the
     * RadioButton fields in this class belong to it is decided by the layout, not here.
     */
    public final RadioGroup alexaLanguageLayout;
    public final TextView alexaLanguageText;
    public final Button alexaSignOutButton;
    public final MaterialSwitch alexaTestDeviceSwitch;
    public final TextView alexaTestDeviceText;
    public final TextView alexaText;
    public final TextView analyticsHeader;
    public final TextView appConfigurationForceError;
    public final MaterialSwitch appConfigurationForceErrorSwitch;
    public final TextView batteryFirmwareNumber;
    /**
     * Each SeekBar reports its progress as an int between its min and max. That range comes from
     * the layout or from callers; this class does not set it.
     */
    public final SeekBar batteryFirmwareSeekbar;
    public final TextView batteryFirmwareText;
    public final TextView batteryHeader;
    public final TextView brokenMILink;
    public final MaterialSwitch brokenMILinkSwitch;
    public final Button bumpAvailableEmulatorFirmwareButton;
    public final TextView bumpAvailableEmulatorFirmwareText;
    public final Button bumpCurrentEmulatorFirmwareButton;
    public final TextView bumpCurrentEmulatorFirmwareText;
    public final Button connectEmulatorButton;
    public final TextView connectEmulatorText;
    public final TextView cradleBatteryLevelNumber;
    public final SeekBar cradleBatteryLevelSeekbar;
    public final TextView cradleBatteryLevelText;
    public final RadioButton deLanguage;
    /**
     * The CoordinatorLayout is only held as a reference. Nothing in this class reads or changes
     * it.
     */
    public final CoordinatorLayout debugSettingLayout;
    public final TextView deviceEmulatorHeader;
    public final TextView deviceFirmwareHeader;
    public final TextView deviceSettingsHeader;
    public final TextView dismissOptions;
    public final MaterialSwitch dismissOptionsSwitch;
    /**
     * A Spinner shows no entries until an adapter is attached, and nothing in this class attaches
     * one.
     */
    public final Spinner dropdown;
    public final MaterialSwitch emulatePythonSwitch;
    public final TextView emulatePythonTextView;
    public final TextView enableAdjustableANCText;
    public final TextView enableFindMyBritetixEarbudInfo;
    public final MaterialSwitch fdsDocumentEnvironmentSwitch;
    public final TextView fdsDocumentsUrlEnvironment;
    public final TextView fdsHeader;
    public final MaterialSwitch findMyBritetixEarbudInfoSwitch;
    public final TextView fmjMapHeader;
    /**
     * Hiding a container such as this LinearLayout also hides every child inside it.
     */
    public final LinearLayout fmjMapOptions;
    public final TextView fmjMapText;
    public final MaterialSwitch forcedMigrationButton;
    public final TextView forcedMigrationText;
    public final TextView leftBatteryLevelNumber;
    public final SeekBar leftBatteryLevelSeekbar;
    public final TextView leftBatteryLevelText;
    public final MaterialSwitch leftBatterySwitch;
    /**
     * A Guideline is a ConstraintLayout positioning aid that is never drawn. Moving it moves every
     * view constrained to it.
     */
    public final Guideline leftGuideLine;
    public final MaterialSwitch lockFirmwareSwitch;
    public final TextView lockFirmwareText;
    public final Button logAllSettingsButton;
    public final TextView logAllSettingsText;
    public final Button logcatAnalyticsButton;
    public final TextView logcatAnalyticsText;
    public final TextView mapbox;
    public final MaterialSwitch mapboxSwitch;
    public final Button openVideoTap;
    public final Button pushTokenButton;
    public final TextView pushTokenTitle;
    public final TextView pushtoken;
    /**
     * Like the other container fields, a visibility change here applies to the whole subtree under
     * this ConstraintLayout.
     */
    public final ConstraintLayout pythonLayout;
    public final Button resetANCActivated;
    public final TextView rightBatteryLevelNumber;
    public final SeekBar rightBatteryLevelSeekbar;
    public final TextView rightBatteryLevelText;
    public final Guideline rightGuideLine;
    public final TextView sealTestFlowControl;
    public final MaterialSwitch showDistanceInDeviceListSwitch;
    public final TextView showDistanceInDeviceListTextView;
    public final MaterialSwitch showPythonHardwareVersionSwitch;
    public final TextView showPythonHardwareVersionTextView;
    public final TextView simulateBatteryText;
    public final TextView singleBatteryLevelNumber;
    public final SeekBar singleBatteryLevelSeekbar;
    public final TextView singleBatteryLevelText;
    public final Button toastAnalyticsButton;
    public final TextView toastAnalyticsText;
    public final RadioButton ukLanguage;
    public final RadioButton usLanguage;
    public final TextView useLokiAsPythonSimulator;
    public final MaterialSwitch useLokiAsPythonSimulatorSwitch;

    /**
     * Protected, so subclasses write it directly. Java starts it at null, and it stays null until
     * some subclass code assigns it.
     */
    protected DebugSettingsViewModel mViewModel;

    /**
     * Protected, so only subclasses call it. The first three arguments pass unchanged to
     * ViewDataBinding. No view argument is checked, so a null passed in ends up as a null public
     * field.
     */
    protected ViewDebugBinding(Object bindingComponent, View root, int localFieldCount, TextView ANCHeader,
            MaterialSwitch ajustebleANCSwitch,
            TextView alexaHeader, RadioGroup alexaLanguageLayout, TextView alexaLanguageText,
            Button alexaSignOutButton, MaterialSwitch alexaTestDeviceSwitch, TextView alexaTestDeviceText,
            TextView alexaText, TextView analyticsHeader, TextView appConfigurationForceError,
            MaterialSwitch appConfigurationForceErrorSwitch, TextView batteryFirmwareNumber,
            SeekBar batteryFirmwareSeekbar, TextView batteryFirmwareText, TextView batteryHeader, TextView brokenMILink,
            MaterialSwitch brokenMILinkSwitch, Button bumpAvailableEmulatorFirmwareButton,
            TextView bumpAvailableEmulatorFirmwareText, Button bumpCurrentEmulatorFirmwareButton,
            TextView bumpCurrentEmulatorFirmwareText, Button connectEmulatorButton, TextView connectEmulatorText,
            TextView cradleBatteryLevelNumber, SeekBar cradleBatteryLevelSeekbar, TextView cradleBatteryLevelText,
            RadioButton deLanguage, CoordinatorLayout debugSettingLayout, TextView deviceEmulatorHeader,
            TextView deviceFirmwareHeader, TextView deviceSettingsHeader, TextView dismissOptions,
            MaterialSwitch dismissOptionsSwitch, Spinner dropdown, MaterialSwitch emulatePythonSwitch,
            TextView emulatePythonTextView, TextView enableAdjustableANCText, TextView enableFindMyBritetixEarbudInfo,
            MaterialSwitch fdsDocumentEnvironmentSwitch, TextView fdsDocumentsUrlEnvironment, TextView fdsHeader,
            MaterialSwitch findMyBritetixEarbudInfoSwitch, TextView fmjMapHeader, LinearLayout fmjMapOptions,
            TextView fmjMapText, MaterialSwitch forcedMigrationButton, TextView forcedMigrationText,
            TextView leftBatteryLevelNumber, SeekBar leftBatteryLevelSeekbar, TextView leftBatteryLevelText,
            MaterialSwitch leftBatterySwitch, Guideline leftGuideLine, MaterialSwitch lockFirmwareSwitch,
            TextView lockFirmwareText, Button logAllSettingsButton, TextView logAllSettingsText,
            Button logcatAnalyticsButton, TextView logcatAnalyticsText, TextView mapbox,
            MaterialSwitch mapboxSwitch, Button openVideoTap, Button pushTokenButton, TextView pushTokenTitle,
            TextView pushtoken, ConstraintLayout pythonLayout, Button resetANCActivated,
            TextView rightBatteryLevelNumber, SeekBar rightBatteryLevelSeekbar, TextView rightBatteryLevelText,
            Guideline rightGuideLine, TextView sealTestFlowControl, MaterialSwitch showDistanceInDeviceListSwitch,
            TextView showDistanceInDeviceListTextView,
            MaterialSwitch showPythonHardwareVersionSwitch, TextView showPythonHardwareVersionTextView,
            TextView simulateBatteryText, TextView singleBatteryLevelNumber, SeekBar singleBatteryLevelSeekbar,
            TextView singleBatteryLevelText, Button toastAnalyticsButton, TextView toastAnalyticsText,
            RadioButton ukLanguage, RadioButton usLanguage, TextView useLokiAsPythonSimulator,
            MaterialSwitch useLokiAsPythonSimulatorSwitch) {
        // The base class is initialised first, as Java requires, before any view reference is
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.ANCHeader = ANCHeader;
        this.ajustebleANCSwitch = ajustebleANCSwitch;
        this.alexaHeader = alexaHeader;
        this.alexaLanguageLayout = alexaLanguageLayout;
        this.alexaLanguageText = alexaLanguageText;
        this.alexaSignOutButton = alexaSignOutButton;
        this.alexaTestDeviceSwitch = alexaTestDeviceSwitch;
        this.alexaTestDeviceText = alexaTestDeviceText;
        this.alexaText = alexaText;
        this.analyticsHeader = analyticsHeader;
        this.appConfigurationForceError = appConfigurationForceError;
        this.appConfigurationForceErrorSwitch = appConfigurationForceErrorSwitch;
        this.batteryFirmwareNumber = batteryFirmwareNumber;
        this.batteryFirmwareSeekbar = batteryFirmwareSeekbar;
        this.batteryFirmwareText = batteryFirmwareText;
        this.batteryHeader = batteryHeader;
        this.brokenMILink = brokenMILink;
        this.brokenMILinkSwitch = brokenMILinkSwitch;
        this.bumpAvailableEmulatorFirmwareButton = bumpAvailableEmulatorFirmwareButton;
        this.bumpAvailableEmulatorFirmwareText = bumpAvailableEmulatorFirmwareText;
        this.bumpCurrentEmulatorFirmwareButton = bumpCurrentEmulatorFirmwareButton;
        this.bumpCurrentEmulatorFirmwareText = bumpCurrentEmulatorFirmwareText;
        this.connectEmulatorButton = connectEmulatorButton;
        this.connectEmulatorText = connectEmulatorText;
        this.cradleBatteryLevelNumber = cradleBatteryLevelNumber;
        this.cradleBatteryLevelSeekbar = cradleBatteryLevelSeekbar;
        this.cradleBatteryLevelText = cradleBatteryLevelText;
        this.deLanguage = deLanguage;
        this.debugSettingLayout = debugSettingLayout;
        this.deviceEmulatorHeader = deviceEmulatorHeader;
        this.deviceFirmwareHeader = deviceFirmwareHeader;
        this.deviceSettingsHeader = deviceSettingsHeader;
        this.dismissOptions = dismissOptions;
        this.dismissOptionsSwitch = dismissOptionsSwitch;
        this.dropdown = dropdown;
        this.emulatePythonSwitch = emulatePythonSwitch;
        this.emulatePythonTextView = emulatePythonTextView;
        this.enableAdjustableANCText = enableAdjustableANCText;
        this.enableFindMyBritetixEarbudInfo = enableFindMyBritetixEarbudInfo;
        this.fdsDocumentEnvironmentSwitch = fdsDocumentEnvironmentSwitch;
        this.fdsDocumentsUrlEnvironment = fdsDocumentsUrlEnvironment;
        this.fdsHeader = fdsHeader;
        this.findMyBritetixEarbudInfoSwitch = findMyBritetixEarbudInfoSwitch;
        this.fmjMapHeader = fmjMapHeader;
        this.fmjMapOptions = fmjMapOptions;
        this.fmjMapText = fmjMapText;
        this.forcedMigrationButton = forcedMigrationButton;
        this.forcedMigrationText = forcedMigrationText;
        this.leftBatteryLevelNumber = leftBatteryLevelNumber;
        this.leftBatteryLevelSeekbar = leftBatteryLevelSeekbar;
        this.leftBatteryLevelText = leftBatteryLevelText;
        this.leftBatterySwitch = leftBatterySwitch;
        this.leftGuideLine = leftGuideLine;
        this.lockFirmwareSwitch = lockFirmwareSwitch;
        this.lockFirmwareText = lockFirmwareText;
        this.logAllSettingsButton = logAllSettingsButton;
        this.logAllSettingsText = logAllSettingsText;
        this.logcatAnalyticsButton = logcatAnalyticsButton;
        this.logcatAnalyticsText = logcatAnalyticsText;
        this.mapbox = mapbox;
        this.mapboxSwitch = mapboxSwitch;
        this.openVideoTap = openVideoTap;
        this.pushTokenButton = pushTokenButton;
        this.pushTokenTitle = pushTokenTitle;
        this.pushtoken = pushtoken;
        this.pythonLayout = pythonLayout;
        this.resetANCActivated = resetANCActivated;
        this.rightBatteryLevelNumber = rightBatteryLevelNumber;
        this.rightBatteryLevelSeekbar = rightBatteryLevelSeekbar;
        this.rightBatteryLevelText = rightBatteryLevelText;
        this.rightGuideLine = rightGuideLine;
        this.sealTestFlowControl = sealTestFlowControl;
        this.showDistanceInDeviceListSwitch = showDistanceInDeviceListSwitch;
        this.showDistanceInDeviceListTextView = showDistanceInDeviceListTextView;
        this.showPythonHardwareVersionSwitch = showPythonHardwareVersionSwitch;
        this.showPythonHardwareVersionTextView = showPythonHardwareVersionTextView;
        this.simulateBatteryText = simulateBatteryText;
        this.singleBatteryLevelNumber = singleBatteryLevelNumber;
        this.singleBatteryLevelSeekbar = singleBatteryLevelSeekbar;
        this.singleBatteryLevelText = singleBatteryLevelText;
        this.toastAnalyticsButton = toastAnalyticsButton;
        this.toastAnalyticsText = toastAnalyticsText;
        this.ukLanguage = ukLanguage;
        this.usLanguage = usLanguage;
        this.useLokiAsPythonSimulator = useLokiAsPythonSimulator;
        this.useLokiAsPythonSimulatorSwitch = useLokiAsPythonSimulatorSwitch;
    }

    /**
     * Declared only. The concrete binding decides how the model is stored in mViewModel and how
     * its values reach the views.
     */
    public abstract void setViewModel(DebugSettingsViewModel viewModel);

    /**
     * Returns the current mViewModel as it is, with no copy and no null check. It is null if no
     * subclass code has set it.
     */
    public DebugSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a fresh hierarchy from view_debug and delegates with a null component. If
     * attachToRoot is true, the inflated root is added to root. If false, root is still used to
     * give the new root layout params, but it is not attached.
     */
    public static ViewDebugBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Passes no parent, so the new root gets no parent layout params and is not attached. The
     * caller must add getRoot() to a container itself.
     */
    public static ViewDebugBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one. The layout id used for the
     * lookup is view_debug, so view is expected to be the root of that layout.
     */
    public static ViewDebugBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Every non-deprecated inflate ends here or in the next overload. inflateInternal inflates
     * R.layout.view_debug, hands component to the binding and returns the result as a
     * ViewDebugBinding.
     */
    @Deprecated
    public static ViewDebugBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_debug, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewDebugBinding inflate(LayoutInflater inflater, Object component) {
        // Always uses a null parent and attachToRoot false, the same as inflate(inflater).
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_debug, null, false, component);
    }

    @Deprecated
    public static ViewDebugBinding bind(View view, Object component) {
        // The inherited static bind takes component first and view second. This is the reverse of
        // the order in this method's own parameters.
        return bind(component, view, R.layout.view_debug);
    }
}
