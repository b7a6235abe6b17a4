/*
 * Turns a DSL block into a GenericImageItemViewModel. A click builder is made with the shared
 * internet checker and time token, and only its action reaches the view model.
 */
package com.britetix.moments.ui.home.devicepage

import com.britetix.moments.ui.home.GenericImageItemViewModel
import com.britetix.moments.ui.util.TimeToken
import com.britetix.moments.util.InternetChecker

@HeadsetItemDsl
class HeadsetImageItemBuilder(
    private val internetChecker: InternetChecker,
    private val timeToken: TimeToken,
) {
    var image: String? = null
    private var onItemClick: HeadsetOnItemClick? = null
    var id: String = ""
    var resourceId: Int = -1

    /**
     * If headsetOnItemClicked was never called, the view model gets an empty lambda, so taps do
     * nothing.
     */
    fun build() =
        GenericImageItemViewModel(
            id,
            resourceId,
            image,
            (onItemClick?.action ?: {})
        )

    fun headsetOnItemClicked(block: OnHeadsetItemClickBuilder.() -> Unit) {
        onItemClick = OnHeadsetItemClickBuilder(internetChecker, timeToken).apply(block).build()
    }
}
