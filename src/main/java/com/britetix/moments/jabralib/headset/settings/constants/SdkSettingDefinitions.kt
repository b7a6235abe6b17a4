/*
 * Holds the identifiers of headset settings and the integer values each setting accepts, for code
 * that reads or writes settings by ID. Top-level settings pair a GUID string constant ID_X with
 * Int constants named VALUE_X_..., so a caller uses an ID together with one of its matching
 * values. The nested MyControls objects hold button-gesture settings for incoming calls, ongoing
 * calls and media, wrapped in Guid and SettingValue objects instead of raw strings and Ints.
 * Nothing here holds mutable state or needs a call order; every member is read-only.
 */
package com.britetix.moments.jabralib.headset.settings.constants

import com.britetix.moments.jabralib.headset.mycontrols.handler.Guid
import com.britetix.moments.jabralib.headset.mycontrols.handler.SettingValue

/**
 * SDK setting IDs and their value constants
 */
@Suppress("MagicNumber", "ObjectPropertyNaming")
object SdkSettingDefinitions {

    /**
     * IDs are uppercase hyphenated GUID strings kept as const String, so the compiler inlines them
     * at each use site and editing one means recompiling every module that reads it. Each ID
     * matches the VALUE_ constants below that share its name stem, where such constants exist.
     */
    const val ID_CONNECTION_MODE = "39AC9897-7188-4513-BED8-70B1E02B6A41"
    const val ID_ENABLE_EARCUP_MICROPHONE = "0D53170A-F767-42E7-9E15-AE9F31517F64"
    const val ID_DISABLE_READOUT_CALLER_ID = "DBFF4EDC-C7AD-4BC5-A25F-B0CBDF983BCE"
    const val ID_READOUT_GENERAL = "F3EB79ED-4130-412E-AAFF-AB70CFAF0F6D"
    const val ID_WIND_MODE = "0BA1155B-C316-4ED9-8F3A-BC1D2D3170F0"
    const val ID_HEAR_THROUGH_MODE = "F18DF68B-41A0-496C-A9FD-3FF33233C04D"
    const val ID_HEARTHROUGH_FOR_MONO = "BE819452-8E17-4402-A2BF-8C6EF1268931"
    const val ID_HEAR_THROUGH_LEVEL = "0F6FB976-1467-46D3-A8B0-4EC2394DF112"
    const val ID_HEAR_THROUGH = "C8053D14-7091-4B9F-BC5A-E281F5B23C06"
    const val ID_AUTO_ANSWER_CALL_BOOM_ARM = "50E08F91-93DA-4515-8BEC-D5F11C69446E"
    const val ID_AUTO_REJECT_CALL = "86F039E5-D0EA-4565-999A-4104C9C78842"
    const val ID_AUTO_MUTE_CALL = "9E1A31F3-EBEC-4C72-A5BC-AB9C0B561731"
    const val ID_AUTO_MUTE_CALL_BOOM_ARM = "364ABD41-2D3A-4AFD-BAA7-C772E7C544AC"
    const val ID_AUTOMATIC_VOLUME_ADJUSTMENT = "16A34299-3B67-438A-95A2-1A65F8506F2F"
    const val ID_VOICE_CONTROL_FOR_CALLS = "CDC80E45-B5C8-4E0D-A407-0F9CFC084D03"
    const val ID_CURRENT_LANGUAGE = "78A58E27-2C76-4D2C-BC9A-60CF22239009"
    const val ID_ON_HEAD_DETECTION = "8B395329-7ADA-4D67-87C5-77A365DF7646"
    const val ID_PAIRING_LIST = "5B54A328-4AD2-4775-A058-5630163B1BD4"
    const val ID_WAKE_WORD = "730CAB83-1647-45D8-AB47-E7FF87968146"
    const val ID_AUTO_ANSWER_CALL = "469D2E31-B3C4-4FD4-94CC-5C96001BCF6D"
    const val ID_AUTO_SLEEP = "419276CA-500A-44E0-BAD0-71AF881D91E5"
    const val ID_IN_CALL_BUSY_LIGHT = "E7C8FDAA-13C0-4E03-B43C-E774AB87B4B2"
    const val ID_AUDIO_ANNOUCEMENTS = "DB141881-EE69-468A-B800-0CD467CF9485"
    const val ID_BUTTON_SOUNDS = "5F7A9B26-4419-45DB-933D-4E1F57B2A656"
    const val ID_RENAMING_HEADSET = "743C3C26-CDD5-4362-BE18-DB6442837FC1"
    const val ID_IN_CALL_AUDIO = "8DB4F65B-06CA-45FF-9014-66CCECE452C0"
    const val ID_SIDE_TONE = "178FFBA0-3BCB-4E5F-8FB6-AB75074851DC"
    const val ID_SIDE_TONE_LEVEL = "25C579A1-FEB3-4593-A363-0011D56778EE"
    const val ID_MULTI_VIBRATION = "2247D8B0-2162-456D-9FD5-5B28BFFAD900"
    const val ID_VIBRATION = "C1D77BCC-6C07-4893-A51E-C5BD55059CCB"
    const val ID_AUDIO_ANNOUNCEMENT_BOOM_ARM = "0683343D-4899-4D49-A291-2D34BBFC29A3"
    /**
     * The IDs ending in 2 are separate GUIDs from their namesakes above, not aliases, and this
     * object defines no value constants for them.
     */
    const val ID_IN_CALL_BUSY_LIGHT2 = "BED07174-7977-4629-B1C6-F5326AF3D8BD"
    const val ID_AUTO_ANSWER_CALL2 = "BF3096D0-A950-4274-9DBF-B6AC905E3A58"
    const val ID_IN_CALL_AUDIO2 = "1A665EE8-3532-4872-85A9-053312E41019"
    const val ID_ANC = "032952CB-CBF7-4732-87F6-06B53191BDE6"
    const val ID_ANC_WITH_HEARTHROUGH = "9BAF14E5-6F98-4D17-BAC8-D657C15E83D0"
    const val ID_MUTE_REMINDER_TONE = "C00B56A2-FC1E-4657-B838-27710A1A74A6"
    const val ID_SPEED_DIAL_NUMBER = "43370F50-CECB-4248-BD34-435C8665B2D5"
    const val ID_MICROPHONE_QUALITY_INDICATOR = "5371A561-F9F2-42BD-BF1E-5C2CE3665BB7"
    const val ID_OPTIMIZE_CALL = "A4D33889-8080-4E68-AAA6-57254507A96A"
    const val ID_AUTO_PAUSE_MUSIC_TRUE_WIRELESS = "229D1FD1-5016-40A8-9675-D80134E984BC"
    const val ID_AUTO_PAUSE_MUSIC_ON_EAR_DETECTION = "4B1105B5-C9E9-4F1F-AA3B-17582BBC55A0"
    const val ID_AUTO_PAUSE_MUSIC_MOTION_SENSOR = "8A45E437-B99C-4398-BA8B-B6A640124551"
    const val ID_SMART_BUTTON = "3B30C223-7752-408B-B3F4-71A3A9971324"

