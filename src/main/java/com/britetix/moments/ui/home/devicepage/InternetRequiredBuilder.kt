/*
 * Builds an InternetRequired whose callback stays a no-op unless the block assigns one.
 */
package com.britetix.moments.ui.home.devicepage

@DevicePageItemDsl
class InternetRequiredBuilder {
    var noInternetAction: () -> Unit = {}
    fun build() = InternetRequired(noInternetAction)
}
