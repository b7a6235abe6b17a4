package com.britetix.moments.ui.composev2.firmwareupdate

import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import kotlinx.serialization.Serializable

@Serializable
data class FwuRoute(
    val uiEntryPoint: String,
    val enteredOrigin: String? = null,
    val forceNewFirmware: Firmware? = null
) {
    /**
     * The keys match the property names, which serialization uses as field names by default.
     */
    companion object {
        const val KEY_UI_ENTRY_POINT = "uiEntryPoint"
        const val KEY_ENTERED_ORIGIN = "enteredOrigin"
        const val KEY_FORCE_NEW_FIRMWARE = "forceNewFirmware"
    }
}
