/*
 * Shows a debug screen listing what a connected headset supports. Each of the many feature and
 * state LiveData sources passed in is observed in init. Each callback runs a matching apply
 * function that turns the value into a HeadsetFeatureItemViewModel, or into header text.
 * updateFeatureItem merges these items by name into one sorted, diffed list that the layout binds
 * to. The screen asks its Listener to close when the close action fires or the device reports
 * Disconnected.
 */
package com.britetix.moments.ui.debug.headsetcapabilities

import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.ExtraUnit
import com.britetix.moments.jabralib.headset.features.AudioAnnouncement
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall
import com.britetix.moments.jabralib.headset.features.AutoMuteCall
import com.britetix.moments.jabralib.headset.features.AutoPauseMusic
import com.britetix.moments.jabralib.headset.features.AutoRejectCall
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer
import com.britetix.moments.jabralib.headset.features.ButtonSounds
import com.britetix.moments.jabralib.headset.features.HeadsetPrompts
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.IncomingCallId
import com.britetix.moments.jabralib.headset.features.MultiVibration
import com.britetix.moments.jabralib.headset.features.MuteReminderTone
import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.jabralib.headset.features.Vibration
import com.britetix.moments.jabralib.headset.features.VoiceControlForCalls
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
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All sources are only read: nothing here writes back to the device. The dispatcher defaults to
 * Main, and the apply functions write ObservableFields and the list from it. A test can pass
 * another dispatcher.
 */
class HeadsetCapabilitiesViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceConnectionState: DeviceConnectionStateLiveData,
    audioAnnouncement: AudioAnnouncementLiveData,
    autoAnswerCall: AutoAnswerCallsLiveData,
    autoMuteCall: AutoMuteCallLiveData,
    autoPauseMusic: AutoPauseMusicLiveData,
    autoRejectCall: AutoRejectCallLiveData,
    autoSleepTimer: AutoSleepTimerLiveData,
    battery: DeviceBatteryStateLiveData,
    buttonSounds: ButtonSoundsLiveData,
    headsetPrompts: HeadsetPromptsLiveData,
    hearThrough: HearThroughLiveData,
    inCallBusyLight: InCallBusyLightLiveData,
    inCallEqualizer: InCallEqualizerLiveData,
    incomingCallId: IncomingCallIdLiveData,
    multiVibration: MultiVibrationLiveData,
    muteReminderTone: MuteReminderToneLiveData,
    optimizeCallQuality: OptimizeCallQualityLiveData,
    sideTone: SideToneLiveData,
    vibration: VibrationLiveData,
    voiceControlForCalls: VoiceControlForCallsLiveData,
    private val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Header fields shown above the feature list. Only a Connected state fills them, and they stay
     * empty until the first one arrives.
     */
    val headsetName = ObservableField<String>()
    val bluetoothName = ObservableField<String>()
    val productSku = ObservableField<String>()
    val firmwareVersion = ObservableField<String>()
    val latestFirmwareVersion = ObservableField<String>()
    /**
     * Holds display text ("Yes"/"No"), not a Boolean, so the layout can show it directly.
     */
    val firmwareLocked = ObservableField<String>()

    /**
     * Binds each list item into item_headset_feature through the binding variable id given as the
     * first argument.
     */
    val itemBinding: ItemBinding<HeadsetFeatureItemViewModel> = ItemBinding.of(4, R.layout.item_headset_feature)
    /**
     * Latest item per feature name. Keying by name means a repeated emission replaces the old
     * entry instead of adding a second row. For example, two Vibration updates still leave a
     * single "Vibration" item.
     */
    private val backingItems = hashMapOf<String, HeadsetFeatureItemViewModel>()
    /**
     * The list the UI observes. It is only replaced wholesale through update(), with
     * HeadsetFeatureItemViewModel's companion passed as the diff callback, so only changed rows
     * are redrawn.
     */
    val items = DiffObservableList(HeadsetFeatureItemViewModel)

    /**
     * Layout inflated for this screen by LifecycleViewModel.
     */
    override val bindingLayoutRes: Int = R.layout.view_headset_capabilities

    /**
     * Implemented by the host screen. Called both from the close action and when the headset
     * disconnects, so it may be called more than once.
     */
    interface Listener {
        fun closeScreen()
    }

    /**
     * One observer per source, all routed to private extension functions in the companion. Those
     * functions can still reach this instance's private listener and dispatcher because the
     * companion lives inside the class. Sources that emit several rows (battery, HearThrough,
     * SideTone, connection state) each call updateFeatureItem more than once.
     */
    init {
        deviceConnectionState.observe { applyDeviceConnectionState(it) }
        audioAnnouncement.observe { applyAudioAnnouncement(it) }
        autoAnswerCall.observe { applyAutoAnswerCall(it) }
        autoMuteCall.observe { applyAutoMuteCall(it) }
        autoPauseMusic.observe { applyAutoPauseMusic(it) }
        autoRejectCall.observe { applyAutoRejectCall(it) }
        autoSleepTimer.observe { applyAutoSleepTimer(it) }
        battery.observe { applyBatteryState(it) }
        buttonSounds.observe { applyButtonSounds(it) }
        headsetPrompts.observe { applyHeadsetPrompts(it) }
        hearThrough.observe { applyHearThrough(it) }
        inCallBusyLight.observe { applyInCallBusyLight(it) }
        inCallEqualizer.observe { applyInCallEqualizer(it) }
        incomingCallId.observe { applyIncomingCallId(it) }
        multiVibration.observe { applyMultiVibration(it) }
        muteReminderTone.observe { applyMuteReminderTone(it) }
        optimizeCallQuality.observe { applyOptimizeCallQuality(it) }
        sideTone.observe { applySideTone(it) }
        vibration.observe { applyVibration(it) }
        voiceControlForCalls.observe { applyVoiceControlForCalls(it) }
    }

    /**
     * Stores the item, then rebuilds the list from every stored item, sorted by name with plain
     * case-sensitive String order. A name that is a prefix sorts first, so "HearThrough" comes
     * before "HearThrough Level". "SideTone" comes before "Spotify-1-touch/VA" because 'i' < 'p'.
     * The whole list is re-sorted on every call.
     */
    fun updateFeatureItem(item: HeadsetFeatureItemViewModel) {
        backingItems[item.featureName] = item
        items.update(backingItems.values.toList().sortedBy { it.featureName })
    }

    /**
     * Entry point for the screen's close action. It just forwards to the listener.
     */
    fun closeScreen() {
        listener.closeScreen()
    }

    companion object {
        /**
         * Static so binding code can call it as a plain static method. It shows "Supported" or
         * "Not Supported" in light text on a green or red background. A new ResourceProvider is
         * made for each colour lookup.
         */
        @JvmStatic
        fun bindText(textView: TextView, supported: Boolean) {
            // Kotlin requires an exhaustive when here. Both Boolean branches are listed, so no
            // else is needed.
            val supportedText = when (supported) {
                true -> "Supported"
                false -> "Not Supported"
            }
            textView.text = supportedText
            textView.setTextColor(ResourceProvider().getColor(R.color.light))
            textView.setBackgroundColor(
                ResourceProvider().getColor(if (supported) R.color.green_success else R.color.red_error)
            )
        }

        /**
         * Handles connection changes. Connected fills the header and three extra feature rows.
         * Disconnected closes the screen. Any other state is ignored and leaves the current values
         * in place.
         */
        private fun HeadsetCapabilitiesViewModel.applyDeviceConnectionState(state: DeviceConnectionState?) {
            if (state is DeviceConnectionState.Connected) {
                // The product name is followed by the product id in brackets, for example "Name
                // (1234)" when pid is 1234.
                headsetName.set("${state.device.infoHandler.productName} (${state.device.productId.pid})")
                bluetoothName.set(state.device.infoHandler.userDefinedName)
                // A fresh scope on the given dispatcher is made for each Connected emission, so a
                // second Connected event starts a second run of these queries. The queries run one
                // after another, so the fields fill in order: the SKU first, the feature rows
                // last.
                CoroutineScope(dispatcher).launch {
                    // Each query result is unwrapped with successOrNull, so a failed call shows a
                    // fallback instead of throwing. Here "Sku Unknown" is still passed to
                    // Variant.from, and a null result from it becomes "Variant Unknown".
                    val sku = state.device.infoHandler.getSKU().successOrNull() ?: "Sku Unknown"
                    // Turns the enum-style variant name into readable text. An enum name ABC_DEF
                    // becomes "ABC DEF", then "abc def", then "Abc def". Only the first character
                    // is title-cased, and Locale.ROOT keeps the result the same on every device
                    // language.
                    val variantName = Variant.from(sku)?.name?.replace("_", " ")?.lowercase(Locale.ROOT)
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                        ?: "Variant Unknown"
                    productSku.set("$sku ($variantName)")
                    // Current and latest firmware both fall back to "Unknown" when the query
                    // fails.
                    val fw = state.device.firmwareInfoHandler.getCurrentFirmwareVersion().successOrNull() ?: "Unknown"
                    firmwareVersion.set(fw)
                    val latestFw = state.device.firmwareInfoHandler.getLatestAvailableFirmwareVersion().successOrNull() ?: "Unknown"
                    latestFirmwareVersion.set(latestFw)
                    // A failed lock query counts as not locked and shows "No".
                    val locked = state.device.firmwareInfoHandler.isFirmwareLockEnabled().successOrNull() ?: false
                    firmwareLocked.set(if (locked) "Yes" else "No")
                    val isVASupported = state.device.featureSupportHandler.isVoiceAssistantFeatureSupported().successOrNull() ?: false
                    // These three rows come from the connection state rather than from a feature
                    // LiveData. They appear only after a Connected event, and a failed query shows
                    // the row as Not Supported.
                    updateFeatureItem(HeadsetFeatureItemViewModel(
                        "Voice Assistant",
                        isVASupported
                    ))
                    val myControlsSupported = state.device.myControlsHandler.isSupported().successOrNull() ?: false
                    updateFeatureItem(HeadsetFeatureItemViewModel(
                        "My Controls",
                        myControlsSupported
                    ))
                    // Shown under its own label, separate from the "Voice Assistant" row above,
                    // even though both come from featureSupportHandler.
                    val buttonControlSupported = state.device.featureSupportHandler.isButtonControlSupported().successOrNull() ?: false
                    updateFeatureItem(HeadsetFeatureItemViewModel(
                        "Spotify-1-touch/VA",
                        buttonControlSupported
                    ))
                }
            } else if (state is DeviceConnectionState.Disconnected) {
                // Closes the screen through the same listener as the close action. Nothing is
                // cleared first.
                listener.closeScreen()
            }
        }

        /**
         * Pattern shared by the single-row feature handlers below: the item takes the feature's
         * supported flag, and a null value gives false, so the row shows Not Supported rather than
         * disappearing.
         */
        private fun HeadsetCapabilitiesViewModel.applyAudioAnnouncement(it: AudioAnnouncement?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Audio Announcement",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyAutoAnswerCall(it: AutoAnswerCall?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Auto Answer Call",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyAutoMuteCall(it: AutoMuteCall?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Auto Mute Call",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyAutoPauseMusic(it: AutoPauseMusic?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Auto Pause Music",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyAutoRejectCall(it: AutoRejectCall?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Auto Reject Call",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyAutoSleepTimer(it: AutoSleepTimer?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Auto Sleep Timer",
                    it?.supported ?: false
                )
            )
        }

        /**
         * Produces two rows from one battery state. A null or unknown state marks both as Not
         * Supported.
         */
        private fun HeadsetCapabilitiesViewModel.applyBatteryState(state: BatteryState?) {
            // The level counts as supported when any reported level is non-zero. A single battery
            // at 0 gives false. A dual battery with left 0 and right 55 gives true.
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Battery Level",
                    when (state) {
                        is BatteryState.SingleBatteryState -> state.level != 0
                        is BatteryState.DualBatteryState -> state.levelLeft != 0 || state.levelRight != 0
                        else -> false
                    }
                )
            )
            // Both battery state types carry extraUnits. Any other state yields null, which the
            // next row treats as false.
            val extraUnits = when (state) {
                is BatteryState.SingleBatteryState -> state.extraUnits
                is BatteryState.DualBatteryState -> state.extraUnits
                else -> null
            }
            // The case row is supported only if some extra unit is a ChargeBox. An empty list
            // gives false.
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Battery Case Level",
                    extraUnits?.any { it is ExtraUnit.ChargeBox } ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyButtonSounds(it: ButtonSounds?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Button Sounds",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyHeadsetPrompts(it: HeadsetPrompts?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Headset Prompts",
                    it?.supported ?: false
                )
            )
        }

        /**
         * Produces a toggle row and a separate level row from the same value.
         */
        private fun HeadsetCapabilitiesViewModel.applyHearThrough(it: HearThrough?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "HearThrough",
                    it?.supported ?: false
                )
            )
            // The level row is supported only when both levelSteps and levelPercentage are
            // present. A null value fails the first check, and that check smart-casts it to
            // non-null for the second.
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "HearThrough Level",
                    it?.levelSteps != null &&
                        it.levelPercentage != null
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyInCallBusyLight(it: InCallBusyLight?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "In Call Busy Light",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyInCallEqualizer(it: InCallEqualizer?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "In Call Equalizer",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyIncomingCallId(it: IncomingCallId?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Incoming Call Id",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyMultiVibration(it: MultiVibration?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Multi Vibration",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyMuteReminderTone(it: MuteReminderTone?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Mute Reminder Tone",
                    it?.supported ?: false
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyOptimizeCallQuality(it: OptimizeCallQuality?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Optimize Call Quality",
                    it?.supported ?: false
                )
            )
        }

        /**
         * Same two-row shape as HearThrough: support flag first, then the level row.
         */
        private fun HeadsetCapabilitiesViewModel.applySideTone(it: SideTone?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "SideTone",
                    it?.supported ?: false
                )
            )
            // Needs both level fields to be non-null. If either is missing, or the whole value is
            // null, the row shows Not Supported.
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "SideTone Level",
                    it?.levelSteps != null &&
                        it.levelPercentage != null
                )
            )
        }

        private fun HeadsetCapabilitiesViewModel.applyVibration(it: Vibration?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Vibration",
                    it?.supported ?: false
                )
            )
        }

        /**
         * Last of the single-row handlers; a null value again shows Not Supported.
         */
        private fun HeadsetCapabilitiesViewModel.applyVoiceControlForCalls(it: VoiceControlForCalls?) {
            updateFeatureItem(
                HeadsetFeatureItemViewModel(
                    "Voice Control For Calls",
                    it?.supported ?: false
                )
            )
        }
    }
}
