/*
 * Identifies one action a control can perform by its string id.
 */
package com.britetix.moments.ui.mycontrols.model

data class MyControlsAction(
    val id: String
)
