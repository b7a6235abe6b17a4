/*
 * Turns the voice assistant string resources into display text, either as single formatted
 * messages or as one VoiceAssistantResources bundle. Most messages come in two forms. The
 * @Composable ones read through Compose's stringResource, so they can only be called during
 * composition. The plain ones go through the imported getString helper and work from ordinary
 * code. Each pair uses the same resource id and passes its arguments in the same order, and the
 * two bundle builders list the same ids in the same order, filling the VoiceAssistantResources
 * constructor by position.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

/**
 * A stateless singleton with no fields, so every call reads the resources again and nothing is
 * cached between calls or shared between the composable and plain functions.
 */
object VoiceAssistantResourceHelper {
    /**
     * Format arguments are positional: alexaText becomes the first format argument of
     * va_card_use_alexa_txt and connectedHeadsetAlexaText the second, the same as in
     * getUseAlexaDescription. Passing them the other way round swaps where they appear in the
     * output.
     */
    @Composable
    fun getUseAlexaDescriptionForTest(alexaText: String, connectedHeadsetAlexaText: String) =
        stringResource(R.string.va_card_use_alexa_txt, alexaText, connectedHeadsetAlexaText)

    /**
     * The parameter is named differently from productName in getGoogleBistoDescription, but both
     * fill the single format argument of va_card_use_bisto_txt, so only its position matters.
     */
    @Composable
    fun getGoogleBistoDescriptionForTest(googleAssistant: String) =
        stringResource(R.string.va_card_use_bisto_txt, googleAssistant)

    /**
     * The composable twin of getAlexaDisclaimerText. The alexa string is the only format argument.
     */
    @Composable
    fun getAlexaDisclaimerTextForTest(alexa: String) =
        stringResource(R.string.va_card_alexa_disclaimer_txt, alexa)

    /**
     * Uses the same resource and argument order as getUseVoiceAssistantDescription. Both bundle
     * builders read va_use_va_txt with no format arguments, so text with these two values filled
     * in comes only from this function or its plain twin.
     */
    @Composable
    fun getUseVoiceAssistantDescriptionForTest(alexaText: String, connectedHeadsetAlexaText: String) =
        stringResource(R.string.va_use_va_txt, alexaText, connectedHeadsetAlexaText)

    /**
     * The capitalised parameter name is only a label. The value is passed as the single format
     * argument, just as deviceModel is in getVaCardConnectionErrorText.
     */
    @Composable
    fun getVaCardConnectionErrorTextForTest(DeviceModel: String) =
        stringResource(R.string.va_card_connection_error_txt, DeviceModel)

    /**
     * Takes three positional arguments. For a template using %1$s, %2$s and %3$s, the call
     * ("Mode", "Assistant", "Headset") puts "Mode" in slot 1, "Assistant" in slot 2 and "Headset"
     * in slot 3. The plain getVaUseVaSingleBtnNotInCallTxt keeps the same order.
     */
    @Composable
    fun getVaUseVaSingleBtnNotInCallTxtForTest(
        soundModeButtonName: String,
        assistantName: String,
        productName: String
    ) =
        stringResource(R.string.va_use_va_single_btn_not_in_call_txt, soundModeButtonName, assistantName, productName)

    /**
     * Reads the same resource as getVaEnableVaDisableSpotifyTxt, whose parameter is named
     * deviceModel instead. Either way the value fills the single format slot.
     */
    @Composable
    fun getVaEnableVaDisableSpotifyTxtForTest(
        productName: String
    ) =
        stringResource(R.string.va_enable_va_disable_spotify_txt, productName)

