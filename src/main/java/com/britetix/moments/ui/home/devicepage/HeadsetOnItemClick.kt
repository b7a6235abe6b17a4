/*
 * Pairs a click action with an optional internet requirement. They default to a no-op and null.
 */
package com.britetix.moments.ui.home.devicepage

data class HeadsetOnItemClick(
    var action: () -> Unit = {},
    var internetRequired: InternetRequired? = null
)
