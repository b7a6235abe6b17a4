/*
 * Wraps one mutable callback for the no-internet case in a data class.
 */
package com.britetix.moments.ui.home.devicepage

data class HeadsetInternetRequired(
    var noInternetAction: () -> Unit,
)
