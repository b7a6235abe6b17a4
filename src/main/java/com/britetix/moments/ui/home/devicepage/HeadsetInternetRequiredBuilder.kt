/*
 * Builds a HeadsetInternetRequired whose callback stays a no-op unless the block assigns one.
 */
package com.britetix.moments.ui.home.devicepage

@HeadsetItemDsl
class HeadsetInternetRequiredBuilder {
    var noInternetAction: () -> Unit = {}
    fun build() = HeadsetInternetRequired(noInternetAction)
}
