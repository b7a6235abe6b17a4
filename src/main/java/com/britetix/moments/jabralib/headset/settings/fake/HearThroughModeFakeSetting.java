package com.britetix.moments.jabralib.headset.settings.fake;

import com.britetix.sdk.api.settings.DependentSetting;
import com.britetix.sdk.api.settings.BritetixDeviceSetting;
import com.britetix.sdk.api.settings.BritetixDeviceSettingList;
import com.britetix.sdk.api.settings.SettingKeyValuePair;

import java.util.List;

public class HearThroughModeFakeSetting implements BritetixDeviceSettingList {

    /**
     * Starts at 0, which is the position of the "mix" option in getOptions.
     */
    private int selectedIndex = 0;

    @Override
    public int getCurrentSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public String getGuid() {
        return "F18DF68B-41A0-496C-A9FD-3FF33233C04D";
    }

    @Override
    public String getHelpText() {
        return "Ht mode help text";
    }

    @Override
    public BritetixDeviceSetting.ChangeListener getListener() {
        // Throws rather than returning null, so any caller that reads the listener fails at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return "Ht mode";
    }

    @Override
    public SettingKeyValuePair[] getOptions() {
        // Builds new option objects on every call; array position matches each option's key, so
        // index 1 is key 1, "surroundings only".
        return new SettingKeyValuePair[]{new MusicAndSurroundings(), new SurroundingsOnly()};
    }

    @Override
    public boolean hasDependentSettings() {
        return false;
    }


    @Override
    public void informListenerSelectedIndexChanged() {

    }

    @Override
    public boolean isChangeCausingDeviceRestart() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Throws, so callers cannot check enabled state on this setting.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isLogicReversed() {
        return false;
    }

    @Override
    public boolean requiresApply() {
        return false;
    }

    @Override
    public int setCurrentSelectedIndex(int selectedIndex) {
        // Stores any int, even one outside the two options, and returns it unchanged.
        this.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    @Override
    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setListener(BritetixDeviceSetting.ChangeListener listener) {
        throw new UnsupportedOperationException();

    }

    private class SurroundingsOnly implements SettingKeyValuePair {

        @Override
        public boolean addDependentSetting(DependentSetting dependentSetting) {
            return false;
        }

        @Override
        public List<DependentSetting> getDependentSettings() {
            // Returns null, not an empty list, so callers must check before iterating.
            return null;
        }

        @Override
        public int getKey() {
            return 1;
        }

        @Override
        public String getValue() {
            return "surroundings only";
        }

        @Override
        public boolean removeDependentSetting(DependentSetting dependentSetting) {
            return false;
        }
    }

    private class MusicAndSurroundings implements SettingKeyValuePair {

        @Override
        public boolean addDependentSetting(DependentSetting dependentSetting) {
            return false;
        }

        @Override
        public List<DependentSetting> getDependentSettings() {
            // Returns null, just like the other option.
            return null;
        }

        @Override
        public int getKey() {
            return 0;
        }

        @Override
        public String getValue() {
            return "mix";
        }

        @Override
        public boolean removeDependentSetting(DependentSetting dependentSetting) {
            return false;
        }
    }
}