    /**
     * The plain functions from here on take no part in composition, so they can be called from
     * non-UI code. Each passes its arguments straight to getString in the order received.
     * getDongleText and getVaEnableVaDisableSpotifyBistoDeeplinkTxt have no composable twin in
     * this object.
     */
    fun getDongleText(placeholder: String) = getString(R.string.va_card_dongle_txt, placeholder)
    fun getVaEnableVaDisableSpotifyTxt(deviceModel: String) = getString(R.string.va_enable_va_disable_spotify_txt, deviceModel)
    /**
     * Matches getUseVoiceAssistantDescriptionForTest in both resource id and argument order.
     */
    fun getUseVoiceAssistantDescription(alexaText: String, connectedHeadsetAlexaText: String) = getString(R.string.va_use_va_txt, alexaText, connectedHeadsetAlexaText)
    /**
     * The one argument fills the single slot of va_card_use_bisto_txt, the same template that
     * getGoogleBistoDescriptionForTest formats.
     */
    fun getGoogleBistoDescription(productName: String) = getString(R.string.va_card_use_bisto_txt, productName)
    fun getAlexaDisclaimerText(alexaText: String) = getString(R.string.va_card_alexa_disclaimer_txt, alexaText)
    fun getUseAlexaDescription(alexaText: String, connectedHeadsetAlexaText: String) = getString(R.string.va_card_use_alexa_txt, alexaText, connectedHeadsetAlexaText)
    fun getVaCardConnectionErrorText(deviceModel: String) = getString(R.string.va_card_connection_error_txt, deviceModel)
    /**
     * va_enable_va_btn takes the assistant's display text as its only argument.
     * getVaEnableVaBtnTest below reads the same id.
     */
    fun getVaEnableVaBtn(voiceAssistantText: String) = getString(R.string.va_enable_va_btn, voiceAssistantText)
    /**
     * Differs from getVaUseVaSingleBtn only in the resource id it reads. Both take the button
     * name, the assistant name and the product name, in that order.
     */
    fun getVaUseVaSingleBtnNotInCallTxt(soundModeButtonName: String, assistantName: String, productName: String) = getString(R.string.va_use_va_single_btn_not_in_call_txt, soundModeButtonName, assistantName, productName)
    fun getVaUseVaSingleBtn(soundModeButtonName: String, assistantName: String, productName: String) = getString(R.string.va_use_va_single_btn_txt, soundModeButtonName, assistantName, productName)
    /**
     * Reads va_activate_google_bisto_spotify_txt, not the va_enable_va_disable_spotify_txt
     * template that getVaEnableVaDisableSpotifyTxt uses, so the two functions format different
     * templates.
     */
    fun getVaEnableVaDisableSpotifyBistoDeeplinkTxt(connectedHeadsetGoogleAssistantText: String) = getString(R.string.va_activate_google_bisto_spotify_txt, connectedHeadsetGoogleAssistantText)

    /**
     * This composable twin, and the one after it, sit after the plain group but read the same ids
     * with the same argument order as getVaEnableVaBtn and getVaUseVaSingleBtn.
     */
    @Composable
    fun getVaEnableVaBtnTest(voiceAssistantText: String) = stringResource(R.string.va_enable_va_btn, voiceAssistantText)

    @Composable
    fun getVaUseVaSingleBtnTest(soundModeButtonName: String, assistantName: String, productName: String) =
        stringResource(R.string.va_use_va_single_btn_txt, soundModeButtonName, assistantName, productName)

