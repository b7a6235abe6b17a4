/*
 * Holds an optional title text, and build turns null into an empty string.
 */
package com.britetix.moments.ui.home.devicepage

import androidx.annotation.IntegerRes

@DevicePageItemDsl
class TitleBuilder {
    @IntegerRes
    var text: String? = null

    fun build() = text.orEmpty()
}
