/*
 * Maps device product ids to the Alexa product id strings. Each entry carries a production string
 * and a development string, and getProductId picks one of them by a flag. fromDeviceProductId
 * folds several hardware variants onto one entry and returns null for any device id that has no
 * Alexa mapping.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.jabralib.devices.DeviceProductId

enum class AlexaProductId(
    private val productionProductId: String,
    private val developmentProductId: String
) {
    BEZOS("BritetixBezos", "BritetixBezosDev"),
    BEZOS_ACTIVE("BritetixBezosActive", "BritetixBezosActiveDev"),
    BEZOS_PRO("BritetixBezosPro", "BritetixBezosProDev"),
    EMMA("BritetixEmma", "BritetixEmmaDev"),
    IVY("BritetixIvy", "BritetixIvyDev"),
    JACK("BritetixJack", "BritetixJackDev"),
    LIGHTNING("BritetixLightning", "BritetixLightningDev"),
    POKER("BritetixPoker", "BritetixPokerDev"),
    TOR("BritetixTor", "BritetixTorDev"),
    CHARLES("BritetixCharles", "BritetixCharlesDev"),
    TITAN("BritetixTitan", "BritetixTitanDev"),
    TITAN_ACTIVE("BritetixTitanActive", "BritetixTitanActiveDev"),
    LOKI("BritetixLoki", "BritetixLokiDev"),
    /**
     * The four board entries use the same string for both builds, so getProductId gives the same
     * value whatever the flag is.
     */
    DEVELOPER_BOARD_MS("TestDevice", "TestDevice"),
    DEVELOPER_BOARD("TestDevice", "TestDevice"),
    EVALUATION_BOARD_UC("TestDevice", "TestDevice"),
    EVALUATION_BOARD_MS("TestDevice", "TestDevice"),
    /**
     * VOSTOK also uses one string for both builds.
     */
    VOSTOK("BritetixVostok", "BritetixVostok");

    /**
     * For example, BEZOS_PRO gives BritetixBezosProDev when the flag is true and BritetixBezosPro
     * when it is false.
     */
    fun getProductId(useDevelopmentId: Boolean): String {
        return if (useDevelopmentId) developmentProductId else productionProductId
    }

    companion object {
        /**
         * Every constant is reached from at least one device id; callers must handle null for
         * devices outside this list.
         */
        fun fromDeviceProductId(deviceProductId: DeviceProductId): AlexaProductId? {
            return when (deviceProductId) {
                DeviceProductId.BEZOS_ACTIVE -> BEZOS_ACTIVE
                DeviceProductId.BEZOS -> BEZOS
                DeviceProductId.BEZOS_PRO -> BEZOS_PRO
                DeviceProductId.IVY -> IVY
                DeviceProductId.JACK -> JACK
                DeviceProductId.LIGHTNING -> LIGHTNING
                DeviceProductId.POKER -> POKER
                DeviceProductId.TOR -> TOR
                // All four Charles variants, stereo or mono and UC or MS, share the CHARLES id
                // string.
                DeviceProductId.CHARLES_STEREO_UC,
                DeviceProductId.CHARLES_STEREO_MS,
                DeviceProductId.CHARLES_MONO_UC,
                DeviceProductId.CHARLES_MONO_MS -> CHARLES
                DeviceProductId.TITAN -> TITAN
                DeviceProductId.EMMA -> EMMA
                // Both Loki variants resolve to LOKI.
                DeviceProductId.LOKI_MS,
                DeviceProductId.LOKI_UC -> LOKI
                DeviceProductId.DEVELOPER_BOARD -> DEVELOPER_BOARD
                DeviceProductId.DEVELOPER_BOARD_MS -> DEVELOPER_BOARD_MS
                DeviceProductId.EVALUATION_BOARD_MS -> EVALUATION_BOARD_MS
                DeviceProductId.EVALUATION_BOARD_UC -> EVALUATION_BOARD_UC
                DeviceProductId.TITAN_ACTIVE -> TITAN_ACTIVE
                DeviceProductId.VOSTOK -> VOSTOK
                else -> null
            }
        }
    }
}
