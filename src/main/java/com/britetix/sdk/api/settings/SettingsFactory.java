/*
 * Gives code outside the package the concrete settings objects, typed as their API interfaces. The
 * NativeUtils argument is only tested for null and is not stored, so an instance holds no state.
 * Its create methods can be called in any order and any number of times, and each call returns a
 * new object.
 */
package com.britetix.sdk.api.settings;

import com.britetix.sdk.impl.jni.NativeUtils;
import com.britetix.sdk.impl.jni.ValidationRuleNative;

import java.util.List;
import java.util.Map;

import unnamed.ApiGuard;

/**
 * Builds the package-private setting types for code outside this package. Each method only
 * forwards to a constructor.
 */
public class SettingsFactory {

    /**
     * Construction is refused without NativeUtils. If ApiGuard.fail returns, throw null still
     * raises a NullPointerException, so no factory is built.
     */
    public SettingsFactory(NativeUtils nativeUtils) {
        if (nativeUtils == null) {
            ApiGuard.fail("Only to be created from implementation code");
            throw null;
        }
    }

    public DependentSetting createDependentSetting(BritetixDeviceSetting setting, boolean enabled) {
        return new DependentSettingHolder(setting, enabled);
    }

    /**
     * The raw List and Map are handed on as they are; nothing here checks their element types.
     */
    public BritetixDeviceSettings createDeviceSettings(List settings, Map groupedSettings) {
        return new DeviceSettingsCollection(settings, groupedSettings);
    }

    public BritetixDeviceSettingInfo createInfoSetting(String guid, String name, String helpText, String currentValue, int sortOrder, int displayOrder) {
        return new InfoSetting(guid, name, helpText, currentValue, sortOrder, displayOrder);
    }

    /**
     * selectedIndex is not checked against options here, so an index past the end of three options
     * reaches the constructor just as index 2 would.
     */
    public BritetixDeviceSettingList createListSetting(String guid, String name, String helpText, int selectedIndex, SettingKeyValuePair[] options, boolean hasDependents, int sortOrder, int displayOrder, boolean restartOnChange) {
        return new ListSetting(guid, name, helpText, selectedIndex, options, hasDependents, sortOrder, displayOrder, restartOnChange);
    }

    public SettingKeyValuePair createKeyValuePair(int key, String value) {
        return new KeyValuePair(key, value);
    }

    public BritetixDeviceSettingGroup createSettingGroup(String name, String helpText) {
        return new SettingGroupImpl(name, helpText);
    }

    /**
     * validationRule is passed on as given, including null.
     */
    public BritetixDeviceSettingText createTextSetting(String guid, String name, String helpText, String currentValue, ValidationRuleNative validationRule, int sortOrder, int displayOrder) {
        return new TextSetting(guid, name, helpText, currentValue, validationRule, sortOrder, displayOrder);
    }

    /**
     * Toggle construction forces the index to 0 or 1; any value other than 1 becomes 0.
     */
    public BritetixDeviceSettingToggle createToggleSetting(String guid, String name, String helpText, int selectedIndex, SettingKeyValuePair[] options, boolean hasDependents, int sortOrder, int displayOrder, boolean restartOnChange) {
        // Takes the same arguments, in the same order, as createListSetting.
        return new ToggleSetting(guid, name, helpText, selectedIndex, options, hasDependents, sortOrder, displayOrder, restartOnChange);
    }
}
