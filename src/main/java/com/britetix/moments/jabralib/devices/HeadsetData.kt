/*
 * Describes the fixed capabilities of each supported headset model: whether it is true wireless,
 * whether a firmware update needs the cradle, which button starts the voice assistant, and whether
 * moments can be switched and with which button. The sealed base class holds these four values as
 * constructor properties. Each model is an object subclass that passes its own fixed values.
 * Callers turn a DeviceProductId into these values through fromProductId, which picks an existing
 * object and builds nothing, so repeated calls for one id give back the same instance.
 */
package com.britetix.moments.jabralib.devices

import com.britetix.moments.jabralib.headset.button.HeadsetButton

/**
 * This class is a sealed class that describes different types of headsets and their properties.
 */
sealed class HeadsetData(
    val isTrueWireless: Boolean,
    val requiresCradleToUpdate: Boolean,
    val preferredVoiceAssistantButton: HeadsetButton,
    val momentSwitchSupport: MomentSwitchSupport
) {
    /**
     * The factory sits in the companion so callers can reach it as HeadsetData.fromProductId
     * without holding a model object first.
     */
    companion object {
        /**
         * This method is a factory to create a HeadsetData object based on a given DeviceProductId.
         *
         * @param deviceProductId the DeviceProductId to create the HeadsetData object for
         * @return the HeadsetData object based on the given DeviceProductId
         */
        @Suppress("LongMethod", "CyclomaticComplexMethod")
        fun fromProductId(deviceProductId: DeviceProductId): HeadsetData = when (deviceProductId) {
            // The when has no else branch, so it compiles only while every DeviceProductId case
            // has a branch; adding a product id means adding its data object and a branch here, or
            // the build fails.
            DeviceProductId.DEVELOPER_BOARD -> DeveloperBoardData
            DeviceProductId.DEVELOPER_BOARD_MS -> DeveloperBoardMSData
            DeviceProductId.EVALUATION_BOARD_MS -> EvaluationBoardMSData
            DeviceProductId.EVALUATION_BOARD_UC -> EvaluationBoardUCData
            DeviceProductId.BEZOS -> BezosData
            DeviceProductId.BEZOS_ACTIVE -> BezosActiveData
            DeviceProductId.BEZOS_PRO -> BezosProData
            DeviceProductId.CHARLES_STEREO_UC -> CharlesStereoUcData
            DeviceProductId.CHARLES_STEREO_MS -> CharlesStereoMsData
            DeviceProductId.CHARLES_MONO_UC -> CharlesMonoUcData
            DeviceProductId.CHARLES_MONO_MS -> CharlesMonoMsData
            DeviceProductId.JACK -> JackData
            DeviceProductId.IVY -> IvyData
            DeviceProductId.POKER -> PokerData
            DeviceProductId.TOR -> TorData
            DeviceProductId.LIGHTNING -> LightningData
            // TITAN and TITAN_ACTIVE map to separate objects even though both carry the same
            // values, so changing one model's values leaves the other unchanged.
            DeviceProductId.TITAN -> TitanData
            DeviceProductId.TITAN_ACTIVE -> TitanActiveData
            DeviceProductId.EMMA -> EmmaData
            // LOKI_UC and LOKI_MS are separate objects with the same values, moment switching on
            // the ANC button included, so each must be edited on its own.
            DeviceProductId.LOKI_UC -> LokiUcData
            DeviceProductId.LOKI_MS -> LokiMsData
            DeviceProductId.VOSTOK -> VostokData
            DeviceProductId.ASTRA_PRO -> AstraProData
            DeviceProductId.ASTRA_ACTIVE -> AstraActiveData
            DeviceProductId.COMET -> CometData
            DeviceProductId.ERASMUS_UC -> ErasmusUcData
            DeviceProductId.ERASMUS_MS -> ErasmusMsData
            DeviceProductId.FLAMINGO -> FlamingoData
            DeviceProductId.PEACOCK -> PeacockData
            DeviceProductId.SWAN -> SwanData
            DeviceProductId.TOUCAN -> ToucanData
            DeviceProductId.WOODPECKER -> WoodpeckerData
            DeviceProductId.CANARY -> CanaryData
            DeviceProductId.SERIN -> SerinData
            DeviceProductId.HAZEL_UC -> HazelUcData
            DeviceProductId.HAZEL_MS -> HazelMsData
            DeviceProductId.SAMWISE_UC -> SamwiseUcData
            DeviceProductId.SAMWISE_MS -> SamwiseMsData
            DeviceProductId.WILLOW_MS -> WillowMSData
            DeviceProductId.WILLOW_UC -> WillowUCData
            DeviceProductId.WILLOW_MONO_UC -> WillowMonoUCData
            DeviceProductId.WILLOW_MONO_MS -> WillowMonoMSData
            DeviceProductId.WILLOW_SECURE_UC -> WillowSecureUCData
            DeviceProductId.WILLOW_SECURE_MS -> WillowSecureMSData
            DeviceProductId.FUXI_UC -> FuxiUcData
            DeviceProductId.FUXI_DATA -> FuxiDataData
            DeviceProductId.FUXI_MS -> FuxiMsData
            DeviceProductId.PELICAN -> PelicanData
            DeviceProductId.STELLA -> StellaData
            // PELICAN_REFRESH and STELLA_REFRESH have their own objects, whose values match
            // PelicanData and StellaData at present: true wireless, with the cradle needed for
            // updates.
            DeviceProductId.PELICAN_REFRESH -> PelicanRefreshData
            DeviceProductId.STELLA_REFRESH -> StellaRefreshData
            DeviceProductId.FLORENCE_WL -> FlorenceWLData
            DeviceProductId.FLORENCE_ACTIVE -> FlorenceActiveData
            DeviceProductId.CYPRESS_UC -> CypressUCData
            DeviceProductId.CYPRESS_MS -> CypressMSData
            DeviceProductId.CYPRESS_SECURE_UC -> CypressSecureUCData
            DeviceProductId.CYPRESS_SECURE_MS -> CypressSecureMSData
            DeviceProductId.PALM -> PalmData
        }
    }
}
