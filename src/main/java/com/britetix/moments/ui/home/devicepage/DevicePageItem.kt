/*
 * Runs the device-page DSL block on a fresh builder and returns the items it collected, in call
 * order.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.util.InternetChecker

fun devicePageItems(
    internetChecker: InternetChecker,
    block: DevicePageItemsBuilder.() -> Unit,
): List<Any> = DevicePageItemsBuilder(internetChecker).also(block).build()
