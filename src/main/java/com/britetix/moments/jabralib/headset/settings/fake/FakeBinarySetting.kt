/*
 * Two-option list setting whose options are Off and On, keyed by device values that each subclass
 * supplies. The selected index lives only in this object: setCurrentSelectedIndex writes it and
 * getCurrentSelectedIndex reads it back, with no device involved. Name and help text are fixed
 * strings, dependent settings are always absent, and the enabled flag and listener accessors throw
 * UnsupportedOperationException.
 */
package com.britetix.moments.jabralib.headset.settings.fake

import com.britetix.sdk.api.settings.DependentSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList
import com.britetix.sdk.api.settings.SettingKeyValuePair

abstract class FakeBinarySetting : BritetixDeviceSettingList {
    /**
     * Starts at 0, which is the Off entry in the array from getOptions.
     */
    private var selectedIndex = 0
    /**
     * Inner so getKey can read offValue from the enclosing instance; it has no dependent settings,
     * and attempts to add or remove one return false.
     */
    private inner class SettingOff : SettingKeyValuePair {
        override fun getKey(): Int {
            return offValue
        }

        override fun getValue(): String {
            return "Off"
        }

        override fun getDependentSettings(): List<DependentSetting>? {
            return null
        }

        override fun addDependentSetting(dependentSetting: DependentSetting): Boolean = false

        override fun removeDependentSetting(dependentSetting: DependentSetting): Boolean = false
    }

    private inner class SettingOn : SettingKeyValuePair {
        override fun getKey(): Int {
            return onValue
        }

        override fun getValue(): String {
            return "On"
        }

        override fun getDependentSettings(): List<DependentSetting>? {
            return null
        }

        override fun addDependentSetting(dependentSetting: DependentSetting): Boolean = false

        override fun removeDependentSetting(dependentSetting: DependentSetting): Boolean = false
    }
    /**
     * Keys reported by the On and Off options; a subclass could use, say, 1 and 0.
     */
    abstract val onValue: Int

    abstract val offValue: Int

    override fun hasDependentSettings(): Boolean = false

    override fun isChangeCausingDeviceRestart(): Boolean = false

    override fun isEnabled(): Boolean {
        throw UnsupportedOperationException()
    }

    override fun setEnabled(enabled: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun getCurrentSelectedIndex(): Int {
        return selectedIndex
    }

    override fun getHelpText(): String {
        return "Fake setting help text"
    }

    override fun setListener(changeListener: BritetixDeviceSetting.ChangeListener) {
        throw UnsupportedOperationException()
    }

    override fun getListener(): BritetixDeviceSetting.ChangeListener {
        throw UnsupportedOperationException()
    }

    override fun getName(): String {
        return "Fake setting"
    }

    /**
     * Builds new option objects on each call; index 0 is Off and index 1 is On, matching
     * selectedIndex.
     */
    override fun getOptions(): Array<SettingKeyValuePair> {
        return arrayOf(SettingOff(), SettingOn())
    }

    /**
     * Keeps the index exactly as given and returns that same value.
     */
    override fun setCurrentSelectedIndex(selectedIndex: Int): Int {
        this.selectedIndex = selectedIndex
        return selectedIndex
    }
}
