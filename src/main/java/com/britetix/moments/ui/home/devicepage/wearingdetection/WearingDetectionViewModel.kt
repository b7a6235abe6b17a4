/*
 * Drives the wearing-detection toggle and its illustration from three live data sources. A
 * Connected state triggers a background fetch of four product images, wearing-detection updates
 * set the supported and checked flags, and earbud connection changes just redraw. Every path ends
 * in setImage, which picks an image from the current detection state and sets an alpha flag.
 * onCheckedChanged sends the toggled value to the device through the use case and then redraws
 * from the copy.
 */
package com.britetix.moments.ui.home.devicepage.wearingdetection

import android.widget.CompoundButton

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.headdetection.WearingDetection
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.meta.DeviceToggle
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class WearingDetectionViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val wearingDetectionLiveData: WearingDetectionLiveData,
    private val updateWearingDetectionUseCase: UpdateWearingDetectionUseCase,
    deviceProvider: DeviceProvider,
    deviceEarbudConnectionStateLiveData: DeviceEarbudConnectionStateLiveData,
    private val imageManager: ImageManager,
    val showHeader: Boolean = false,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Erasmus products get on-head texts and all others get on-ear texts; init may replace these
     * with in-ear texts.
     */
    var headerTitle: Int =
        if (deviceProvider.connectedDevice?.productId?.isErasmus == true) R.string.on_head_detection_setting
        else R.string.on_ear_detection_setting
    var title: Int =
        if (deviceProvider.connectedDevice?.productId?.isErasmus == true) R.string.on_head_detection_setting
        else R.string.on_ear_detection_setting
    var description: Int =
        if (deviceProvider.connectedDevice?.productId?.isErasmus == true) R.string.on_head_detection_txt
        else R.string.on_ear_detection_txt

    val featureSupported = ObservableBoolean()
    val checked = ObservableBoolean()
    val showDescription = ObservableBoolean(true)
    /**
     * Set by setImageAndImageAlpha: true whenever detection is disabled, and otherwise the
     * negation of checked.
     */
    var shouldSetAlpha = ObservableBoolean(false)

    /**
     * Image references cached from imageManager on each Connected state; they stay null until the
     * first fetch finishes.
     */
    private var bothSidesDetectedImage: String? = null
    private var neitherSideDetectedImage: String? = null
    private var leftSideDetectedImage: String? = null
    private var rightSideDetectedImage: String? = null

    val image: ObservableField<String> = ObservableField()

    override val bindingLayoutRes: Int = R.layout.view_wearing_detection

    private val wearingDetection: WearingDetection?
        get() = wearingDetectionLiveData.value

    init {
        // Devices with auto-answer call support use the in-ear detection texts
        if (DeviceToggle.AutoAnswerCallSetting.isSupported(deviceProvider.connectedDevice?.productId)) {
            headerTitle = R.string.settings_wearing_detection_setting_title
            title = R.string.in_ear_detection_list_item
            // Products that also support WearingDetectionNoResume get the no-resume variant of the
            // in-ear description.
            description =
                if (DeviceToggle.WearingDetectionNoResume.isSupported(
                        deviceProvider.connectedDevice?.productId
                    )
                ) R.string.in_ear_detection_no_resume_txt else R.string.in_ear_detection_txt
        }

        observe(deviceConnectionStateLiveData) {
            onDeviceConnectionChanged(it)
        }

        observe(wearingDetectionLiveData) {
            onWearingDetectionChanged(it)
        }

        observe(deviceEarbudConnectionStateLiveData) {
            onEarbudConnectionChanged(it)
        }
    }

    private fun onWearingDetectionChanged(
        wearingDetection: WearingDetection?
    ) {
        // A null value is ignored, leaving the flags and image as they were.
        val updatedWearingDetection = wearingDetection ?: return
        featureSupported.set(updatedWearingDetection.supported)
        checked.set(updatedWearingDetection.enabled)

        setImage(updatedWearingDetection)
    }

    private fun onEarbudConnectionChanged(state: EarbudConnectionState?) {
        // The earbud state itself is unused; the handler only redraws from the latest
        // wearing-detection value, off the main thread on the dispatcher (IO by default).
        CoroutineScope(dispatcher).launch {
            val wearingDetection = wearingDetectionLiveData.value ?: return@launch
            setImage(wearingDetection)
        }
    }

    /**
     * Only a Connected state does anything; other states keep the cached images from the previous
     * connection.
     */
    private fun onDeviceConnectionChanged(state: DeviceConnectionState) {
        if (state is DeviceConnectionState.Connected) {
            CoroutineScope(dispatcher).launch {
                // The four requests run one after another in this coroutine, and the redraw below
                // waits for all of them, so setImage sees the new images.
                bothSidesDetectedImage =
                    imageManager.request(ProductImageType.WEARING_DETECTION_BOTH_OK, state.device)
                neitherSideDetectedImage =
                    imageManager.request(ProductImageType.WEARING_DETECTION_NONE_OK, state.device)
                rightSideDetectedImage =
                    imageManager.request(ProductImageType.WEARING_DETECTION_RIGHT_OK, state.device)
                leftSideDetectedImage =
                    imageManager.request(ProductImageType.WEARING_DETECTION_LEFT_OK, state.device)

                val wearingDetection = wearingDetectionLiveData.value ?: return@launch
                setImage(wearingDetection)
            }
        }
    }

    private fun setImage(wearingDetection: WearingDetection) {
        // Disabled detection always shows the neither-side image with the alpha flag on, whatever
        // the state.
        if (wearingDetection.enabled.not()) {
            setImageAndImageAlpha(neitherSideDetectedImage, true)
            return
        }

        // Uses the observable checked value, not the argument's enabled flag: with checked true
        // the alpha flag is false, and with checked false it is true.
        val visible = checked.get().not()

        when (wearingDetection.state) {
            WearingDetection.State.BothSidesDetected -> {
                setImageAndImageAlpha(
                    bothSidesDetectedImage,
                    visible
                )
            }
            WearingDetection.State.NeitherSideDetected -> {
                setImageAndImageAlpha(
                    neitherSideDetectedImage,
                    visible
                )
            }
            WearingDetection.State.OnlyLeftSideDetected -> {
                setImageAndImageAlpha(
                    leftSideDetectedImage,
                    visible
                )
            }
            WearingDetection.State.OnlyRightSideDetected -> {
                setImageAndImageAlpha(
                    rightSideDetectedImage,
                    visible
                )
            }
            else -> {
                // Any other state falls back to the neither-side image.
                setImageAndImageAlpha(neitherSideDetectedImage, visible)
            }
        }
    }

    private fun setImageAndImageAlpha(drawable: String?, shouldSetAlpha: Boolean) {
        // A null reference, such as an image not yet fetched, leaves the previously shown image in
        // place while the alpha flag is still updated.
        if (drawable != null) image.set(drawable)
        this.shouldSetAlpha.set(shouldSetAlpha)
    }

    fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Does nothing when no wearing-detection value is available yet. Otherwise a copy with
        // only enabled changed is sent through the use case and then drawn. Checked is not set
        // here, so it changes only when the live data reports back.
        wearingDetection?.copy(enabled = isChecked)?.let { wearingDetection ->
            CoroutineScope(dispatcher).launch {
                updateWearingDetectionUseCase.invoke(wearingDetection)
                setImage(wearingDetection)
            }
        }
    }
}