    /**
     * Value constants are plain Ints. Most settings use 0 for OFF and 1 for ON, but several below
     * break that pattern, so compare against the named constant rather than a literal.
     */
    const val VALUE_CONNECTION_MODE_OFF = 0
    const val VALUE_CONNECTION_MODE_ON = 1
    const val VALUE_ENABLE_EARCUP_MICROPHONE_OFF = 0
    const val VALUE_ENABLE_EARCUP_MICROPHONE_ON = 1
    const val VALUE_DISABLE_READOUT_CALLER_ID_OFF = 0
    const val VALUE_DISABLE_READOUT_CALLER_ID_ON = 1
    const val VALUE_READOUT_GENERAL_OFF = 0
    const val VALUE_READOUT_GENERAL_ON = 1
    const val VALUE_WIND_MODE_OFF = 0
    const val VALUE_WIND_MODE_ON = 1
    /**
     * MIX is 0 and ON is 1, so a zero for this setting means mix, not off.
     */
    const val VALUE_HEAR_THROUGH_MODE_ON = 1
    const val VALUE_HEAR_THROUGH_MODE_MIX = 0
    const val VALUE_HEARTHROUGH_FOR_MONO_OFF = 0
    const val VALUE_HEARTHROUGH_FOR_MONO_ON = 1
    const val VALUE_HEAR_THROUGH_OFF = 0
    const val VALUE_HEAR_THROUGH_ON = 1
    const val VALUE_AUTO_ANSWER_CALL_BOOM_ARM_ON = 1
    const val VALUE_AUTO_ANSWER_CALL_BOOM_ARM_OFF = 0
    const val VALUE_AUTO_REJECT_CALL_OFF = 0
    const val VALUE_AUTO_REJECT_CALL_ON = 1
    const val VALUE_AUTO_MUTE_CALL_OFF = 0
    const val VALUE_AUTO_MUTE_CALL_ON = 1
    const val VALUE_AUTO_MUTE_CALL_BOOM_ARM_ON = 1
    const val VALUE_AUTO_MUTE_CALL_BOOM_ARM_OFF = 0
    const val VALUE_AUTOMATIC_VOLUME_ADJUSTMENT_OFF = 0
    const val VALUE_AUTOMATIC_VOLUME_ADJUSTMENT_ON = 1
    const val VALUE_VOICE_CONTROL_FOR_CALLS_OFF = 0
    const val VALUE_VOICE_CONTROL_FOR_CALLS_ON = 1
    const val VALUE_ON_HEAD_DETECTION_ON = 1
    const val VALUE_ON_HEAD_DETECTION_OFF = 0
    const val VALUE_WAKE_WORD_OFF = 0
    const val VALUE_WAKE_WORD_ON = 1
    const val VALUE_AUTO_ANSWER_CALL_ON = 1
    const val VALUE_AUTO_ANSWER_CALL_OFF = 0
    const val VALUE_IN_CALL_BUSY_LIGHT_OFF = 0
    const val VALUE_IN_CALL_BUSY_LIGHT_ON = 1
    /**
     * Three-state setting where OFF is 2, not 0; 0 selects tones and 1 selects voice.
     */
    const val VALUE_AUDIO_ANNOUCEMENTS_TONES = 0
    const val VALUE_AUDIO_ANNOUCEMENTS_VOICE = 1
    const val VALUE_AUDIO_ANNOUCEMENTS_OFF = 2
    const val VALUE_BUTTON_SOUNDS_OFF = 0
    /**
     * ON is 255, so a check such as value == 1 will not detect this setting being on.
     */
    const val VALUE_BUTTON_SOUNDS_ON = 255
    const val VALUE_IN_CALL_AUDIO_DEFAULT = 0
    const val VALUE_IN_CALL_AUDIO_ENHANCE_BASS = 1
    const val VALUE_IN_CALL_AUDIO_ENHANCE_TREBBLE = 2
    /**
     * Inverted relative to most settings: ON is 0 and OFF is 1.
     */
    const val VALUE_SIDE_TONE_ON = 0
    const val VALUE_SIDE_TONE_OFF = 1
    const val VALUE_MULTI_VIBRATION_OFF = 0
    const val VALUE_MULTI_VIBRATION_ON = 1
    /**
     * Adds a third state, 2, beyond the usual off and on pair.
     */
    const val VALUE_MULTI_VIBRATION_INCOMING_CALL = 2
    const val VALUE_VIBRATION_OFF = 0
    const val VALUE_VIBRATION_ON = 1
    const val VALUE_AUDIO_ANNOUNCEMENT_BOOM_ARM_TONES = 0
    const val VALUE_AUDIO_ANNOUNCEMENT_BOOM_ARM_VOICE = 1
    const val VALUE_AUDIO_ANNOUNCEMENT_BOOM_ARM_OFF = 2
    const val VALUE_ANC_OFF = 0
    const val VALUE_ANC_ON = 1
    /**
     * Four states from 0 to 3, listed from highest to lowest; 0 is off, 1 is ANC alone, and 2 and
     * 3 are the two hear-through modes.
     */
    const val VALUE_ANC_WITH_HEARTHROUGH_HT_MODE_MIX = 3
    const val VALUE_ANC_WITH_HEARTHROUGH_HT_MODE_ON = 2
    const val VALUE_ANC_WITH_HEARTHROUGH_ANC = 1
    const val VALUE_ANC_WITH_HEARTHROUGH_OFF = 0
    const val VALUE_MUTE_REMINDER_TONE_OFF = 0
    /**
     * ON is 20 rather than 1, while OFF stays 0.
     */
    const val VALUE_MUTE_REMINDER_TONE_ON = 20
    const val VALUE_MICROPHONE_QUALITY_INDICATOR_OFF = 0
    /**
     * ON is 3 rather than 1, while OFF stays 0.
     */
    const val VALUE_MICROPHONE_QUALITY_INDICATOR_ON = 3
    /**
     * Named with QUALITY although the matching ID is ID_OPTIMIZE_CALL, so a search on the ID name
     * alone will not find these.
     */
    const val VALUE_OPTIMIZE_CALL_QUALITY_OFF = 0
    const val VALUE_OPTIMIZE_CALL_QUALITY_ON = 1
    /**
     * Inverted like side tone: OFF is 1 and ON is 0, whereas the ear-detection and motion-sensor
     * variants below keep 0 for off.
     */
    const val VALUE_AUTO_PAUSE_MUSIC_TRUE_WIRELESS_OFF = 1
    const val VALUE_AUTO_PAUSE_MUSIC_TRUE_WIRELESS_ON = 0
    const val VALUE_AUTO_PAUSE_MUSIC_ON_EAR_DETECTION_OFF = 0
    const val VALUE_AUTO_PAUSE_MUSIC_ON_EAR_DETECTION_ON = 1
    const val VALUE_AUTO_PAUSE_MUSIC_MOTION_SENSOR_OFF = 0
    const val VALUE_AUTO_PAUSE_MUSIC_MOTION_SENSOR_ON = 1
    /**
     * Smart button values are not contiguous: 0, 12, 19 and 20. The 12 here is unrelated to
     * VALUE_SIDETONE's 12 in MyControls, because a number only has meaning under its own setting
     * ID.
     */
    const val VALUE_SMART_BUTTON_NO_FUNCTION = 0
    const val VALUE_SMART_BUTTON_SPEED_DIAL = 12
    const val VALUE_SMART_BUTTON_VOICE_ASSISTANT = 19
    const val VALUE_SMART_BUTTON_PLAY_PAUSE = 20

