/*
 * Returns a new sorted copy of the option ids using ByteComparator; the caller's list is left
 * unchanged.
 */
package com.britetix.moments.jabralib.headset.settings.utils

import com.britetix.moments.jabralib.headset.settings.model.SettingOrder
import com.britetix.moments.jabralib.util.ByteComparator

/**
 * Provides the options sorted on byte value.
 * */
class SortedSettingOrder : SettingOrder {
    override fun reorderSettings(options: List<Int>): List<Int> {
        return options.toMutableList().apply { sortWith(ByteComparator()) }
    }
}
