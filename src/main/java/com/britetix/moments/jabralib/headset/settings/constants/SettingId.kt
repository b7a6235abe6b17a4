/*
 * Maps headset setting identifiers to enum constants. Each constant carries one or more GUID
 * strings, and getSetting turns an incoming GUID back into the constant that lists it. Most GUIDs
 * are literals, while the button-gesture constants take theirs from the stringValue of
 * SdkSettingDefinitions.MyControls entries, so those ids are defined in one place. Lookups scan
 * constants in declaration order, so the order of entries decides which constant wins if two list
 * the same GUID.
 */
package com.britetix.moments.jabralib.headset.settings.constants

/**
 * Headset settings, each identified by one or more GUIDs.
 */
enum class SettingId(private vararg val guids: String) {
    ANC(guids = arrayOf("032952CB-CBF7-4732-87F6-06B53191BDE6")),
    AUTO_PAUSE_MUSIC_TRUE_WIRELESS(guids = arrayOf("229D1FD1-5016-40A8-9675-D80134E984BC")),
    AUTO_PAUSE_MUSIC_ON_EAR_DETECTION(guids = arrayOf("4B1105B5-C9E9-4F1F-AA3B-17582BBC55A0")),
    AUTO_PAUSE_MUSIC_MOTION_SENSOR(guids = arrayOf("8A45E437-B99C-4398-BA8B-B6A640124551")),
    /**
     * Two GUIDs map to this one setting, so getSetting returns AUTO_ANSWER_CALL for either string.
     */
    AUTO_ANSWER_CALL(
        guids =
            arrayOf(
                "469D2E31-B3C4-4FD4-94CC-5C96001BCF6D",
                "BF3096D0-A950-4274-9DBF-B6AC905E3A58",
            ),
    ),
    AUTO_ANSWER_CALL_BOOM_ARM(guids = arrayOf("50E08F91-93DA-4515-8BEC-D5F11C69446E")),
    AUTO_REJECT_CALL(guids = arrayOf("86F039E5-D0EA-4565-999A-4104C9C78842")),
    AUTO_SLEEP(guids = arrayOf("419276CA-500A-44E0-BAD0-71AF881D91E5")),
    BUTTON_SOUNDS(guids = arrayOf("5F7A9B26-4419-45DB-933D-4E1F57B2A656")),
    MUTE_REMINDER_TONE(guids = arrayOf("C00B56A2-FC1E-4657-B838-27710A1A74A6")),
    OPTIMISE_CALL_QUALITY(guids = arrayOf("A4D33889-8080-4E68-AAA6-57254507A96A")),
    CURRENT_LANGUAGE(guids = arrayOf("78A58E27-2C76-4D2C-BC9A-60CF22239009")),
    HEAR_THROUGH(guids = arrayOf("C8053D14-7091-4B9F-BC5A-E281F5B23C06")),
    HEAR_THROUGH_MODE(guids = arrayOf("F18DF68B-41A0-496C-A9FD-3FF33233C04D")),
    HEAR_THROUGH_LEVEL(guids = arrayOf("0F6FB976-1467-46D3-A8B0-4EC2394DF112")),
    /**
     * Either of these two GUIDs resolves to IN_CALL_AUDIO through getSetting.
     */
    IN_CALL_AUDIO(
        guids =
            arrayOf(
                "8DB4F65B-06CA-45FF-9014-66CCECE452C0",
                "1A665EE8-3532-4872-85A9-053312E41019",
            ),
    ),
    READOUT_GENERAL(guids = arrayOf("F3EB79ED-4130-412E-AAFF-AB70CFAF0F6D")),
    READOUT_CALLER_ID(guids = arrayOf("DBFF4EDC-C7AD-4BC5-A25F-B0CBDF983BCE")),
    SIDE_TONE(guids = arrayOf("178FFBA0-3BCB-4E5F-8FB6-AB75074851DC")),
    SIDE_TONE_LEVEL(guids = arrayOf("25C579A1-FEB3-4593-A363-0011D56778EE")),
    VIBRATION(guids = arrayOf("C1D77BCC-6C07-4893-A51E-C5BD55059CCB")),
    /**
     * Listed with two GUIDs; a lookup of either one yields IN_CALL_BUSY_LIGHT.
     */
    IN_CALL_BUSY_LIGHT(
        guids =
            arrayOf(
                "E7C8FDAA-13C0-4E03-B43C-E774AB87B4B2",
                "BED07174-7977-4629-B1C6-F5326AF3D8BD",
            ),
    ),
    MULTI_VIBRATION(guids = arrayOf("2247D8B0-2162-456D-9FD5-5B28BFFAD900")),
    AUTO_MUTE_CALL(guids = arrayOf("9E1A31F3-EBEC-4C72-A5BC-AB9C0B561731")),
    AUTO_MUTE_CALL_BOOM_ARM(guids = arrayOf("364ABD41-2D3A-4AFD-BAA7-C772E7C544AC")),
    WAKE_WORD(guids = arrayOf("730CAB83-1647-45D8-AB47-E7FF87968146")),
    ANC_WITH_HEARTHROUGH(guids = arrayOf("9BAF14E5-6F98-4D17-BAC8-D657C15E83D0")),
    ON_HEAD_DETECTION(guids = arrayOf("8B395329-7ADA-4D67-87C5-77A365DF7646")),
    VOICE_CONTROL_FOR_CALLS(guids = arrayOf("CDC80E45-B5C8-4E0D-A407-0F9CFC084D03")),
    AUDIO_ANNOUNCEMENT(guids = arrayOf("DB141881-EE69-468A-B800-0CD467CF9485")),
    AUDIO_ANNOUNCEMENT_BOOM_ARM(guids = arrayOf("0683343D-4899-4D49-A291-2D34BBFC29A3")),
    ENABLE_EARCUP_MICROPHONE(guids = arrayOf("0D53170A-F767-42E7-9E15-AE9F31517F64")),
    RENAMING_HEADSET(guids = arrayOf("743C3C26-CDD5-4362-BE18-DB6442837FC1")),
    SMART_BUTTON(guids = arrayOf("3B30C223-7752-408B-B3F4-71A3A9971324")),
    SPEED_DIAL_NUMBER(guids = arrayOf("43370F50-CECB-4248-BD34-435C8665B2D5")),
    CONNECTION_MODE_SHARED_USE(guids = arrayOf("39AC9897-7188-4513-BED8-70B1E02B6A41")),
    PAIRING_LIST(guids = arrayOf("5B54A328-4AD2-4775-A058-5630163B1BD4")),
    MICROPHONE_QUALITY_INDICATOR(guids = arrayOf("5371A561-F9F2-42BD-BF1E-5C2CE3665BB7")),
    HEARTHROUGH_FOR_MONO(guids = arrayOf("BE819452-8E17-4402-A2BF-8C6EF1268931")),
    AUTO_VOLUME_CONTROL(guids = arrayOf("16A34299-3B67-438A-95A2-1A65F8506F2F")),
    WIND_MODE(guids = arrayOf("0BA1155B-C316-4ED9-8F3A-BC1D2D3170F0")),

