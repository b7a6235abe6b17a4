/*
 * Hosts the sound mode carousel screen. It reads the entry point from the launching intent and
 * builds the view model from shared singletons, with itself as listener. extractIntentData must
 * run before the lazy viewModel is first read, because createViewModel reads the lateinit entry
 * point and reading it earlier throws. Back navigation is swallowed for onboarding launches.
 */
package com.britetix.moments.ui.soundmodecarousel

import android.content.Context
import android.content.Intent
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase

class SoundModeCarouselActivity : Hilt_SoundModeCarouselActivity(), SoundModeCarouselViewModel.Listener {

    override val viewModel: SoundModeCarouselViewModel by lazy { createViewModel(this) }
    private lateinit var soundModeUiEntryPoint: SoundModeUiEntryPoint

    /**
     * isSingleChapter is a mutable property on singleton enum entries, so any assignment is seen
     * by every use of that constant. Neither entry sets it here, so it stays false unless
     * assigned.
     */
    enum class SoundModeUiEntryPoint(var isSingleChapter: Boolean = false) {
        ONBOARDING,
        DEFAULT,
    }

    override fun extractIntentData(intent: Intent) {
        // The cast throws if the extra is missing, because a null result can't be cast to the
        // non-null enum type.
        soundModeUiEntryPoint = intent.getSerializableExtra(EXTRA_UI_ENTRY) as SoundModeUiEntryPoint
    }

    override fun closeScreen() {
        finishActivity()
    }

    /**
     * We don't allow Back on [SoundModeCarouselActivity] when starting from onboarding
     */
    override fun shouldConsumeBackNavigation(): Boolean =
        soundModeUiEntryPoint == SoundModeUiEntryPoint.ONBOARDING || super.shouldConsumeBackNavigation()

    companion object {
        const val EXTRA_UI_ENTRY = "EXTRA_UI_ENTRY"

        fun getIntent(
            context: Context,
            soundModeUiEntryPoint: SoundModeUiEntryPoint = SoundModeUiEntryPoint.DEFAULT,
        ) = Intent(context, SoundModeCarouselActivity::class.java).apply {
            // Stored as a Serializable; extractIntentData casts it back.
            putExtra(EXTRA_UI_ENTRY, soundModeUiEntryPoint)
        }

        private fun createViewModel(activity: SoundModeCarouselActivity): SoundModeCarouselViewModel {
            return SoundModeCarouselViewModel(
                lifecycleOwner = activity,
                connectionStateLiveData = DeviceConnectionStateLiveData(
                    HeadsetManager,
                ),
                updateAmbienceCarouselModeUseCase = UpdateAmbienceCarouselModeUseCase(
                    HeadsetManager,
                ),
                analytics = Analytics,
                soundModeUiEntryPoint = activity.soundModeUiEntryPoint,
                listener = activity,
                headsetManager = HeadsetManager,
                imageManager = activity.imageManager,
            )
        }
    }
}
