/*
 * Turns the list of supported voice assistant applications into tile data for a selection list.
 * The public builder walks that list in order and calls one private factory per assistant kind,
 * skipping kinds that the region or device flags rule out. Each factory sets the tile id from a
 * ButtonControlOption. A tile is marked selected only when the passed option equals that constant,
 * and each factory maps a different flag onto the tile's enabled or activated state. The object
 * keeps no state, so every call depends only on its arguments.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.customviews.TileCellData
import com.britetix.moments.ui.util.Effect

object VoiceAssistantTileHelper {

    /**
     * Enabled only when no Alexa authentication is needed, so a tile that needs a login still
     * shows but cannot be enabled. It shares the title and icon with the AMA tile and differs only
     * by the ALEXA id.
     */
    private fun createAlexaLegacyTile(
        isAlexaAuthenticationNeeded: Boolean,
        title: String,
        subTitle: String,
        selectedButtonControlOption: ButtonControlOption?,
        onTileClicked: Effect
    ): TileCellData {
        return TileCellData(
            id = ButtonControlOption.ALEXA.id,
            title = title,
            subTitle = subTitle,
            152,
            icon = R.drawable.ic_amazon_alexa_color_icon,
            selected = selectedButtonControlOption == ButtonControlOption.ALEXA,
            enabled = !isAlexaAuthenticationNeeded,
            activated = true,
            onClick = { onTileClicked.invoke() }
        )
    }

    /**
     * Enabled only when the AMA app is installed. Its selection is matched against ALEXA_AMA
     * rather than ALEXA, so both Alexa tiles can appear without both being selected.
     */
    private fun createAlexaTile(
        isAlexaAMAInstalled: Boolean,
        title: String,
        subTitle: String,
        selectedButtonControlOption: ButtonControlOption?,
        onTileClicked: Effect
    ): TileCellData {
        return TileCellData(
            id = ButtonControlOption.ALEXA_AMA.id,
            title = title,
            subTitle = subTitle,
            152,
            icon = R.drawable.ic_amazon_alexa_color_icon,
            selected = selectedButtonControlOption == ButtonControlOption.ALEXA_AMA,
            enabled = isAlexaAMAInstalled,
            activated = true,
            onClick = { onTileClicked.invoke() }
        )
    }

    /**
     * The enabled state follows the connection flag passed in, so a supported but unconnected
     * Google tile is still listed, just disabled.
     */
    private fun createGoogleBistoTile(
        googleBistoConnected: Boolean,
        title: String,
        subTitle: String,
        selectedButtonControlOption: ButtonControlOption?,
        onTileClicked: Effect
    ): TileCellData {
        return TileCellData(
            id = ButtonControlOption.GOOGLE_BISTO.id,
            title = title,
            subTitle = subTitle,
            152,
            icon = R.drawable.ic_google_bisto_color_icon,
            selected = selectedButtonControlOption == ButtonControlOption.GOOGLE_BISTO,
            enabled = googleBistoConnected,
            activated = true,
            onClick = { onTileClicked.invoke() }
        )
    }

    /**
     * Unlike the other factories, the enabled parameter here drives activated while enabled is
     * always true. This tile therefore always stays clickable and only its activated look changes.
     */
    private fun createSystemDefaultTile(
        title: String,
        subTitle: String,
        selectedButtonControlOption: ButtonControlOption?,
        onTileClicked: Effect,
        enabled: Boolean
    ): TileCellData {
        return TileCellData(
            id = ButtonControlOption.SYSTEM_DEFAULT.id,
            title = title,
            subTitle = subTitle,
            152,
            icon = R.drawable.ic_voice_assistant_dbg_icon,
            selected = selectedButtonControlOption == ButtonControlOption.SYSTEM_DEFAULT,
            enabled = true,
            onClick = { onTileClicked.invoke() },
            activated = enabled
        )
    }

    /**
     * Tile order follows the input list, except that a Google tile is moved to the front.
     * Applications without a branch below add nothing, and an empty input gives an empty list. A
     * null selected option leaves every tile unselected.
     */
    fun createTileCellDataList(
        voiceAssistantResources: VoiceAssistantResources,
        supportedVoiceAssistantApplications: List<VoiceAssistantApplication>,
        selectedButtonControlOption: ButtonControlOption?,
        fromChina: Boolean,
        googleBistoConnected: Boolean,
        hasGooglePlayServices: Boolean,
        isAlexaAMAInstalled: Boolean,
        isAlexaAuthenticationNeeded: Boolean,
        onSystemDefaultTileClicked: Effect,
        onGoogleBistoTileClicked: Effect,
        onAlexaTileClicked: Effect,
        onAlexaLegacyTileClicked: Effect,
        isLEAudioDevice: Boolean?
    ): List<TileCellData> {
        val tileCellDataList = mutableListOf<TileCellData>()
        supportedVoiceAssistantApplications.forEach { voiceAssistantApplication ->
            when (voiceAssistantApplication) {
                VoiceAssistantApplication.SYSTEM_DEFAULT -> {
                    // activated is false only when isLEAudioDevice is exactly true. A null value
                    // counts as not LE Audio, so null and false both give an activated tile.
                    tileCellDataList.add(
                        createSystemDefaultTile(
                            title = voiceAssistantResources.voiceAssistantSystemDefault,
                            subTitle = voiceAssistantResources.vaNotInstalledCaption,
                            selectedButtonControlOption = selectedButtonControlOption,
                            onTileClicked = { onSystemDefaultTileClicked.invoke() },
                            enabled = isLEAudioDevice == null || !isLEAudioDevice
                        )
                    )
                }

                VoiceAssistantApplication.GOOGLE_BISTO -> {
                    // The Google tile is dropped entirely in China or without Google Play
                    // services. For example, fromChina=false with hasGooglePlayServices=false adds
                    // no tile.
                    if (!fromChina && hasGooglePlayServices) {
                        // The Google Assistant tile is always listed first
                        tileCellDataList.add(
                            0,
                            createGoogleBistoTile(
                                googleBistoConnected = googleBistoConnected,
                                title = voiceAssistantResources.googleAssistantSetting,
                                subTitle = voiceAssistantResources.vaNotActivatedErrorCaption,
                                selectedButtonControlOption = selectedButtonControlOption,
                                onTileClicked = { onGoogleBistoTileClicked.invoke() }
                            )
                        )
                    }
                }

                VoiceAssistantApplication.ALEXAAMA -> {
                    // This equals !fromChina || isAlexaAMAInstalled, so the AMA tile is hidden
                    // only in China when the app is missing. Outside China it is always listed,
                    // disabled if the app is not installed.
                    if (!(fromChina && !isAlexaAMAInstalled)) {
                        tileCellDataList.add(
                            createAlexaTile(
                                isAlexaAMAInstalled = isAlexaAMAInstalled,
                                title = voiceAssistantResources.alexaAssistantSetting,
                                subTitle = voiceAssistantResources.vaNotInstalledCaption,
                                selectedButtonControlOption = selectedButtonControlOption,
                                onTileClicked = { onAlexaTileClicked.invoke() }
                            )
                        )
                    }
                }

                VoiceAssistantApplication.ALEXA -> {
                    // The legacy Alexa tile is added without any region check, unlike the Google
                    // and AMA tiles.
                    tileCellDataList.add(
                        createAlexaLegacyTile(
                            isAlexaAuthenticationNeeded = isAlexaAuthenticationNeeded,
                            title = voiceAssistantResources.alexaAssistantSetting,
                            subTitle = voiceAssistantResources.vaNotLoggedInCaption,
                            selectedButtonControlOption = selectedButtonControlOption,
                            onTileClicked = { onAlexaLegacyTileClicked.invoke() }
                        )
                    )
                }

                else -> {}
            }
        }
        // The mutable list is returned as a read-only List. Callers get the tiles in the final
        // order after any front insertion.
        return tileCellDataList
    }
}
