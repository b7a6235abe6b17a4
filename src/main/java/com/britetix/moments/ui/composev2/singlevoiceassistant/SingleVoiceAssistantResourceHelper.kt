package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object SingleVoiceAssistantResourceHelper {

    /**
     * A getter, not a stored value: every access calls getString again and builds a fresh
     * SingleVoiceAssistantResources, so no strings are cached across reads.
     */
    val singleVoiceAssistantResources: SingleVoiceAssistantResources get() {
        return SingleVoiceAssistantResources(
            voiceAssistantString = getString(R.string.common_voice_assistant),
            useVoiceAssistantDescription = getString(R.string.va_common_description_txt),
            disableVoiceAssistantEnableSpotifyDialogTitle = getString(R.string.va_disable_va_enable_spotify_hdr),
            enableVoiceAssistantDisableSpotifyDialogTitle = getString(R.string.va_enable_va_disable_spotify_hdr),
            noSpotifyDialogTitle = getString(R.string.va_install_spotify_hdr),
            noSpotifyDialogDescription = getString(R.string.va_install_spotify_txt),
            noSpotifyDialogPositiveText = getString(R.string.va_go_to_google_play),
            noSpotifyDialogNegativeText = getString(R.string.common_cancel_btn),
            twoEarbudsVA = getString(R.string.common_r_l_earbud_lowercase),
            leftEarbudVA = getString(R.string.common_l_earbud_lowercase),
            rightEarbudVA = getString(R.string.common_r_earbud_lowercase),
            singlePressVA = getString(R.string.but_config_single_press),
            doublePressVA = getString(R.string.but_config_double_press),
            triplePressVA = getString(R.string.but_config_triple_press),
            noButtonControlDescriptionVA = getString(R.string.va_use_va_no_btn_ctrl_txt),
            advancedSettingsVA = getString(R.string.go_to_mc),
            useVoiceAssistantDescriptionTitleVA = getString(R.string.va_use_va_hdr),
            appReopenDialogPositiveBtn = getString(R.string.common_ok_btn),

        )
    }

    /**
     * Mirror of singleVoiceAssistantResources that reads through stringResource, so it can only be
     * called from a composable. Keep both field lists identical, or the two paths will show
     * different text.
     */
    @Composable
    fun getSingleVoiceAssistantResourcesForTest(): SingleVoiceAssistantResources {
        return SingleVoiceAssistantResources(
            voiceAssistantString = stringResource(R.string.common_voice_assistant),
            useVoiceAssistantDescription = stringResource(R.string.va_common_description_txt),
            disableVoiceAssistantEnableSpotifyDialogTitle = stringResource(R.string.va_disable_va_enable_spotify_hdr),
            enableVoiceAssistantDisableSpotifyDialogTitle = stringResource(R.string.va_enable_va_disable_spotify_hdr),
            noSpotifyDialogTitle = stringResource(R.string.va_install_spotify_hdr),
            noSpotifyDialogDescription = stringResource(R.string.va_install_spotify_txt),
            noSpotifyDialogPositiveText = stringResource(R.string.va_go_to_google_play),
            noSpotifyDialogNegativeText = stringResource(R.string.common_cancel_btn),
            twoEarbudsVA = stringResource(R.string.common_r_l_earbud_lowercase),
            leftEarbudVA = stringResource(R.string.common_l_earbud_lowercase),
            rightEarbudVA = stringResource(R.string.common_r_earbud_lowercase),
            singlePressVA = stringResource(R.string.but_config_single_press),
            doublePressVA = stringResource(R.string.but_config_double_press),
            triplePressVA = stringResource(R.string.but_config_triple_press),
            noButtonControlDescriptionVA = stringResource(R.string.va_use_va_no_btn_ctrl_txt),
            advancedSettingsVA = stringResource(R.string.go_to_mc),
            useVoiceAssistantDescriptionTitleVA = stringResource(R.string.va_use_va_hdr),
            appReopenDialogPositiveBtn = stringResource(R.string.common_ok_btn),

        )
    }

    /**
     * va_use_va_txt takes two format arguments in this order: productName first, then
     * voiceAssistantString. Swapping the parameters swaps them in the sentence.
     */
    fun getUseVoiceAssistantDescription(
        productName: String,
        voiceAssistantString: String,
    ) = getString(R.string.va_use_va_txt, productName, voiceAssistantString)

    /**
     * Composable counterpart of getUseVoiceAssistantDescription, with the same string and argument
     * order.
     */
    @Composable
    fun getUseVoiceAssistantDescriptionForTest(
        productName: String,
        voiceAssistantString: String,
    ) = stringResource(R.string.va_use_va_txt, productName, voiceAssistantString)
}
