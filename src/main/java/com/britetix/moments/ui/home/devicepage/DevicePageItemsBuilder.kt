/*
 * Collects header and row view models in the order their DSL functions are called. One TimeToken
 * is created per builder and handed to every row built from it.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.util.InternetChecker

@DevicePageItemDsl
class DevicePageItemsBuilder(
    private val internetChecker: InternetChecker,
) {

    private var timeToken: TimeToken = TimeToken(400L)
    private val devicePageItems = mutableListOf<Any>()

    /**
     * Returns the builder's own mutable list rather than a copy.
     */
    fun build(): List<Any> = devicePageItems

    fun deviceHeader(block: DevicePageHeaderItemBuilder.() -> Unit) {
        DevicePageHeaderItemBuilder().also(block).build().also(devicePageItems::add)
    }

    fun devicePageItem(block: DevicePageItemBuilder.() -> Unit) {
        DevicePageItemBuilder(internetChecker, timeToken = timeToken)
            .also(block).build().also(devicePageItems::add)
    }
}