    /**
     * Builds the whole text bundle for the screen in one pass of getString calls with no format
     * arguments. Template entries such as va_use_va_txt, va_card_use_alexa_txt and
     * va_use_va_single_btn_txt are therefore read without any values filled in.
     */
    fun getVoiceAssistantResources(): VoiceAssistantResources {
        // VoiceAssistantResources is filled by position, so each line must stay at the index of
        // its matching constructor parameter. Every argument is a String, so reordering two lines
        // still compiles but hands each field the other's text. Only a change in the number of
        // arguments fails the build. This list matches the one in
        // getVoiceAssistantResourcesForTest entry for entry, so changing one list without the
        // other makes the two bundles differ.
        return VoiceAssistantResources(
            getString(R.string.va_title),
            getString(R.string.va_use_va_hdr),
            getString(R.string.va_use_va_txt),
            getString(R.string.go_to_mc),
            getString(R.string.va_card_use_bisto_hdr),
            getString(R.string.va_card_use_bisto_txt),
            getString(R.string.va_right_backslash),
            getString(R.string.va_card_hey_google_hdr),
            getString(R.string.va_card_hey_google_txt),
            getString(R.string.va_activate_google_hdr),
            getString(R.string.va_activate_google_bisto_steps_txt),
            getString(R.string.va_activate_google_bisto_generic_txt),
            getString(R.string.va_card_alexa_voice_access_hdr),
            getString(R.string.va_card_alexa_voice_access_txt),
            getString(R.string.va_alexa_voice_access_setting),
            getString(R.string.va_card_use_alexa_hdr),
            getString(R.string.va_google_not_connected_hdr),
            getString(R.string.va_google_not_connected_hdr),
            getString(R.string.va_go_to_bisto_settings_btn),
            getString(R.string.va_activate_google_bisto_txt),
            getString(R.string.set_up_bisto_btn),
            getString(R.string.common_view_faq),
            getString(R.string.va_btn_not_now),
            getString(R.string.va_get_alexa),
            getString(R.string.va_to_use_get_alexa),
            getString(R.string.va_go_to_google_play),
            getString(R.string.common_cancel_btn),
            getString(R.string.va_use_va_no_btn_ctrl_txt),
            getString(R.string.va_card_alexa_disclaimer_hdr),
            getString(R.string.va_card_alexa_disclaimer_txt),
            getString(R.string.common_learn_more),
            getString(R.string.va_card_use_alexa_txt),
            getString(R.string.va_use_va_single_btn_txt),
            getString(R.string.common_sound_mode_button),
            getString(R.string.common_amazon_alexa),
            getString(R.string.common_voice_assistant),
            getString(R.string.common_press_hold),
            getString(R.string.va_card_dongle_hdr),
            getString(R.string.va_alexa_settings),
            getString(R.string.va_card_connection_error_txt),
            getString(R.string.va_use_va_single_btn_not_in_call_txt),
            getString(R.string.va_alexa_logout_btn),
            getString(R.string.va_alexa_login_btn),
            getString(R.string.va_alexa_connection_error_hdr),
            getString(R.string.common_r_l_earbud_lowercase),
            getString(R.string.common_l_earbud_lowercase),
            getString(R.string.common_r_earbud_lowercase),
            getString(R.string.but_config_single_press),
            getString(R.string.but_config_double_press),
            getString(R.string.but_config_triple_press),
            getString(R.string.voice_assistant_system_default),
            getString(R.string.va_not_installed_caption),
            getString(R.string.google_assistant_setting),
            getString(R.string.alexa_assistant_setting),
            getString(R.string.va_bisto_btn_ctrl_w_va_popup_hdr),
            getString(R.string.va_bisto_reboot_btn_ctrl_w_va_popup_txt),
            getString(R.string.common_reboot_btn),
            getString(R.string.va_enable_va_disable_spotify_hdr),
            getString(R.string.va_enable_va_disable_spotify_txt),
            getString(R.string.va_enable_va_btn),
            getString(R.string.android_default),
            getString(R.string.google_assistant),
            getString(R.string.amazon_alexa),
            getString(R.string.common_mute_voice_button),
            getString(R.string.va_card_no_volume_control_hdr),
            getString(R.string.va_card_bisto_no_volume_control_txt),
            getString(R.string.mc_press_hold),
            getString(R.string.va_not_activated_error_caption),
            getString(R.string.va_card_microphone_permission_hdr),
            getString(R.string.va_card_microphone_permission_txt),
            getString(R.string.va_card_alexa_alarm_permission_hdr),
            getString(R.string.va_card_alexa_alarm_permission_txt),
            getString(R.string.common_settings_btn),
            getString(R.string.va_not_logged_in_caption),
            getString(R.string.va_card_connection_error_hdr),
            getString(R.string.va_card_va_not_enabled_hdr),
            getString(R.string.va_card_not_enabled_generic_txt),
            getString(R.string.popup_bt_le_audio_setting_n_a_hdr),
            getString(R.string.popup_bt_le_audio_setting_n_a_txt),
            getString(R.string.common_dismiss_btn),
        )
    }

