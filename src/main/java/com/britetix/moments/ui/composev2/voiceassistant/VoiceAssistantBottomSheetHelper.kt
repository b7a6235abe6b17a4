package com.britetix.moments.ui.composev2.voiceassistant

object VoiceAssistantBottomSheetHelper {

    /**
     * Maps the sheet type to its labels and the event fired by the primary button; any type not
     * listed, such as NONE, gets an empty sheet.
     */
    fun createBottomSheetContent(uiState: VoiceAssistantUiState): BottomSheetData {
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
                // Empty texts with NoneEvent, so the primary button triggers nothing.
                createEmptyBottomSheetData()
            }
        }
    }

    /**
     * Shares its labels and event with the Spotify deeplink sheet; only the title and body source
     * differ.
     */
    private fun createGoogleBistoDeeplinkActivationBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        primaryButtonLabel = uiState.voiceAssistantResources.vaSetUpBistoBtn,
        secondaryButtonLabel = uiState.voiceAssistantResources.vaBtnNotNow,
        title = uiState.voiceAssistantResources.vaGoogleActivateDeeplinkHdr,
        body = uiState.voiceAssistantResources.vaActivateGoogleBistoDeeplinkTxt,
        resultEvent = ButtonEvent.StartBistoDeeplinkActivationFlow,
    )

    /**
     * Differs from the BISTO sheet only in its body text; both open the FAQ and show "not now" as
     * a text button.
     */
    private fun createGoogleBistoGenericBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        primaryButtonLabel = uiState.voiceAssistantResources.commonViewFaq,
        secondaryButtonLabel = uiState.voiceAssistantResources.vaBtnNotNow,
        title = uiState.voiceAssistantResources.vaGoogleNotConnectedHdr,
        body = uiState.voiceAssistantResources.vaActivateGoogleBistoGenericTxt,
        resultEvent = ButtonEvent.ShowBistoFaqInstructionsEvent,
        showSecondaryButtonAsText = true,
    )

    private fun createGoogleBistoBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        primaryButtonLabel = uiState.voiceAssistantResources.commonViewFaq,
        secondaryButtonLabel = uiState.voiceAssistantResources.vaBtnNotNow,
        title = uiState.voiceAssistantResources.vaGoogleNotConnectedHdr,
        body = uiState.voiceAssistantResources.vaActivateGoogleBistoStepsTxt,
        resultEvent = ButtonEvent.ShowBistoFaqInstructionsEvent,
        showSecondaryButtonAsText = true,
    )

    private fun createAlexaBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        primaryButtonLabel = uiState.voiceAssistantResources.vaGoToGooglePlay,
        secondaryButtonLabel = uiState.voiceAssistantResources.commonCancelBtn,
        title = uiState.voiceAssistantResources.vaGetAlexa,
        body = uiState.voiceAssistantResources.vaToUseGetAlexa,
        resultEvent = ButtonEvent.OpenAlexaInPlayStoreEvent,
    )

    /**
     * The login sheet has no body, only the connection error title.
     */
    private fun createAlexaLoginBottomSheetData(uiState: VoiceAssistantUiState) = BottomSheetData(
        primaryButtonLabel = uiState.voiceAssistantResources.vaAlexaLoginBtn,
        secondaryButtonLabel = uiState.voiceAssistantResources.commonCancelBtn,
        title = uiState.voiceAssistantResources.vaAlexaConnectionErrorHdr,
        body = null,
        resultEvent = ButtonEvent.StartAlexaLoginFlow,
    )

    /**
     * Null or any other option gives an empty name, which is then placed into the Spotify texts
     * and button label as is.
     */
    private fun getVoiceAssistantString(voiceAssistant: ButtonControlOption?) = when (voiceAssistant) {
        ButtonControlOption.ALEXA_AMA -> VoiceAssistantResourceHelper.voiceAssistantResources.amazonAlexa
        ButtonControlOption.GOOGLE_BISTO -> VoiceAssistantResourceHelper.voiceAssistantResources.googleAssistant
        ButtonControlOption.SYSTEM_DEFAULT -> VoiceAssistantResourceHelper.voiceAssistantResources.androidDefault
        else -> ""
    }

    private fun createDisableSpotifyBottomSheetData(uiState: VoiceAssistantUiState): BottomSheetData {
        // The same assistant name goes into both the body and the primary button label.
        val voiceAssistantString = getVoiceAssistantString(uiState.clickedVoiceAssistant)
        return BottomSheetData(
            title = uiState.voiceAssistantResources.vaEnableVaDisableSpotifyHdr,
            body = VoiceAssistantResourceHelper.getVaEnableVaDisableSpotifyTxt(voiceAssistantString),
            primaryButtonLabel = VoiceAssistantResourceHelper.getVaEnableVaBtn(voiceAssistantString),
            secondaryButtonLabel = uiState.voiceAssistantResources.commonCancelBtn,
            resultEvent = when (uiState.clickedVoiceAssistant) {
                // The event follows the clicked assistant; null, SYSTEM_DEFAULT and any other
                // option all fall back to the default event.
                ButtonControlOption.GOOGLE_BISTO -> ButtonEvent.DisableSpotifyFromBistoEvent
                ButtonControlOption.ALEXA_AMA -> ButtonEvent.DisableSpotifyFromAlexaEvent
                else -> ButtonEvent.DisableSpotifyFromDefaultEvent
            },
        )
    }

    /**
     * Keeps the Bisto deeplink labels and event but names the clicked assistant in the body text.
     */
    private fun createDisableSpotifyBottomSheetWithBistoData(uiState: VoiceAssistantUiState): BottomSheetData {
        return BottomSheetData(
            title = uiState.voiceAssistantResources.vaGoogleActivateDeeplinkHdr,
            body = VoiceAssistantResourceHelper.getVaEnableVaDisableSpotifyBistoDeeplinkTxt(getVoiceAssistantString(uiState.clickedVoiceAssistant)),
            primaryButtonLabel = uiState.voiceAssistantResources.vaSetUpBistoBtn,
            secondaryButtonLabel = uiState.voiceAssistantResources.vaBtnNotNow,
            resultEvent = ButtonEvent.StartBistoDeeplinkActivationFlow,
        )
    }

    private fun createEmptyBottomSheetData() = BottomSheetData(
        title = "",
        body = "",
        primaryButtonLabel = "",
        secondaryButtonLabel = "",
        resultEvent = ButtonEvent.NoneEvent,
    )
}
