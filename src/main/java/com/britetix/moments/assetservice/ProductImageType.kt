/*
 * Enumerates the product image kinds, each with the identifier string that is embedded in asset
 * names and sent to analytics. The companion maps a stored key back to an entry, assigns each
 * entry its asset group, and picks the size suffix used in placeholder names. Both when
 * expressions are used as values and list the entries exhaustively, so a new entry will not
 * compile until it is added to getGroup and getPlaceholderSize.
 */
package com.britetix.moments.assetservice

enum class ProductImageType(val identifier: String) {
    ANC_ILLUSTRATION("anc_illustration"),
    BASIC("basic"),
    BASIC_MONO_LEFT_BUTTON("basic_mono_left_button"),
    BASIC_MONO_RIGHT_BUTTON("basic_mono_right_button"),
    BASIC_SOLO_LEFT_EAR("basic_solo_left_ear"),
    BASIC_SOLO_RIGHT_EAR("basic_solo_right_ear"),
    BUTTON_BOTH("button_both"),
    BUTTON_LEFT("button_left"),
    BUTTON_RIGHT("button_right"),
    CONNECTING("connecting"),
    CONNECTING_KEEP_OUTSIDE("connecting_keep_outside"),
    FWU_CASE("fwu_case"),
    FWU_START("fwu_start"),
    HT_ILLUSTRATION("ht_illustration"),
    LIST_IMAGE("list_image"),
    MICROPHONE_QUALITY_INDICATOR("microphone_quality_indicator"),
    /**
     * Shares its identifier with QSG_MS_TEAMS_CERTIFIED_IMAGE; because it is declared first, it is
     * the entry that from returns for that key.
     */
    MICROSOFT_TEAMS_CERTIFIED("microsoft_teams_certified"),
    PAIR_LIGHT("pair_light"),
    PAIR_PRESENTATION("pair_presentation"),
    PAIR_START("pair_start"),
    PAIR_TAKE_OUT("pair_take_out"),
    PRESENTATION("presentation"),
    QSG("qsg"),
    QSG_BOOM_ARM("qsg_boom_arm"),
    QSG_BT_ADAPTER("qsg_bt_adapter"),
    QSG_BUTTON("qsg_button"),
    QSG_BUTTON_BATTERY("qsg_button_battery"),
    QSG_BUTTON_CALL_ACCEPT("qsg_button_call_accept"),
    QSG_BUTTON_CALL_END("qsg_button_call_end"),
    QSG_BUTTON_MFB("qsg_button_mfb"),
    QSG_BUTTON_ON_OFF("qsg_button_on_off"),
    QSG_BUTTON_PAIR_LIGHT("qsg_button_pair_light"),
    QSG_BUTTON_PLAY_PAUSE("qsg_button_play_pause"),
    QSG_BUTTON_RESET("qsg_button_reset"),
    QSG_BUTTON_SOUND_MODE("qsg_button_sound_mode"),
    QSG_BUTTON_TEAMS("qsg_button_teams"),
    QSG_BUTTON_VOICE("qsg_button_voice"),
    QSG_BUTTON_VOLUME("qsg_button_volume"),
    QSG_CASE("qsg_case"),
    QSG_CHARGING("qsg_charging"),
    QSG_EARGEL_POSITION("qsg_eargel_position"),
    QSG_FITTING("qsg_fitting"),
    QSG_HOTSPOTS("qsg_hotspots"),
    QSG_LED("qsg_led"),
    QSG_MOUNTING_EARGELS("qsg_mounting_eargels"),
    /**
     * Has the same identifier as MICROSOFT_TEAMS_CERTIFIED, so from never returns this entry. The
     * two differ only in placeholder suffix: _236x126 here versus an empty suffix there.
     */
    QSG_MS_TEAMS_CERTIFIED_IMAGE("microsoft_teams_certified"),
    QSG_WEARING_STYLE("qsg_wearing_style"),
    SOUNDWAVE_ILLUSTRATION("soundwave_illustration"),
    TEAMS_DONGLE("teams_dongle"),
    WEARING_DETECTION_BOTH_OK("wearing_detection_both_ok"),
    WEARING_DETECTION_LEFT_OK("wearing_detection_left_ok"),
    WEARING_DETECTION_NONE_OK("wearing_detection_none_ok"),
    WEARING_DETECTION_RIGHT_OK("wearing_detection_right_ok");

