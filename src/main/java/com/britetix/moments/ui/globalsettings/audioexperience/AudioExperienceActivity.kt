/*
 * Hosts the audio experience screen. It builds one `AudioExperienceViewModel` on first access,
 * giving it live data objects and update use cases that each wrap `HeadsetManager.deviceProvider`.
 * It passes itself as lifecycle owner and listener. Its only own callback opens the wearing
 * detection screen, which slides in from the bottom.
 */
package com.britetix.moments.ui.globalsettings.audioexperience

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AutoPauseMusicLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughModeLiveData
import com.britetix.moments.jabralib.usecases.AmbienceModeExtendedSettingMixUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoPauseMusicUseCase
import com.britetix.moments.jabralib.usecases.UpdateHearThroughModeUseCase
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenActivity
import com.britetix.moments.ui.util.Transition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AudioExperienceActivity : Hilt_AudioExperienceActivity(), AudioExperienceViewModel.Listener {
    /**
     * Every feature object here is built on the same `deviceProvider`, and none of them is created
     * until `viewModel` is first read.
     */
    private val viewModelLazy: AudioExperienceViewModel by lazy {
        AudioExperienceViewModel(
            this,
            HeadsetManager.deviceProvider,
            BaseMenuComponent(HeadsetManager.deviceProvider),
            popOnDisconnect,
            AutoPauseMusicLiveData(HeadsetManager.deviceProvider),
            WearingDetectionLiveData(HeadsetManager.deviceProvider),
            AmbienceModeExtendedSettingMixUseCase(HeadsetManager.deviceProvider),
            UpdateAutoPauseMusicUseCase(HeadsetManager.deviceProvider),
            HearThroughModeLiveData(HeadsetManager.deviceProvider),
            UpdateHearThroughModeUseCase(HeadsetManager.deviceProvider),
            this
        )
    }

    override val viewModel: AudioExperienceViewModel
        get() = viewModelLazy

    /**
     * Despite its name, this callback opens `WearingDetectionScreenActivity`, passing `true` as
     * the second `getIntent` argument, with an in-from-bottom transition.
     */
    override fun showGlobalSettings() {
        launchActivity(WearingDetectionScreenActivity.getIntent(this, true), Transition.IN_FROM_BOTTOM)
    }

    companion object {
        /**
         * Uses the same `POP_ON_DISCONNECT` extra as `GlobalSettingsActivity.getIntent`, so the
         * flag is carried down the menu chain.
         */
        fun getIntent(context: Context, popOnDisconnect: Boolean) = Intent(context, AudioExperienceActivity::class.java)
            .apply {
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
    }
}
