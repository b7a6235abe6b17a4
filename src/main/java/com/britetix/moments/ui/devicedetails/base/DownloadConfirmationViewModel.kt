/*
 * Backs the download confirmation layout with observable fields that the binding reads. On each
 * change to the provider's content state, it rewrites the header, texts, image, button style and
 * download readiness for firmware, language or low-battery content. Button handlers forward to the
 * Listener to close the screen, open the release notes, or start the download on the connected
 * device.
 */
package com.britetix.moments.ui.devicedetails.base

import android.view.View
import androidx.annotation.ColorRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.devicedetails.fwu.FwuInstructionsRepository
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.utils.LifecycleViewModel

class DownloadConfirmationViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: DownloadConfirmationDataProvider,
    private val fwuInstructionsRepo: FwuInstructionsRepository,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_download_confirmation
    /**
     * Fixed at construction from the mode, so the toolbar title and the why-update button never
     * change afterwards.
     */
    val toolbarText = if (dataProvider.startedFor == StartedFor.FWU) {
        R.string.device_update_screen_title
    } else {
        R.string.language_change
    }
    val showWhyUpdateButton = dataProvider.startedFor == StartedFor.FWU
    val headerText = ObservableInt()
    val pretext = ObservableField<StringWrapper>()
    val highlightedText = ObservableField<StringWrapper>()
    val image = ObservableInt()
    val showAudioDisturbanceText = ObservableBoolean()
    val postText = ObservableField<StringWrapper>()
    val buttonStyle = ObservableField(ButtonStyle.OUTLINED_SECONDARY)
    val downloadReady = ObservableBoolean()
    val batteryLevel = ObservableInt()
    @ColorRes
    val levelColor: Int = R.color.green_battery
    /**
     * Holds Initializing until the first content state arrives.
     */
    var currentState: ObservableField<ContentState> = ObservableField(ContentState.Initializing)

    init {
        observe(dataProvider.contentState, ::onStateChanged)
        observe(dataProvider.deviceState)
    }

    private fun onStateChanged(contentState: ContentState?) {
        // Set before the branches, so a null state is still recorded even though the other fields
        // stay unchanged.
        currentState.set(contentState)

        val device = dataProvider.connectedDevice()
        // Falls back to an empty string when no device is connected, so the texts still get an
        // argument.
        val displayName = device?.headsetData()?.displayName ?: ""
        // A null state matches no branch and Initializing changes nothing, so in both cases every
        // other field keeps its current value.
        when (contentState) {
            is ContentState.Initializing -> {}
            is ContentState.FirmwareUpdate -> {
                downloadReady.set(true)
                buttonStyle.set(ButtonStyle.SOLID_PRIMARY)
                headerText.set(R.string.device_update_hdr_download_new)
                pretext.set(SingleStringWrapper(R.string.device_update_start_download_first, displayName))
                // The image, the audio-disturbance flag and the highlighted text are updated only
                // when a device is present; otherwise they keep their previous values.
                dataProvider.connectedDevice()?.let {
                    val instructions = fwuInstructionsRepo.getFwuInstructionsForDevice(it)
                    image.set(instructions.downloadingDrawable())
                    showAudioDisturbanceText.set(instructions.hasAudioDisturbances())
                    highlightedText.set(
                        SingleStringWrapper(
                            R.string.device_update_download_warning,
                            displayName
                        )
                    )
                }
                postText.set(SingleStringWrapper(R.string.device_update_start_download_battery_required))
            }
            is ContentState.LanguageUpdate -> {
                downloadReady.set(true)
                buttonStyle.set(ButtonStyle.SOLID_PRIMARY)
                headerText.set(R.string.language_hdr_download_new)
                pretext.set(SingleStringWrapper(R.string.language_change_requires_download_first))
                // As in the firmware branch, these three fields keep their old values when no
                // device is connected.
                dataProvider.connectedDevice()?.let {
                    val instructions = fwuInstructionsRepo.getFwuInstructionsForDevice(it)
                    image.set(instructions.downloadingDrawable())
                    showAudioDisturbanceText.set(instructions.hasAudioDisturbances())
                    highlightedText.set(
                        SingleStringWrapper(
                            R.string.language_change_requires_download_second,
                            it.headsetData().displayName
                        )
                    )
                }
                postText.set(SingleStringWrapper(R.string.language_change_requires_download_battery_required))
            }
            is ContentState.BatteryLow -> {
                // For example, 30 percent sets batteryLevel to 30 and passes "30" as text into the
                // pretext together with the display name.
                batteryLevel.set(contentState.batteryPercentage)
                // Clearing readiness and the audio flag undoes what an earlier ready state set.
                downloadReady.set(false)
                buttonStyle.set(ButtonStyle.OUTLINED_SECONDARY)
                showAudioDisturbanceText.set(false)
                headerText.set(R.string.update_charge_battery)
                pretext.set(
                    SingleStringWrapper(
                        R.string.update_charge_battery_current_battery,
                        displayName,
                        contentState.batteryPercentage.toString()
                    )
                )
                image.set(R.drawable.battery_frame)
                postText.set(SingleStringWrapper(R.string.update_charge_battery_charge_to_50))
            }
        }
    }

    fun closeScreen(view: View) {
        // Passes false, so the activity closes without the error toast.
        listener.closeScreen(false)
    }

    fun whyUpdateClicked(view: View) {
        // Does nothing when there is no device or no release notes.
        dataProvider.getReleaseNotes()?.let { listener.openUrl(it) }
    }

    fun onDownloadClicked(view: View) {
        // The click is ignored when no device is connected.
        dataProvider.connectedDevice()?.let {
            listener.downloadUpdate(it)
        }
    }
}