    /**
     * Button-gesture settings grouped by context. Because IDs and values are Guid and SettingValue
     * objects, they are ordinary vals created when each nested object is first accessed, not
     * compile-time constants.
     */
    object MyControls {

        /**
         * Six IDs per context, one for each pairing of left or right button with single, double or
         * triple tap. Every context uses its own GUIDs, so the same gesture in another context is
         * a different setting.
         */
        object IncomingContext {
            val ID_LEFT_BUTTON_TAP =
                Guid("53A683B6-E1DD-4E3B-B44E-31373A0B228D")
            val ID_LEFT_BUTTON_DOUBLE_TAP =
                Guid("9E48E6F2-DE38-4612-920C-18AF1A90ED83")
            val ID_LEFT_BUTTON_TRIPLE_TAP =
                Guid("E2FA5312-A84E-45C9-B71A-CEC79EF4FF8F")
            val ID_RIGHT_BUTTON_TAP =
                Guid("1F09CA0B-0796-4CBD-8714-5F1230F6549E")
            val ID_RIGHT_BUTTON_DOUBLE_TAP =
                Guid("22A5524C-A53D-4DA6-9B79-0C2A468616EB")
            val ID_RIGHT_BUTTON_TRIPLE_TAP =
                Guid("0DDB052B-B7CE-44DD-A158-28D4F5254EDA")

