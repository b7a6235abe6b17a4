/*
 * Backs the caller-ID switch row: the observed incoming-call-ID value sets whether the row is
 * supported, whether it is checked, and an explanation text that matches the on or off state. Only
 * when the user turns the switch on does it read the headset-prompt and audio-announcement values.
 * If voice announcement is not active, the row asks Listener to show a dialog. That dialog's OK
 * path turns on voice announcement, then headset prompts, then caller ID; its reverse path only
 * unchecks the switch. In every other case the caller-ID update runs directly, and each update
 * ends by logging analytics for the current feature value.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.callerid

import com.britetix.moments.ui.home.discoverpage.StringWrapper
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.jabralib.headset.features.IncomingCallId
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementUseCase
import com.britetix.moments.jabralib.usecases.UpdateHeadsetPromptsUseCase
import com.britetix.moments.jabralib.usecases.UpdateIncomingCallIdUseCase
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.settings.SwitchSettingViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CallerIdViewModel(
    lifecycleOwner: LifecycleOwner,
    private val incomingCallIdLiveData: IncomingCallIdLiveData,
    private val headsetPromptsLiveData: HeadsetPromptsLiveData,
    private val audioAnnouncementLiveData: AudioAnnouncementLiveData,
    private val updateIncomingCallId: UpdateIncomingCallIdUseCase,
    private val updateHeadsetPrompts: UpdateHeadsetPromptsUseCase,
    private val updateAudioAnnouncement: UpdateAudioAnnouncementUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner), SwitchSettingViewModel {
    override val title = R.string.incoming_call_id_title
    override val featureSupported = ObservableBoolean()
    override val checked = ObservableBoolean()
    override val description = ObservableField<SingleStringWrapper>()
    override val showDescription = ObservableBoolean(true)
    override val showInfoButton = ObservableBoolean(false)
    override val tapDescriptionText = ObservableField<StringWrapper>()
    override val wearingDetectionDisabledDescriptionText = ObservableField<StringWrapper>()
    override val switchEnabled = ObservableBoolean()
    override val bindingLayoutRes: Int
        get() = R.layout.view_switch_setting

    init {
        observe(incomingCallIdLiveData) { incomingCallId -> applyIncomingCallState(incomingCallId) }
    }

    /**
     * Read when logging runs, so analytics sees the value present after the updates, and nothing
     * is logged when it is null.
     */
    private val feature: IncomingCallId?
        get() = incomingCallIdLiveData.value

    override fun infoButtonClicked() {
    }

    private fun logFeatureUsed() {
        feature?.let {
            Analytics.logFeatureUsed(it)
        }
    }

    override fun onCheckedChanged(checked: Boolean) {
        if (featureSupported.get().not()) {
            return
        }

        // Caller ID is announced by voice, so headset prompts and voice announcements must be on
        val voiceAnnounceInactive = headsetPromptsLiveData.value?.enabled == false ||
            audioAnnouncementLiveData.value?.state != "voice"

        // A null prompts value does not count as inactive, since null == false is false, but a
        // null announcement value does, since its state then differs from "voice". Turning the
        // switch off never shows the dialog.
        if (checked && voiceAnnounceInactive) {
            listener.showDialog(
                title = R.string.dialog_turn_on_headset_prompts_title,
                message = R.string.dialog_turn_on_headset_prompts_text,
                okAction = { enableVoiceAnnouncement() },
                reverseAction = ::uncheckSwitch
            )
        } else {
            // Reached when turning off, or when turning on while voice announcement is already
            // active; the update and the logging run in order in one coroutine.
            CoroutineScope(dispatcher)
                .launch {
                    updateIncomingCallId(checked)
                    logFeatureUsed()
                }
        }
    }

    /**
     * Only the local switch state is reset; no update use case is called.
     */
    private fun uncheckSwitch() {
        checked.set(false)
    }

    /**
     * The three updates run one after another in a single coroutine, so caller ID is set only
     * after the announcement and prompt updates have returned.
     */
    private fun enableVoiceAnnouncement() {
        CoroutineScope(dispatcher)
            .launch {
                updateAudioAnnouncement(AudioAnnouncementState.VOICE)
                updateHeadsetPrompts(true)
                updateIncomingCallId(true)
                logFeatureUsed()
            }
    }

    private fun applyIncomingCallState(incomingCallId: IncomingCallId?) {
        // A null value leaves the previous row state unchanged.
        if (incomingCallId == null) return
        featureSupported.set(incomingCallId.supported)
        checked.set(incomingCallId.enabled == true)
        // enabled true selects the on explanation, and false or null selects the off explanation.
        description.set(
            SingleStringWrapper(
                if (
                    incomingCallId.enabled == true
                ) {
                    R.string.caller_id_on_explanation
                } else {
                    R.string.caller_id_off_explanation
                }
            )
        )
    }

    /**
     * The implementer shows the dialog; this view model only passes in the texts and the two
     * callbacks and does not decide when either callback runs.
     */
    interface Listener {
        fun showDialog(
            @StringRes title: Int,
            @StringRes message: Int,
            okAction: () -> Unit,
            reverseAction: () -> Unit
        )
    }
}
