/*
 * Defines the type-safe route for the firmware update screen and the NavType that carries its
 * optional Firmware argument. In route strings a Firmware travels as URI-encoded JSON, and the
 * literal text null stands for no value. In a Bundle it is stored as a Parcelable.
 */
package com.britetix.moments.ui.composev2.firmwareupdate

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import kotlinx.serialization.json.Json
import kotlinx.serialization.Serializable

val firmwareNavType: NavType<Firmware?> =
    object : NavType<Firmware?>(isNullableAllowed = true) {
        override fun get(
            bundle: Bundle,
            key: String,
        ): Firmware? {
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): Firmware? {
            // This mirrors serializeAsValue, so a null firmware round-trips as null, then the text
            // null, then null again.
            if (value == "null") {
                return null
            }
            val decodedJson = Uri.decode(value)
            return Json.decodeFromString(Firmware.serializer(), decodedJson)
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: Firmware?,
        ) {
            // A null value writes nothing, so get then finds no entry under the key and returns
            // null.
            value?.let {
                bundle.putParcelable(key, it)
            }
        }

        override fun serializeAsValue(value: Firmware?): String {
            return when (value) {
                null -> "null"
                else -> {
                    // Encoding escapes JSON characters such as braces and quotes so the text fits
                    // in a route; parseValue decodes it before parsing.
                    Uri.encode(
                        Json.encodeToString(
                            Firmware.serializer(),
                            value,
                        ),
                    )
                }
            }
        }
    }

@Serializable
data class FwuRoute(
    val uiEntryPoint: String,
    val enteredOrigin: String? = null,
    val forceNewFirmware: Firmware? = null
) {
    companion object {
        /**
         * These keys match the property names above, which type-safe navigation uses as argument
         * keys, and they are the same literals FWUScreenViewModel reads.
         */
        const val KEY_UI_ENTRY_POINT = "uiEntryPoint"
        const val KEY_ENTERED_ORIGIN = "enteredOrigin"
        const val KEY_FORCE_NEW_FIRMWARE = "forceNewFirmware"
    }
}
