/*
 * Entry point of the device page DSL. It runs the block on a new DevicePageItemsBuilder and
 * returns the items the block collected.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.ui.moments.home.InternetChecker

fun devicePageItems(
    internetChecker: InternetChecker,
    func: DevicePageItemsBuilder.() -> Unit
): List<Any> {
    val builder = DevicePageItemsBuilder(internetChecker)
    func(builder)
    return builder.build()
}
