/*
 * Data holder for a single replaceable callback named noInternetAction.
 */
package com.britetix.moments.ui.moments.home.devicepage

data class InternetRequired(
    var noInternetAction: () -> Unit
)
