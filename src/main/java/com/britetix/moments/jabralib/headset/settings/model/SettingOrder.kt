package com.britetix.moments.jabralib.headset.settings.model

/**
 * Interface for reordering settings.
 *
 * @param options List of settings options to reorder.
 * @return Reordered list of settings options or null if no reordering is applied.
 */
interface SettingOrder {
    /**
     * Returning null makes OptionSetting keep the SDK order unchanged.
     */
    fun reorderSettings(options: List<Int>): List<Int>?
}
