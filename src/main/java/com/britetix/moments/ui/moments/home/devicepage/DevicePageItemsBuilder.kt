/*
 * Top-level builder of the device page DSL. Each deviceHeader or devicePageItem call appends one
 * view model, so the list keeps the order of the calls. Headers and rows share one list typed Any.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.ui.moments.home.InternetChecker
import com.britetix.moments.ui.moments.utils.TimeToken

@DevicePageItemDsl
@Suppress("TopLevelPropertyNaming")
class DevicePageItemsBuilder(private val internetChecker: InternetChecker) {
    /**
     * One TimeToken with itemClickMillis 400 is shared by every row this builder creates.
     */
    private var timeToken: TimeToken = TimeToken(itemClickMillis = 400)
    private val devicePageItems: MutableList<Any> = mutableListOf()
    fun deviceHeader(block: DevicePageHeaderItemBuilder.() -> Unit) {
        DevicePageHeaderItemBuilder().apply(block).run { devicePageItems.add(this.build()) }
    }

    fun devicePageItem(block: DevicePageItemBuilder.() -> Unit) {
        devicePageItems.add(
            DevicePageItemBuilder(
                internetChecker,
                timeToken
            ).apply(block).build()
        )
    }

    /**
     * Returns the internal list itself, so any later builder call also changes the list already
     * returned.
     */
    fun build(): List<Any> = devicePageItems
}
