/*
 * Turns each raw SDK setting into the app's own DeviceSetting wrapper, choosing the wrapper class
 * from the setting's guid. create looks the guid up through SettingId.getSetting and picks a
 * branch. Nearly every branch first checks that the SDK object has the expected subtype, then
 * casts it and passes it to the matching wrapper constructor. Ids the app recognises but does not
 * wrap, and guids that map to no SettingId, both become a plain OtherSetting that keeps only the
 * guid. The object holds no fields, so calls need no set-up and can come in any order.
 */
package com.britetix.moments.jabralib.headset.settings.utils

import com.britetix.moments.jabralib.headset.settings.AncWithHearThroughtSetting
import com.britetix.moments.jabralib.headset.settings.AudioAnnouncementBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AudioAnnouncementSetting
import com.britetix.moments.jabralib.headset.settings.AutoAnswerCallBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AutoAnswerCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoMuteCallBoomArmSetting
import com.britetix.moments.jabralib.headset.settings.AutoMuteCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseMusicMotionSensorSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseMusicOnEarDetectionSetting
import com.britetix.moments.jabralib.headset.settings.AutoPauseMusicTrueWirelessSetting
import com.britetix.moments.jabralib.headset.settings.AutoRejectCallSetting
import com.britetix.moments.jabralib.headset.settings.AutoSleepTimerSetting
import com.britetix.moments.jabralib.headset.settings.AutomaticVolumeAdjustmentSetting
import com.britetix.moments.jabralib.headset.settings.ButtonSoundsSetting
import com.britetix.moments.jabralib.headset.settings.CallerIdSetting
import com.britetix.moments.jabralib.headset.settings.ConnectionModeSetting
import com.britetix.moments.jabralib.headset.settings.DeviceAncSetting
import com.britetix.moments.jabralib.headset.settings.DeviceHearThroughSetting
import com.britetix.moments.jabralib.headset.settings.DeviceInCallBusyLightSetting
import com.britetix.moments.jabralib.headset.settings.EnableEarcupMicrophoneSetting
import com.britetix.moments.jabralib.headset.settings.GeneralReadoutSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughForMonoSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughLevelSetting
import com.britetix.moments.jabralib.headset.settings.HearThroughModeSetting
import com.britetix.moments.jabralib.headset.settings.InCallAudioSetting
import com.britetix.moments.jabralib.headset.settings.MicrophoneQualityIndicatorSetting
import com.britetix.moments.jabralib.headset.settings.MultiVibrationSetting
import com.britetix.moments.jabralib.headset.settings.MuteReminderToneSetting
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.headset.settings.OptimizeCallQualitySetting
import com.britetix.moments.jabralib.headset.settings.PairingListSetting
import com.britetix.moments.jabralib.headset.settings.RenamingHeadsetSetting
import com.britetix.moments.jabralib.headset.settings.SideToneLevelSetting
import com.britetix.moments.jabralib.headset.settings.SideToneSetting
import com.britetix.moments.jabralib.headset.settings.SmartButtonSetting
import com.britetix.moments.jabralib.headset.settings.SpeedDialNumberSetting
import com.britetix.moments.jabralib.headset.settings.VibrationSetting
import com.britetix.moments.jabralib.headset.settings.VoiceControlForCallsSetting
import com.britetix.moments.jabralib.headset.settings.WakeWordSetting
import com.britetix.moments.jabralib.headset.settings.WindModeSetting
import com.britetix.moments.jabralib.headset.settings.constants.SettingId
import com.britetix.moments.jabralib.headset.settings.model.DeviceSetting
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.moments.jabralib.headset.settings.model.OtherSetting
import com.britetix.sdk.api.settings.BritetixDeviceSetting
import com.britetix.sdk.api.settings.BritetixDeviceSettingList
import com.britetix.sdk.api.settings.BritetixDeviceSettingText

/**
 * Singleton with no state: every wrapper it returns is a new object built only from the SDK
 * setting passed to create.
 */
object DeviceSettingFactory {
    /**
     * Guards each cast in create. Class.isInstance accepts the given class or any subclass of it
     * and rejects everything else, so a mismatched SDK object fails here with
     * IncorrectTypeFromSdkException before the bare `as` cast runs. Because that exception extends
     * ClassCastException, a caller that catches ClassCastException also catches this one.
     */
    private fun assertSettingType(britetixDeviceSettingListClass: Class<*>, deviceSetting: BritetixDeviceSetting) {
        if (!britetixDeviceSettingListClass.isInstance(deviceSetting)) {
            // The message carries the expected class name and the setting's own name, so a log
            // line shows which setting came back in the wrong shape.
            throw IncorrectTypeFromSdkException("Expected type from sdk: ${britetixDeviceSettingListClass.name} got: ${deviceSetting.name}")
        }
    }

