/*
 * Applies the same pattern to the audio-announcement setting and links it to incoming caller ID.
 * Picking any state other than VOICE while caller ID is supported and enabled first asks the
 * Listener for a confirmation dialog. Confirming applies the new state and turns caller ID off.
 * Dismissing re-notifies selectedState, so the bound view redraws from the last observed value.
 * Every other choice is applied directly on the dispatcher, followed by an analytics log.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.audioannouncement

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.AudioAnnouncement
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementUseCase
import com.britetix.moments.jabralib.usecases.UpdateIncomingCallIdUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioAnnouncementViewModel(
    lifecycleOwner: LifecycleOwner,
    private val audioAnnouncementLiveData: AudioAnnouncementLiveData,
    private val incomingCallIdLiveData: IncomingCallIdLiveData,
    private val updateAudioAnnouncementUseCase: UpdateAudioAnnouncementUseCase,
    private val updateIncomingCallIdUseCase: UpdateIncomingCallIdUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Supplied by the host; the dialog is expected to call onClick when the user confirms and
     * onDismiss when the dialog is dismissed.
     */
    interface Listener {
        fun showDialog(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            onClick: () -> Unit,
            onDismiss: () -> Unit
        )
    }

    val featureSupported = ObservableBoolean()
    val selectedState = ObservableField<AudioAnnouncementState?>()

    init {
        // A null value clears featureSupported and keeps the previous selectedState.
        audioAnnouncementLiveData.observe {
            featureSupported.set(it?.supported ?: false)
            it?.state?.let { audioAnnouncementState ->
                selectedState.set(AudioAnnouncementState.fromStateString(audioAnnouncementState))
            }
        }
    }

    private val feature: AudioAnnouncement?
        get() = audioAnnouncementLiveData.value

    private fun logFeatureUsed() {
        feature?.let { Analytics.logFeatureUsed(it) }
    }

    // region MVVM
    override val bindingLayoutRes: Int get() = R.layout.view_audio_announcement

    // endregion

    // region click events

    fun onStateChanged(state: AudioAnnouncementState) {
        // Selections are dropped until the live data reports the feature as supported.
        if (!featureSupported.get()) {
            return
        }
        // Both flags must be true; a missing caller ID value counts as disabled.
        val callerIdEnabled = incomingCallIdLiveData.value?.supported == true &&
            incomingCallIdLiveData.value?.enabled == true

        // For example, VOICE never prompts, while any other state prompts only while caller ID is
        // on.
        if (state != AudioAnnouncementState.VOICE &&
            callerIdEnabled
        ) {
            listener.showDialog(
                R.string.dialog_turn_off_caller_id_title, R.string.dialog_turn_off_caller_id_text,
                {
                    // Confirmed: apply the new state and turn caller ID off
                    CoroutineScope(dispatcher).launch {
                        // The announcement is updated first, then caller ID is turned off, then
                        // the change is logged; an exception from either update skips the steps
                        // after it.
                        updateAudioAnnouncementUseCase.invoke(state)
                        updateIncomingCallIdUseCase.invoke(false)
                        logFeatureUsed()
                    }
                },
                {
                    // Dismissed: refresh the bound selection back to the current state
                    selectedState.notifyChange()
                }
            )
            // Returning here keeps the change from being applied before confirmation, so a
            // dismissed dialog leaves the headset untouched.
            return
        }

        // This path has no caller ID conflict, so only the announcement state is written.
        CoroutineScope(dispatcher).launch {
            updateAudioAnnouncementUseCase.invoke(state)
            logFeatureUsed()
        }
    }

    // endregion
}
