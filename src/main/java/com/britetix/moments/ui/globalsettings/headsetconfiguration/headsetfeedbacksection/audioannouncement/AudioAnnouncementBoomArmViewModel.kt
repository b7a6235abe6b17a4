/*
 * Mirrors the headset's audio-announcement boom-arm setting into bound observables and sends the
 * user's choices back through an update use case. The observer set up at construction keeps
 * featureSupported and selectedState in step with the live data. onStateChanged uses
 * featureSupported as a gate, then runs the update and then the analytics log on the dispatcher.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.AudioAnnouncementBoomArm
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmState
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementBoomArmUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioAnnouncementBoomArmViewModel(
    lifecycleOwner: LifecycleOwner,
    private val audioAnnouncementBoomArmLiveData: AudioAnnouncementBoomArmLiveData,
    private val updateAudioAnnouncementBoomArmUseCase: UpdateAudioAnnouncementBoomArmUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LifecycleViewModel(lifecycleOwner) {

    val featureSupported = ObservableBoolean()
    val selectedState = ObservableField<AudioAnnouncementBoomArmState?>()

    init {
        // A null value sets featureSupported to false but leaves selectedState as it was, because
        // the state block runs only when a state string is present.
        audioAnnouncementBoomArmLiveData.observe {
            featureSupported.set(it?.supported ?: false)
            it?.state?.let { audioAnnouncementBoomArmState ->
                selectedState.set(
                    AudioAnnouncementBoomArmState.fromStateString(audioAnnouncementBoomArmState)
                )
            }
        }
    }

    /**
     * Read fresh on each access, so analytics gets whatever value the live data holds when the
     * coroutine reaches logFeatureUsed.
     */
    private val feature: AudioAnnouncementBoomArm?
        get() = audioAnnouncementBoomArmLiveData.value

    private fun logFeatureUsed() {
        feature?.let { Analytics.logFeatureUsed(it) }
    }

    // region MVVM
    override val bindingLayoutRes: Int get() = R.layout.view_audio_announcement_boom_arm

    // endregion

    // region click events

    fun onStateChanged(state: AudioAnnouncementBoomArmState) {
        // Ignores selections while unsupported, and also before the first emission, since
        // ObservableBoolean starts as false.
        if (!featureSupported.get()) {
            return
        }
        // A new scope is made on each call and is not tied to the lifecycle. The log runs only
        // after invoke returns, so an exception from invoke skips it.
        CoroutineScope(dispatcher).launch {
            updateAudioAnnouncementBoomArmUseCase.invoke(state)
            logFeatureUsed()
        }
    }

    // endregion
}