            /**
             * Action numbers do not repeat across contexts except 0, 11 and 12: media uses 1 to 5,
             * incoming calls 6 to 8, ongoing calls 9 and 10, and both call contexts share 11 for
             * mute and 12 for sidetone.
             */
            val VALUE_NO_ACTION = SettingValue(0)
            val VALUE_REJECT_CALL = SettingValue(6)
            val VALUE_ACCEPT_END_CALL = SettingValue(7)
            val VALUE_HOLD_CALL = SettingValue(8)
            val VALUE_MUTE = SettingValue(11)
            val VALUE_SIDETONE = SettingValue(12)
        }

        /**
         * Same six-gesture layout as the incoming context, but with different GUIDs.
         */
        object OngoingContext {
            val ID_LEFT_BUTTON_TAP =
                Guid("84AAEEAF-48B3-4213-8FC8-AAA55A11ED35")
            val ID_LEFT_BUTTON_DOUBLE_TAP =
                Guid("C190268D-6674-44AD-81C6-2555D906FA29")
            val ID_LEFT_BUTTON_TRIPLE_TAP =
                Guid("CA6EAD0D-30DF-4538-AA24-DD4E72F9EEDD")
            val ID_RIGHT_BUTTON_TAP =
                Guid("66FC0730-0393-4A75-8F10-4CED66BDDD53")
            val ID_RIGHT_BUTTON_DOUBLE_TAP =
                Guid("C14B8E67-CB5D-4FBE-A1CB-1753EC8716B6")
            val ID_RIGHT_BUTTON_TRIPLE_TAP =
                Guid("D74F35E4-A43A-456A-90C8-FBC782538EAA")