    /**
     * Fallback for settings the app does not model. Only the guid is handed to OtherSetting; the
     * SDK object's options and name are not passed on.
     */
    private fun unusedSetting(guid: String): DeviceSetting {
        return OtherSetting(guid)
    }

    /**
     * Builds one wrapper per SDK setting. The result depends only on the guid and the runtime type
     * of the argument. A mapped id that arrives with the wrong subtype throws
     * IncorrectTypeFromSdkException out of this method, so any loop that calls create for each
     * item stops at the first such item unless it catches per item.
     */
    fun create(deviceSetting: BritetixDeviceSetting): DeviceSetting {
        // This when is an expression with no else branch, so it must cover every SettingId value
        // plus null. Adding a constant to SettingId therefore fails to compile until a branch is
        // added here. For example, a guid that getSetting cannot map yields null and lands in the
        // last branch.
        return when (SettingId.getSetting(deviceSetting.guid)) {
            // Pattern repeated by most branches below: assert the list subtype, then cast. For
            // example, a guid mapping to ANC whose object is a BritetixDeviceSettingList passes
            // the check and becomes a DeviceAncSetting. The same guid on any other subtype throws
            // before the cast is reached.
            SettingId.ANC -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                DeviceAncSetting(deviceSetting as BritetixDeviceSettingList)
            }

            // The three auto-pause ids (true wireless, motion sensor, on-ear detection) each get
            // their own wrapper class. Each is built from its own SDK object, with no link between
            // them here.
            SettingId.AUTO_PAUSE_MUSIC_TRUE_WIRELESS -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoPauseMusicTrueWirelessSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_PAUSE_MUSIC_MOTION_SENSOR -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoPauseMusicMotionSensorSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_PAUSE_MUSIC_ON_EAR_DETECTION -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoPauseMusicOnEarDetectionSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_ANSWER_CALL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoAnswerCallSetting(deviceSetting as BritetixDeviceSettingList)
            }

