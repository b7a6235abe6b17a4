/*
 * Builds one long-press function row: icon, lock icon, title and description all come from the
 * button model at construction, with both strings resolved through the resource provider, and
 * clicks go to the given callback.
 */
package com.britetix.moments.ui.mycontrols.items

import com.britetix.moments.ui.mycontrols.description
import com.britetix.moments.ui.mycontrols.icon
import com.britetix.moments.ui.mycontrols.lockIcon
import com.britetix.moments.ui.mycontrols.title
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.util.ResourceProvider

/**
 *  Displays the text and icon for an individual long press function item.
 */
data class MyControlsButtonLongPressFunctionItemViewModel(
    val resourceProvider: ResourceProvider,
    val buttonConfiguration: MyControlsButtonModel,
    val onItemClicked: () -> Unit,
) {
    val icon = buttonConfiguration.icon
    val lockIcon = buttonConfiguration.lockIcon
    /**
     * Resolved once when the object is built; as a var it can be replaced later without changing
     * the model.
     */
    var description = resourceProvider.getString(buttonConfiguration.description)
    val title = resourceProvider.getString(buttonConfiguration.title)

    fun onClicked() {
        onItemClicked.invoke()
    }
}
