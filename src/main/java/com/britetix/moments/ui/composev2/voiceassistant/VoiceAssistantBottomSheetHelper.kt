/*
 * Turns the sheet type in a VoiceAssistantUiState into the texts and button event of a bottom
 * sheet. Most texts come straight from uiState.voiceAssistantResources. The two Spotify sheets
 * instead build their wording through VoiceAssistantResourceHelper, inserting the display name of
 * the assistant the user clicked. Any type without its own branch yields an empty sheet whose
 * button does nothing.
 */
package com.britetix.moments.ui.composev2.voiceassistant

object VoiceAssistantBottomSheetHelper {

    fun createBottomSheetContent(uiState: VoiceAssistantUiState): BottomSheetData {
        // Seven types have a branch; ALEXA, not ALEXA_LOGIN, produces the login sheet, and
        // ALEXA_LOGIN, NONE and the permission, wizard and other Alexa types fall to the empty
        // sheet.
        return when (uiState.bottomSheetType) {
            VoiceAssistantBottomSheetType.BISTO_GENERIC -> createGoogleBistoGenericBottomSheetData(
                uiState,
            )
            VoiceAssistantBottomSheetType.BISTO -> createGoogleBistoBottomSheetData(
                uiState,
            )
            VoiceAssistantBottomSheetType.ALEXA_AMA -> createAlexaBottomSheetData(
                uiState,
            )
            VoiceAssistantBottomSheetType.SPOTIFY -> createDisableSpotifyBottomSheetData(
                uiState,
            )
            VoiceAssistantBottomSheetType.BISTO_DEEPLINK -> createGoogleBistoDeeplinkActivationBottomSheetData(
                uiState,
            )
            VoiceAssistantBottomSheetType.SPOTIFY_DEEPLINK -> createDisableSpotifyBottomSheetWithBistoData(
                uiState,
            )
            VoiceAssistantBottomSheetType.ALEXA -> createAlexaLoginBottomSheetData(
                uiState,
            )
            else -> {
                createEmptyBottomSheetData()
            }
        }
    }