            // Boom-arm variants have separate ids and wrapper classes from their plain
            // counterparts. A device reporting both gets two independent wrappers.
            SettingId.AUTO_ANSWER_CALL_BOOM_ARM -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoAnswerCallBoomArmSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_REJECT_CALL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoRejectCallSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.BUTTON_SOUNDS -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                ButtonSoundsSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.MUTE_REMINDER_TONE -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                MuteReminderToneSetting(deviceSetting as BritetixDeviceSettingList)
            }

            // Hear-through on/off, mode and level are three separate ids. Each is wrapped on its
            // own, and this factory does not tie the three wrappers together.
            SettingId.HEAR_THROUGH -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                DeviceHearThroughSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.HEAR_THROUGH_MODE -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                HearThroughModeSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.HEAR_THROUGH_LEVEL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                HearThroughLevelSetting(deviceSetting as BritetixDeviceSettingList)
            }

            // Side tone and side tone level follow the same split: two ids, two independent
            // wrappers.
            SettingId.SIDE_TONE -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                SideToneSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.SIDE_TONE_LEVEL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                SideToneLevelSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.READOUT_CALLER_ID -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                CallerIdSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.READOUT_GENERAL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                GeneralReadoutSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.IN_CALL_AUDIO -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                InCallAudioSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.VIBRATION -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                VibrationSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.OPTIMISE_CALL_QUALITY -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                OptimizeCallQualitySetting(deviceSetting as BritetixDeviceSettingList)
            }

            // CURRENT_LANGUAGE is a known id but skips the type check and goes straight to
            // OtherSetting, so any SDK subtype is accepted for it and none of its options are
            // kept.
            SettingId.CURRENT_LANGUAGE -> unusedSetting(deviceSetting.guid)

            SettingId.IN_CALL_BUSY_LIGHT -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                DeviceInCallBusyLightSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.MULTI_VIBRATION -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                MultiVibrationSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_MUTE_CALL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoMuteCallSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_MUTE_CALL_BOOM_ARM -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoMuteCallBoomArmSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.WAKE_WORD -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                WakeWordSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_SLEEP -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutoSleepTimerSetting(deviceSetting as BritetixDeviceSettingList)
            }

            // ANC_WITH_HEARTHROUGH has its own id and wrapper, separate from both the ANC and
            // HEAR_THROUGH branches above.
            SettingId.ANC_WITH_HEARTHROUGH -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AncWithHearThroughtSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.ON_HEAD_DETECTION -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                OnHeadDetectionSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.VOICE_CONTROL_FOR_CALLS -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                VoiceControlForCallsSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUDIO_ANNOUNCEMENT -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AudioAnnouncementSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUDIO_ANNOUNCEMENT_BOOM_ARM -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AudioAnnouncementBoomArmSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.ENABLE_EARCUP_MICROPHONE -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                EnableEarcupMicrophoneSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.RENAMING_HEADSET -> {
                assertSettingType(BritetixDeviceSetting::class.java, deviceSetting)
                // One of only two branches whose wrapper takes the text subtype
                // BritetixDeviceSettingText instead of a list; the other is SPEED_DIAL_NUMBER.
                RenamingHeadsetSetting(deviceSetting as BritetixDeviceSettingText)
            }

            SettingId.HEARTHROUGH_FOR_MONO -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                HearThroughForMonoSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.AUTO_VOLUME_CONTROL -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                AutomaticVolumeAdjustmentSetting(deviceSetting as BritetixDeviceSettingList)
            }

            // Eighteen button-gesture ids share this one branch: three contexts (media, incoming,
            // ongoing), times two sides, times three tap counts. All of them become the generic
            // OptionSetting rather than a dedicated class. Each wrapper still holds its own SDK
            // object, guid included.
            SettingId.MEDIA_CONTEXT_LEFT_BUTTON_TAP,
            SettingId.MEDIA_CONTEXT_LEFT_BUTTON_DOUBLE_TAP,
            SettingId.MEDIA_CONTEXT_LEFT_BUTTON_TRIPLE_TAP,
            SettingId.MEDIA_CONTEXT_RIGHT_BUTTON_TAP,
            SettingId.MEDIA_CONTEXT_RIGHT_BUTTON_DOUBLE_TAP,
            SettingId.MEDIA_CONTEXT_RIGHT_BUTTON_TRIPLE_TAP,

            SettingId.INCOMING_CONTEXT_LEFT_BUTTON_TAP,
            SettingId.INCOMING_CONTEXT_LEFT_BUTTON_DOUBLE_TAP,
            SettingId.INCOMING_CONTEXT_LEFT_BUTTON_TRIPLE_TAP,
            SettingId.INCOMING_CONTEXT_RIGHT_BUTTON_TAP,
            SettingId.INCOMING_CONTEXT_RIGHT_BUTTON_DOUBLE_TAP,
            SettingId.INCOMING_CONTEXT_RIGHT_BUTTON_TRIPLE_TAP,

            SettingId.ONGOING_CONTEXT_LEFT_BUTTON_TAP,
            SettingId.ONGOING_CONTEXT_LEFT_BUTTON_DOUBLE_TAP,
            SettingId.ONGOING_CONTEXT_LEFT_BUTTON_TRIPLE_TAP,
            SettingId.ONGOING_CONTEXT_RIGHT_BUTTON_TAP,
            SettingId.ONGOING_CONTEXT_RIGHT_BUTTON_DOUBLE_TAP,
            SettingId.ONGOING_CONTEXT_RIGHT_BUTTON_TRIPLE_TAP -> {
                // The same list check applies to all eighteen gesture ids, so a mismatch on any
                // one of them throws just as a dedicated branch would.
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                OptionSetting(deviceSetting as BritetixDeviceSettingList)
            }
            // The smart button is not folded into the gesture group; it gets its own wrapper
            // class.
            SettingId.SMART_BUTTON -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                SmartButtonSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.CONNECTION_MODE_SHARED_USE -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                ConnectionModeSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.SPEED_DIAL_NUMBER -> {
                assertSettingType(BritetixDeviceSetting::class.java, deviceSetting)
                // Wrapped from the text subtype, like RENAMING_HEADSET.
                SpeedDialNumberSetting(deviceSetting as BritetixDeviceSettingText)
            }
            SettingId.PAIRING_LIST -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                PairingListSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.MICROPHONE_QUALITY_INDICATOR -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                MicrophoneQualityIndicatorSetting(deviceSetting as BritetixDeviceSettingList)
            }

            SettingId.WIND_MODE -> {
                assertSettingType(BritetixDeviceSettingList::class.java, deviceSetting)
                WindModeSetting(deviceSetting as BritetixDeviceSettingList)
            }
            // Guids that getSetting cannot map end up here and, like CURRENT_LANGUAGE, become an
            // OtherSetting, so an unrecognised guid never throws from create.
            null -> unusedSetting(deviceSetting.guid)
        }
    }
}
