/*
 * Gathers the single voice assistant strings into one SingleVoiceAssistantResources value and
 * formats the use-voice-assistant description. Each member comes in two forms: a plain one
 * resolved through getString, and a composable ForTest one resolved through stringResource, which
 * can only be called from inside a composable. Both builders fill the same eighteen fields from
 * the same string ids, so the two must be changed together when a field is added or removed.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SingleVoiceAssistantResourceHelper {

    /**
     * This getter has no backing field, so every read builds a new instance and looks up all
     * eighteen strings again; nothing is cached between reads.
     */
    val singleVoiceAssistantResources: SingleVoiceAssistantResources get() {
        return SingleVoiceAssistantResources(
            commonVoiceAssistant = getString(R.string.common_voice_assistant),
            vaCommonDescriptionTxt = getString(R.string.va_common_description_txt),
            vaDisableVaEnableSpotifyHdr = getString(R.string.va_disable_va_enable_spotify_hdr),
            vaEnableVaDisableSpotifyHdr = getString(R.string.va_enable_va_disable_spotify_hdr),
            vaInstallSpotifyHdr = getString(R.string.va_install_spotify_hdr),
            vaInstallSpotifyTxt = getString(R.string.va_install_spotify_txt),
            vaGoToGooglePlay = getString(R.string.va_go_to_google_play),
            commonCancelBtn = getString(R.string.common_cancel_btn),
            commonRLEarbudLowercase = getString(R.string.common_r_l_earbud_lowercase),
            commonLEarbudLowercase = getString(R.string.common_l_earbud_lowercase),
            commonREarbudLowercase = getString(R.string.common_r_earbud_lowercase),
            butConfigSinglePress = getString(R.string.but_config_single_press),
            butConfigDoublePress = getString(R.string.but_config_double_press),
            butConfigTriplePress = getString(R.string.but_config_triple_press),
            vaUseVaNoBtnCtrlTxt = getString(R.string.va_use_va_no_btn_ctrl_txt),
            goToMc = getString(R.string.go_to_mc),
            vaUseVaHdr = getString(R.string.va_use_va_hdr),
            commonOkBtn = getString(R.string.common_ok_btn),

        )
    }

    @Composable
    fun getSingleVoiceAssistantResourcesForTest(): SingleVoiceAssistantResources {
        // Reads the same ids in the same order as the getter above, but stringResource takes them
        // from the resources of the current composition rather than through getString.
        return SingleVoiceAssistantResources(
            commonVoiceAssistant = stringResource(R.string.common_voice_assistant),
            vaCommonDescriptionTxt = stringResource(R.string.va_common_description_txt),
            vaDisableVaEnableSpotifyHdr = stringResource(R.string.va_disable_va_enable_spotify_hdr),
            vaEnableVaDisableSpotifyHdr = stringResource(R.string.va_enable_va_disable_spotify_hdr),
            vaInstallSpotifyHdr = stringResource(R.string.va_install_spotify_hdr),
            vaInstallSpotifyTxt = stringResource(R.string.va_install_spotify_txt),
            vaGoToGooglePlay = stringResource(R.string.va_go_to_google_play),
            commonCancelBtn = stringResource(R.string.common_cancel_btn),
            commonRLEarbudLowercase = stringResource(R.string.common_r_l_earbud_lowercase),
            commonLEarbudLowercase = stringResource(R.string.common_l_earbud_lowercase),
            commonREarbudLowercase = stringResource(R.string.common_r_earbud_lowercase),
            butConfigSinglePress = stringResource(R.string.but_config_single_press),
            butConfigDoublePress = stringResource(R.string.but_config_double_press),
            butConfigTriplePress = stringResource(R.string.but_config_triple_press),
            vaUseVaNoBtnCtrlTxt = stringResource(R.string.va_use_va_no_btn_ctrl_txt),
            goToMc = stringResource(R.string.go_to_mc),
            vaUseVaHdr = stringResource(R.string.va_use_va_hdr),
            commonOkBtn = stringResource(R.string.common_ok_btn),

        )
    }

    /**
     * Formats va_use_va_txt with productName as the first format argument and voiceAssistantString
     * as the second, and returns the resulting String.
     */
    fun getUseVoiceAssistantDescription(
        productName: String,
        voiceAssistantString: String,
    ) = getString(R.string.va_use_va_txt, productName, voiceAssistantString)

    /**
     * Gives the same formatted text as getUseVoiceAssistantDescription but through stringResource,
     * so it must run during composition; callers pass the two arguments in the same order as the
     * plain version.
     */
    @Composable
    fun getUseVoiceAssistantDescriptionForTest(
        productName: String,
        voiceAssistantString: String,
    ) = stringResource(R.string.va_use_va_txt, productName, voiceAssistantString)
}
