/*
 * Holds a click action and an optional internet requirement, both mutable.
 */
package com.britetix.moments.ui.home.devicepage

data class OnItemClick(
    var action: () -> Unit = {},
    var internetRequired: InternetRequired? = null
)
