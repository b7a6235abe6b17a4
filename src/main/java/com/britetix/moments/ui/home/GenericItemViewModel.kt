/*
 * Open text list item whose click goes to a callback that does nothing by default.
 */
package com.britetix.moments.ui.home

open class GenericItemViewModel(
    val text: String,
    val onClicked: () -> Unit = {}
) {

    fun onClick() {
        onClicked()
    }
}
