/*
 * Runs the block on a fresh HeadsetItemsBuilder and returns the items it collected.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.util.InternetChecker

fun headsetItems(
    internetChecker: InternetChecker,
    block: HeadsetItemsBuilder.() -> Unit
): List<Any> = HeadsetItemsBuilder(internetChecker).apply(block).build()
