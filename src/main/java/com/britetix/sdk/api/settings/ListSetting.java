/*
 * A setting whose value is an index into an array of options. Selecting an index applies the
 * enabled states listed on that option's dependent settings. Unless the setting requires apply, it
 * then tells the listener, but only when the index actually changed.
 */
package com.britetix.sdk.api.settings;

import android.text.TextUtils;

class ListSetting extends AbstractDeviceSetting implements BritetixDeviceSettingList {

    private boolean hasDependents;
    private int selectedIndex;
    private SettingKeyValuePair[] options;
    private final boolean restartOnChange;

    ListSetting(String guid, String name, String helpText, int selectedIndex, SettingKeyValuePair[] options, boolean hasDependents, int sortOrder, int displayOrder, boolean restartOnChange) {
        super(guid, name, helpText, sortOrder, displayOrder);
        this.options = options;
        // A negative index is clamped to 0; an index past the end is kept as given, and options
        // may be null.
        this.selectedIndex = selectedIndex >= 0 ? selectedIndex : 0;
        this.hasDependents = hasDependents;
        this.restartOnChange = restartOnChange;
    }

    @Override
    public boolean isComplete() {
        // Complete needs the base check, a non-null, non-empty options array, and a non-empty
        // value on every option; a single option with a null value makes it incomplete.
        if (super.isComplete() && options != null && options.length > 0) {
            for (SettingKeyValuePair keyValuePair : options) {
                if (TextUtils.isEmpty(keyValuePair.getValue())) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int getCurrentSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public SettingKeyValuePair[] getOptions() {
        return options;
    }

    @Override
    public boolean hasDependentSettings() {
        return hasDependents;
    }

    @Override
    public void informListenerSelectedIndexChanged() {
        if (getListener() != null) {
            getListener().onChanged(this);
        }
    }

    @Override
    public boolean isChangeCausingDeviceRestart() {
        return this.restartOnChange;
    }

    @Override
    public int setCurrentSelectedIndex(int index) {
        // An out-of-range index is ignored and the current index is returned: with 2 options,
        // setCurrentSelectedIndex(2) changes nothing. A null options array throws
        // NullPointerException.
        if (index >= 0 && index < options.length) {
            boolean changed = index != selectedIndex;
            selectedIndex = index;

            // Dependent enabled states are reapplied even when the same index is selected again.
            if (!options[selectedIndex].getDependentSettings().isEmpty()) {
                for (DependentSetting dependentSetting : options[selectedIndex].getDependentSettings()) {
                    dependentSetting.getSetting().setEnabled(dependentSetting.isEnabled());
                }
            }
            // Settings that require apply never notify from here, and an unchanged index never
            // notifies.
            if (!requiresApply() && changed) {
                informListenerSelectedIndexChanged();
            }
        }
        return selectedIndex;
    }

}
