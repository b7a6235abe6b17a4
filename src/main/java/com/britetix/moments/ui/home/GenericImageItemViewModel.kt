/*
 * Image list item carrying an id, a resource id from Resourcable and an image string, and passing
 * clicks to a supplied callback.
 */
package com.britetix.moments.ui.home

import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable

class GenericImageItemViewModel(
    val id: String = "",
    override var resourceId: Int,
    val image: String?,
    private val onItemClicked: () -> Unit
) : Resourcable {

    fun onClicked() {
        onItemClicked.invoke()
    }
}
