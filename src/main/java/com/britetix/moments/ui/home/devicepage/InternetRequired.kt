/*
 * Wraps one mutable no-internet callback, with the same shape as HeadsetInternetRequired.
 */
package com.britetix.moments.ui.home.devicepage

data class InternetRequired(
    var noInternetAction: () -> Unit,
)
