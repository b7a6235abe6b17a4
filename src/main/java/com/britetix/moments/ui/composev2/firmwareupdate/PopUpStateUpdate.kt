/*
 * Holds a pop-up's type, an optional device name and a callback that takes any nullable value.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.ui.composev2.firmwareupdate.state.PopUpType

data class PopUpStateUpdate(
    val popUpType: PopUpType,
    val deviceName: String?,
    val consumer: (Any?) -> Unit,
)
