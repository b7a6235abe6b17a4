/*
 * Provides a screen whose view model gets one LiveData per headset feature, plus connection and
 * battery state, each built around the shared HeadsetManager.deviceProvider. The view model is
 * created lazily on first access of viewModel. It receives the activity as both lifecycle owner
 * and listener, so its close request comes back through closeScreen. Callers start the screen with
 * the bare intent from getIntent, and no extras are read.
 */
package com.britetix.moments.ui.debug.headsetcapabilities

import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceBatteryStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementLiveData
import com.britetix.moments.jabralib.livedata.features.AutoAnswerCallsLiveData
import com.britetix.moments.jabralib.livedata.features.AutoMuteCallLiveData
import com.britetix.moments.jabralib.livedata.features.AutoPauseMusicLiveData
import com.britetix.moments.jabralib.livedata.features.AutoRejectCallLiveData
import com.britetix.moments.jabralib.livedata.features.AutoSleepTimerLiveData
import com.britetix.moments.jabralib.livedata.features.ButtonSoundsLiveData
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.livedata.features.InCallEqualizerLiveData
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.livedata.features.MultiVibrationLiveData
import com.britetix.moments.jabralib.livedata.features.MuteReminderToneLiveData
import com.britetix.moments.jabralib.livedata.features.OptimizeCallQualityLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.livedata.features.VibrationLiveData
import com.britetix.moments.jabralib.livedata.features.VoiceControlForCallsLiveData

/**
 * Marked as a Hilt entry point, and implements the view model's Listener so the view model can ask
 * it to close.
 */
@AndroidEntryPoint
class HeadsetCapabilitiesActivity : Hilt_HeadsetCapabilitiesActivity(), HeadsetCapabilitiesViewModel.Listener {

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras, which fits extractIntentData
         * reading nothing.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, HeadsetCapabilitiesActivity::class.java)
        }

        /**
         * Creates a fresh LiveData instance for every feature, each wrapping the same
         * HeadsetManager.deviceProvider, and passes the activity in as lifecycle owner and
         * listener. The battery LiveData gets its own DeviceConnectionStateLiveData rather than
         * the instance passed as deviceConnectionState, so each view model has two separate
         * connection-state objects.
         */
        private fun createViewModel(
            headsetCapabilitiesActivity: HeadsetCapabilitiesActivity
        ): HeadsetCapabilitiesViewModel = HeadsetCapabilitiesViewModel(
            lifecycleOwner = headsetCapabilitiesActivity,
            deviceConnectionState = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
            audioAnnouncement = AudioAnnouncementLiveData(HeadsetManager.deviceProvider),
            autoAnswerCall = AutoAnswerCallsLiveData(HeadsetManager.deviceProvider),
            autoMuteCall = AutoMuteCallLiveData(HeadsetManager.deviceProvider),
            autoPauseMusic = AutoPauseMusicLiveData(HeadsetManager.deviceProvider),
            autoRejectCall = AutoRejectCallLiveData(HeadsetManager.deviceProvider),
            autoSleepTimer = AutoSleepTimerLiveData(HeadsetManager.deviceProvider),
            battery = DeviceBatteryStateLiveData(
                deviceConnectionStateLiveData =
                    DeviceConnectionStateLiveData(
                        HeadsetManager.deviceProvider
                    )
            ),
            buttonSounds = ButtonSoundsLiveData(
                HeadsetManager.deviceProvider
            ),
            headsetPrompts = HeadsetPromptsLiveData(
                HeadsetManager.deviceProvider
            ),
            hearThrough = HearThroughLiveData(
                HeadsetManager.deviceProvider
            ),
            inCallBusyLight = InCallBusyLightLiveData(
                HeadsetManager.deviceProvider
            ),
            inCallEqualizer = InCallEqualizerLiveData(
                HeadsetManager.deviceProvider
            ),
            incomingCallId = IncomingCallIdLiveData(
                HeadsetManager.deviceProvider
            ),
            multiVibration = MultiVibrationLiveData(
                HeadsetManager.deviceProvider
            ),
            muteReminderTone = MuteReminderToneLiveData(
                HeadsetManager.deviceProvider
            ),
            optimizeCallQuality = OptimizeCallQualityLiveData(
                HeadsetManager.deviceProvider
            ),
            sideTone = SideToneLiveData(
                HeadsetManager.deviceProvider
            ),
            vibration = VibrationLiveData(
                HeadsetManager.deviceProvider
            ),
            voiceControlForCalls = VoiceControlForCallsLiveData(
                HeadsetManager.deviceProvider
            ),
            listener = headsetCapabilitiesActivity
        )
    }

    /**
     * Built on first access rather than during construction, so createViewModel receives an
     * already constructed activity; later reads return the same instance.
     */
    override val viewModel: HeadsetCapabilitiesViewModel by lazy { createViewModel(this) }

    override fun extractIntentData(intent: Intent) {
        // do nothing
    }

    /**
     * Called by the view model through its Listener; ends the screen through the base class's
     * finishActivity.
     */
    override fun closeScreen() {
        finishActivity()
    }
}