    /**
     * Shares its header, buttons and event with the Spotify-with-Bisto sheet; only the body text
     * differs.
     */
    private fun createGoogleBistoDeeplinkActivationBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        buttonPositiveText = uiState.voiceAssistantResources.vaSetUpBistoBtn,
        buttonNegativeText = uiState.voiceAssistantResources.vaBtnNotNow,
        headerText = uiState.voiceAssistantResources.vaGoogleActivateDeeplinkHdr,
        contentText = uiState.voiceAssistantResources.vaActivateGoogleBistoDeeplinkTxt,
        buttonEvent = ButtonEvent.StartBistoDeeplinkActivationFlow,
    )

    /**
     * Same as the BISTO sheet except for the body text, generic here versus steps there.
     */
    private fun createGoogleBistoGenericBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        buttonPositiveText = uiState.voiceAssistantResources.commonViewFaq,
        buttonNegativeText = uiState.voiceAssistantResources.vaBtnNotNow,
        headerText = uiState.voiceAssistantResources.vaGoogleNotConnectedHdr,
        contentText = uiState.voiceAssistantResources.vaActivateGoogleBistoGenericTxt,
        buttonEvent = ButtonEvent.ShowBistoFaqInstructionsEvent,
    )

    private fun createGoogleBistoBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        buttonPositiveText = uiState.voiceAssistantResources.commonViewFaq,
        buttonNegativeText = uiState.voiceAssistantResources.vaBtnNotNow,
        headerText = uiState.voiceAssistantResources.vaGoogleNotConnectedHdr,
        contentText = uiState.voiceAssistantResources.vaActivateGoogleBistoStepsTxt,
        buttonEvent = ButtonEvent.ShowBistoFaqInstructionsEvent,
    )

    private fun createAlexaBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        buttonPositiveText = uiState.voiceAssistantResources.vaGoToGooglePlay,
        buttonNegativeText = uiState.voiceAssistantResources.commonCancelBtn,
        headerText = uiState.voiceAssistantResources.vaGetAlexa,
        contentText = uiState.voiceAssistantResources.vaToUseGetAlexa,
        buttonEvent = ButtonEvent.OpenAlexaInPlayStoreEvent,
    )

    /**
     * No body text: the sheet shows only the connection error header and the login and cancel
     * buttons.
     */
    private fun createAlexaLoginBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        buttonPositiveText = uiState.voiceAssistantResources.vaAlexaLoginBtn,
        buttonNegativeText = uiState.voiceAssistantResources.commonCancelBtn,
        headerText = uiState.voiceAssistantResources.vaAlexaConnectionErrorHdr,
        contentText = null,
        buttonEvent = ButtonEvent.StartAlexaLoginFlow,
    )

    /**
     * Names come from VoiceAssistantResourceHelper rather than from uiState, and a null or
     * unlisted option gives an empty string, so the formatted texts then carry no assistant name.
     */
    private fun getVoiceAssistantString(voiceAssistant: ButtonControlOption?) = when (voiceAssistant) {
        ButtonControlOption.ALEXA_AMA -> VoiceAssistantResourceHelper.getVoiceAssistantResources().amazonAlexa
        ButtonControlOption.GOOGLE_BISTO -> VoiceAssistantResourceHelper.getVoiceAssistantResources().googleAssistant
        ButtonControlOption.SYSTEM_DEFAULT -> VoiceAssistantResourceHelper.getVoiceAssistantResources().androidDefault
        else -> ""
    }

    /**
     * Example: clicking GOOGLE_BISTO inserts the googleAssistant name into both the body and the
     * positive button, and the button sends DisableSpotifyFromBistoEvent.
     */
    private fun createDisableSpotifyBottomSheetData(uiState: VoiceAssistantUiState): BottomSheetData {
        val voiceAssistantString = getVoiceAssistantString(uiState.clickedVoiceAssistant)
        return BottomSheetData(
            headerText = uiState.voiceAssistantResources.vaEnableVaDisableSpotifyHdr,
            contentText = VoiceAssistantResourceHelper.getVaEnableVaDisableSpotifyTxt(voiceAssistantString),
            buttonPositiveText = VoiceAssistantResourceHelper.getVaEnableVaBtn(voiceAssistantString),
            buttonNegativeText = uiState.voiceAssistantResources.commonCancelBtn,
            buttonEvent = when (uiState.clickedVoiceAssistant) {
                ButtonControlOption.GOOGLE_BISTO -> ButtonEvent.DisableSpotifyFromBistoEvent
                // SYSTEM_DEFAULT, null and any other option all map to the default event below.
                ButtonControlOption.ALEXA_AMA -> ButtonEvent.DisableSpotifyFromAlexaEvent
                else -> ButtonEvent.DisableSpotifyFromDefaultEvent
            },
        )
    }

    /**
     * Leads from disabling Spotify into Bisto deeplink activation, so its button starts the same
     * flow as the BISTO_DEEPLINK sheet.
     */
    private fun createDisableSpotifyBottomSheetWithBistoData(uiState: VoiceAssistantUiState): BottomSheetData {
        return BottomSheetData(
            headerText = uiState.voiceAssistantResources.vaGoogleActivateDeeplinkHdr,
            contentText = VoiceAssistantResourceHelper.getVaEnableVaDisableSpotifyBistoDeeplinkTxt(getVoiceAssistantString(uiState.clickedVoiceAssistant)),
            buttonPositiveText = uiState.voiceAssistantResources.vaSetUpBistoBtn,
            buttonNegativeText = uiState.voiceAssistantResources.vaBtnNotNow,
            buttonEvent = ButtonEvent.StartBistoDeeplinkActivationFlow,
        )
    }

    /**
     * Fallback for unhandled types; NoneEvent marks that the button has no action.
     */
    private fun createEmptyBottomSheetData() = BottomSheetData(
        headerText = "",
        contentText = "",
        buttonPositiveText = "",
        buttonNegativeText = "",
        buttonEvent = ButtonEvent.NoneEvent,
    )
}