    /**
     * From here on each GUID is read from SdkSettingDefinitions when the enum is initialised, so a
     * change there changes which id these constants answer to. This block covers tap, double tap
     * and triple tap on the left and right buttons for the media context.
     */
    MEDIA_CONTEXT_LEFT_BUTTON_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TAP.stringValue)),
    MEDIA_CONTEXT_LEFT_BUTTON_DOUBLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_DOUBLE_TAP.stringValue)),
    MEDIA_CONTEXT_LEFT_BUTTON_TRIPLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.MediaContext.ID_LEFT_BUTTON_TRIPLE_TAP.stringValue)),
    MEDIA_CONTEXT_RIGHT_BUTTON_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TAP.stringValue)),
    MEDIA_CONTEXT_RIGHT_BUTTON_DOUBLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_DOUBLE_TAP.stringValue)),
    MEDIA_CONTEXT_RIGHT_BUTTON_TRIPLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP.stringValue)),

    /**
     * Same six gestures as the media block, taken from the IncomingContext definitions.
     */
    INCOMING_CONTEXT_LEFT_BUTTON_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TAP.stringValue)),
    INCOMING_CONTEXT_LEFT_BUTTON_DOUBLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_DOUBLE_TAP.stringValue)),
    INCOMING_CONTEXT_LEFT_BUTTON_TRIPLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.IncomingContext.ID_LEFT_BUTTON_TRIPLE_TAP.stringValue)),
    INCOMING_CONTEXT_RIGHT_BUTTON_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TAP.stringValue)),
    INCOMING_CONTEXT_RIGHT_BUTTON_DOUBLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_DOUBLE_TAP.stringValue)),
    INCOMING_CONTEXT_RIGHT_BUTTON_TRIPLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.IncomingContext.ID_RIGHT_BUTTON_TRIPLE_TAP.stringValue)),

    /**
     * Same six gestures again, taken from the OngoingContext definitions.
     */
    ONGOING_CONTEXT_LEFT_BUTTON_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.OngoingContext.ID_LEFT_BUTTON_TAP.stringValue)),
    ONGOING_CONTEXT_LEFT_BUTTON_DOUBLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.OngoingContext.ID_LEFT_BUTTON_DOUBLE_TAP.stringValue)),
    ONGOING_CONTEXT_LEFT_BUTTON_TRIPLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.OngoingContext.ID_LEFT_BUTTON_TRIPLE_TAP.stringValue)),
    ONGOING_CONTEXT_RIGHT_BUTTON_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.OngoingContext.ID_RIGHT_BUTTON_TAP.stringValue)),
    ONGOING_CONTEXT_RIGHT_BUTTON_DOUBLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.OngoingContext.ID_RIGHT_BUTTON_DOUBLE_TAP.stringValue)),
    ONGOING_CONTEXT_RIGHT_BUTTON_TRIPLE_TAP(guids = arrayOf(SdkSettingDefinitions.MyControls.OngoingContext.ID_RIGHT_BUTTON_TRIPLE_TAP.stringValue)),
    /**
     * The semicolon ends the constant list and is required before the constructor, function and
     * companion declared below.
     */
    ;

    /**
     * Wraps a single GUID in a one-element array and delegates to the primary constructor.
     */
    constructor(guid: String) : this(guids = arrayOf(guid))

    /**
     * Hands out the stored array itself; the out projection keeps callers from writing elements
     * through this type.
     */
    fun guids(): Array<out String> = guids

    /**
     * Holds the reverse lookup so callers can resolve a GUID without already having a constant.
     */
    companion object {
        /**
         * Walks values() in declaration order and returns the first constant whose guids contain
         * id, or null when none does. contains compares with String equality, so the match is
         * exact and case-sensitive: "50E08F91-93DA-4515-8BEC-D5F11C69446E" gives
         * AUTO_ANSWER_CALL_BOOM_ARM, while the same text in lower case gives null. values() builds
         * a fresh array on each call.
         */
        fun getSetting(id: String) =
            values().find {
                it.guids().contains(id)
            }
    }
}
