/*
 * DSL builder: set noInternetAction, which defaults to a no-op, then build() wraps it in
 * InternetRequired.
 */
package com.britetix.moments.ui.moments.home.devicepage

@DevicePageItemDsl
class InternetRequiredBuilder internal constructor() {
    var noInternetAction: () -> Unit = {}

    fun build() = InternetRequired(noInternetAction = noInternetAction)
}