            /**
             * Ending and holding the ongoing call use 9 and 10, distinct from the incoming
             * context's 7 and 8.
             */
            val VALUE_NO_ACTION = SettingValue(0)
            val VALUE_END_ONGOING_CALL = SettingValue(9)
            val VALUE_HOLD_ONGOING_CALL = SettingValue(10)
            val VALUE_MUTE = SettingValue(11)
            val VALUE_SIDETONE = SettingValue(12)
        }

        object MediaContext {
            val ID_LEFT_BUTTON_TAP =
                Guid("9D39D6B4-7846-4EF0-B4FB-CA396A640C87")
            val ID_LEFT_BUTTON_DOUBLE_TAP =
                Guid("799934EB-89B2-487C-BE98-67ACCADA648A")
            val ID_LEFT_BUTTON_TRIPLE_TAP =
                Guid("4A368E21-A206-4EE9-B66B-287A06F2A042")
            val ID_RIGHT_BUTTON_TAP =
                Guid("57E50636-0BE0-421B-9C4A-D3B74138478C")
            val ID_RIGHT_BUTTON_DOUBLE_TAP =
                Guid("5239DD6E-18DA-40E9-8A12-BCD5DD90A5D3")
            val ID_RIGHT_BUTTON_TRIPLE_TAP =
                Guid("44BD390A-CB58-4F3D-BD62-3B33188DD017")

            /**
             * Media actions take 1 to 5, with 0 as no action as in the call contexts.
             */
            val VALUE_NO_ACTION = SettingValue(0)
            val VALUE_PLAY_PAUSE = SettingValue(1)
            val VALUE_NEXT_TRACK = SettingValue(2)
            val VALUE_PREVIOUS_TRACK = SettingValue(3)
            val VALUE_VOICE_ASSISTANT = SettingValue(4)
            val VALUE_SOUND_MODES = SettingValue(5)
        }
    }
}