    /**
     * The composable version of the bundle. The stringResource calls read resources through the
     * composition, so this function can only run inside a composable. Because stringResource is
     * called with no format arguments, template entries such as va_card_connection_error_txt come
     * back as raw text with their placeholders still in place.
     */
    @Composable
    fun getVoiceAssistantResourcesForTest(): VoiceAssistantResources {
        // Every entry goes through stringResource except va_activate_google_bisto_steps_txt, which
        // is read with the plain getString helper. The order of the entries must stay the same as
        // in getVoiceAssistantResources, for the same positional reason.
        return VoiceAssistantResources(
            stringResource(R.string.va_title),
            stringResource(R.string.va_use_va_hdr),
            stringResource(R.string.va_use_va_txt),
            stringResource(R.string.go_to_mc),
            stringResource(R.string.va_card_use_bisto_hdr),
            stringResource(R.string.va_card_use_bisto_txt),
            stringResource(R.string.va_right_backslash),
            stringResource(R.string.va_card_hey_google_hdr),
            stringResource(R.string.va_card_hey_google_txt),
            stringResource(R.string.va_activate_google_hdr),
            getString(R.string.va_activate_google_bisto_steps_txt),
            stringResource(R.string.va_activate_google_bisto_generic_txt),
            stringResource(R.string.va_card_alexa_voice_access_hdr),
            stringResource(R.string.va_card_alexa_voice_access_txt),
            stringResource(R.string.va_alexa_voice_access_setting),
            stringResource(R.string.va_card_use_alexa_hdr),
            stringResource(R.string.va_google_not_connected_hdr),
            stringResource(R.string.va_google_not_connected_hdr),
            stringResource(R.string.va_go_to_bisto_settings_btn),
            stringResource(R.string.va_activate_google_bisto_txt),
            stringResource(R.string.set_up_bisto_btn),
            stringResource(R.string.common_view_faq),
            stringResource(R.string.va_btn_not_now),
            stringResource(R.string.va_get_alexa),
            stringResource(R.string.va_to_use_get_alexa),
            stringResource(R.string.va_go_to_google_play),
            stringResource(R.string.common_cancel_btn),
            stringResource(R.string.va_use_va_no_btn_ctrl_txt),
            stringResource(R.string.va_card_alexa_disclaimer_hdr),
            stringResource(R.string.va_card_alexa_disclaimer_txt),
            stringResource(R.string.common_learn_more),
            stringResource(R.string.va_card_use_alexa_txt),
            stringResource(R.string.va_use_va_single_btn_txt),
            stringResource(R.string.common_sound_mode_button),
            stringResource(R.string.common_amazon_alexa),
            stringResource(R.string.common_voice_assistant),
            stringResource(R.string.common_press_hold),
            stringResource(R.string.va_card_dongle_hdr),
            stringResource(R.string.va_alexa_settings),
            stringResource(R.string.va_card_connection_error_txt),
            stringResource(R.string.va_use_va_single_btn_not_in_call_txt),
            stringResource(R.string.va_alexa_logout_btn),
            stringResource(R.string.va_alexa_login_btn),
            stringResource(R.string.va_alexa_connection_error_hdr),
            stringResource(R.string.common_r_l_earbud_lowercase),
            stringResource(R.string.common_l_earbud_lowercase),
            stringResource(R.string.common_r_earbud_lowercase),
            stringResource(R.string.but_config_single_press),
            stringResource(R.string.but_config_double_press),
            stringResource(R.string.but_config_triple_press),
            stringResource(R.string.voice_assistant_system_default),
            stringResource(R.string.va_not_installed_caption),
            stringResource(R.string.google_assistant_setting),
            stringResource(R.string.alexa_assistant_setting),
            stringResource(R.string.va_bisto_btn_ctrl_w_va_popup_hdr),
            stringResource(R.string.va_bisto_reboot_btn_ctrl_w_va_popup_txt),
            stringResource(R.string.common_reboot_btn),
            stringResource(R.string.va_enable_va_disable_spotify_hdr),
            stringResource(R.string.va_enable_va_disable_spotify_txt),
            stringResource(R.string.va_enable_va_btn),
            stringResource(R.string.android_default),
            stringResource(R.string.google_assistant),
            stringResource(R.string.amazon_alexa),
            stringResource(R.string.common_mute_voice_button),
            stringResource(R.string.va_card_no_volume_control_hdr),
            stringResource(R.string.va_card_bisto_no_volume_control_txt),
            stringResource(R.string.mc_press_hold),
            stringResource(R.string.va_not_activated_error_caption),
            stringResource(R.string.va_card_microphone_permission_hdr),
            stringResource(R.string.va_card_microphone_permission_txt),
            stringResource(R.string.va_card_alexa_alarm_permission_hdr),
            stringResource(R.string.va_card_alexa_alarm_permission_txt),
            stringResource(R.string.common_settings_btn),
            stringResource(R.string.va_not_logged_in_caption),
            stringResource(R.string.va_card_connection_error_hdr),
            stringResource(R.string.va_card_va_not_enabled_hdr),
            stringResource(R.string.va_card_not_enabled_generic_txt),
            stringResource(R.string.popup_bt_le_audio_setting_n_a_hdr),
            stringResource(R.string.popup_bt_le_audio_setting_n_a_txt),
            stringResource(R.string.common_dismiss_btn),
        )
    }
}
