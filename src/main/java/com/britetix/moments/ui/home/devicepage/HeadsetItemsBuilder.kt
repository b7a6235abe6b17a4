/*
 * Collects headset menu rows and image items into one untyped list, in the order they are
 * declared.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.util.InternetChecker

@HeadsetItemDsl
class HeadsetItemsBuilder(
    private val internetChecker: InternetChecker,
) {
    /**
     * One token is created per list builder and passed to every item builder, so all of them share
     * the same instance.
     */
    private var timeToken: TimeToken = TimeToken(400)
    private val headsetItems = mutableListOf<Any>()

    fun headsetItem(block: HeadsetItemBuilder.() -> Unit) {
        headsetItems.add(HeadsetItemBuilder(internetChecker, timeToken).apply(block).build())
    }

    fun headsetImage( block: HeadsetImageItemBuilder.() -> Unit) {
        headsetItems.add(HeadsetImageItemBuilder(internetChecker, timeToken).apply(block).build())
    }

    fun build(): List<Any> = headsetItems
}
