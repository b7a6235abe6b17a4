package com.britetix.moments.ui.mycontrols.items

import com.britetix.moments.ui.mycontrols.getDescription
import com.britetix.moments.ui.mycontrols.getIcon
import com.britetix.moments.ui.mycontrols.getLockIcon
import com.britetix.moments.ui.mycontrols.getTitle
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
    /**
     * Icon, lock icon, description and title are all resolved once, when the item is built.
     */
    val icon = buttonConfiguration.getIcon()
    val lockIcon = buttonConfiguration.getLockIcon()
    /**
     * This is a var so the text can be replaced later; reassigning does not re-read the resource.
     */
    var description = resourceProvider.getString(buttonConfiguration.getDescription())
    val title = resourceProvider.getString(buttonConfiguration.getTitle())

    fun onClicked() {
        onItemClicked.invoke()
    }
}
