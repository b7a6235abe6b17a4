/*
 * A list setting held to indexes 0 and 1, which toggleSelection flips.
 */
package com.britetix.sdk.api.settings;

class ToggleSetting extends ListSetting implements BritetixDeviceSettingToggle {

    ToggleSetting(String guid, String name, String helpText, int selectedIndex, SettingKeyValuePair[] options, boolean hasDependents, int sortOrder, int displayOrder, boolean restartOnChange) {
        super(guid, name, helpText, selectedIndex, options, hasDependents, sortOrder, displayOrder, restartOnChange);
        // Any starting index other than 1 becomes 0, and the chosen option's dependent states are
        // applied at construction.
        setCurrentSelectedIndex(selectedIndex == 1 ? 1 : 0);
    }

    @Override
    public int toggleSelection() {
        // Index 0 becomes 1 and any other index becomes 0; with fewer than two options the flip to
        // 1 is ignored.
        setCurrentSelectedIndex(getCurrentSelectedIndex() == 0 ? 1 : 0);
        return getCurrentSelectedIndex();
    }

}
