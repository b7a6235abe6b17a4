/*
 * Pairs text with a click action; onClick ignores the View and runs it.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.view.View

open class GenericItemViewModel(
    val text: String,
    val onClicked: () -> Unit = {}
) {
    fun onClick(view: View) {
        onClicked()
    }
}