    companion object {
        /**
         * Linear scan in declaration order that returns the first match; a null or unknown key
         * gives null. For example, "qsg_led" gives QSG_LED.
         */
        fun from(imageTypeKey: String?): ProductImageType? {
            for (element in values()) {
                if (element.identifier == imageTypeKey) return element
            }
            return null
        }

        /**
         * Every entry maps to PRODUCT, so every built name starts with product_.
         */
        fun getGroup(type: ProductImageType): AssetGroup {
            return when (type) {
                ANC_ILLUSTRATION,
                BASIC,
                BASIC_MONO_LEFT_BUTTON,
                BASIC_MONO_RIGHT_BUTTON,
                BASIC_SOLO_LEFT_EAR,
                BASIC_SOLO_RIGHT_EAR,
                BUTTON_BOTH,
                BUTTON_LEFT,
                BUTTON_RIGHT,
                CONNECTING,
                CONNECTING_KEEP_OUTSIDE,
                FWU_CASE,
                FWU_START,
                MICROPHONE_QUALITY_INDICATOR,
                MICROSOFT_TEAMS_CERTIFIED,
                HT_ILLUSTRATION,
                LIST_IMAGE,
                PAIR_LIGHT,
                PAIR_PRESENTATION,
                PAIR_START,
                PAIR_TAKE_OUT,
                QSG,
                QSG_LED,
                QSG_BUTTON,
                QSG_BUTTON_BATTERY,
                QSG_BUTTON_CALL_ACCEPT,
                QSG_BUTTON_CALL_END,
                QSG_BUTTON_MFB,
                QSG_BUTTON_ON_OFF,
                QSG_BUTTON_PAIR_LIGHT,
                QSG_BUTTON_PLAY_PAUSE,
                QSG_BUTTON_RESET,
                QSG_BUTTON_SOUND_MODE,
                QSG_BUTTON_TEAMS,
                QSG_BUTTON_VOICE,
                QSG_BUTTON_VOLUME,
                QSG_CASE,
                QSG_CHARGING,
                QSG_FITTING,
                QSG_HOTSPOTS,
                QSG_WEARING_STYLE,
                QSG_BOOM_ARM,
                QSG_MS_TEAMS_CERTIFIED_IMAGE,
                QSG_BT_ADAPTER,
                QSG_MOUNTING_EARGELS,
                QSG_EARGEL_POSITION,
                SOUNDWAVE_ILLUSTRATION,
                TEAMS_DONGLE,
                WEARING_DETECTION_BOTH_OK,
                WEARING_DETECTION_LEFT_OK,
                WEARING_DETECTION_NONE_OK,
                WEARING_DETECTION_RIGHT_OK,
                PRESENTATION -> AssetGroup.PRODUCT
            }
        }

        /**
         * Returns the suffix appended directly after the device type in placeholder names; every
         * non-empty value starts with an underscore.
         */
        fun getPlaceholderSize(type: ProductImageType): String {
            return when (type) {
                // For example, PAIR_START with device type T yields product_placeholder_T_375x280.
                PAIR_START,
                PAIR_LIGHT -> "_375x280"
                PAIR_PRESENTATION -> "_256x240"
                BASIC -> "_375x216"
                FWU_CASE,
                FWU_START,
                LIST_IMAGE,
                PAIR_TAKE_OUT,
                QSG_HOTSPOTS,
                WEARING_DETECTION_BOTH_OK,
                WEARING_DETECTION_LEFT_OK,
                WEARING_DETECTION_NONE_OK,
                WEARING_DETECTION_RIGHT_OK,
                PRESENTATION -> "_375x375"
                // Solo-ear entries put the side before the size, giving names like
                // product_placeholder_T_left_176x176.
                BASIC_SOLO_LEFT_EAR -> "_left_176x176"
                BASIC_SOLO_RIGHT_EAR -> "_right_176x176"
                ANC_ILLUSTRATION,
                BASIC_MONO_LEFT_BUTTON,
                BASIC_MONO_RIGHT_BUTTON,
                BUTTON_BOTH,
                BUTTON_LEFT,
                BUTTON_RIGHT,
                CONNECTING,
                CONNECTING_KEEP_OUTSIDE,
                HT_ILLUSTRATION,
                QSG_LED,
                QSG_BUTTON,
                QSG_BUTTON_MFB,
                QSG_BUTTON_ON_OFF,
                QSG_BUTTON_PAIR_LIGHT,
                QSG_BUTTON_PLAY_PAUSE,
                QSG_BUTTON_RESET,
                QSG_BUTTON_SOUND_MODE,
                QSG_BUTTON_TEAMS,
                QSG_BUTTON_VOICE,
                QSG_BUTTON_VOLUME,
                QSG_CASE,
                QSG_CHARGING,
                QSG_FITTING,
                QSG_WEARING_STYLE,
                QSG_BOOM_ARM,
                QSG_MOUNTING_EARGELS,
                QSG_EARGEL_POSITION,
                TEAMS_DONGLE -> "_375x200"
                SOUNDWAVE_ILLUSTRATION -> "_375x155"
                QSG_MS_TEAMS_CERTIFIED_IMAGE -> "_236x126"
                // Empty suffix, so the placeholder name ends with the device type:
                // product_placeholder_T for QSG, or product_placeholder_ when the device type is
                // empty.
                MICROPHONE_QUALITY_INDICATOR,
                QSG,
                QSG_BUTTON_BATTERY,
                QSG_BUTTON_CALL_ACCEPT,
                QSG_BUTTON_CALL_END,
                QSG_BT_ADAPTER,
                MICROSOFT_TEAMS_CERTIFIED -> ""
            }
        }
    }
}
