/*
 * Shows or hides the SmartSound feedback banner as the headset connects and disconnects, and
 * forwards banner taps to the listener. The connection stream is observed from construction. On
 * each Connected state, a coroutine on coroutineDispatcher asks the device whether it supports
 * audio streaming, and the banner is shown only if the device says yes and the feature toggle is
 * on. Disconnected hides the banner.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartSoundBannerFeedbackViewModel(
    private val listener: Listener,
    deviceStateLiveData: DeviceConnectionStateLiveData,
    lifecycleOwner: LifecycleOwner,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val setSmartSoundFeedbackBannerVisible: (Boolean) -> Unit
) : BaseViewModel() {

    val title get() = "Tap to give SmartSound feedback"
    override val bindingLayoutRes: Int get() =
        R.layout.view_smartsound_banner_feedback
    init {
        // Observation starts in the constructor, so lifecycleOwner must already exist. Updates
        // arrive only while that owner is active.
        deviceStateLiveData.observe(lifecycleOwner) { handleConnectionState(it) }
    }

    private fun handleConnectionState(it: DeviceConnectionState) {
        when (it) {
            is DeviceConnectionState.Connected -> {
                // The device query is a suspend call, so it runs here rather than on the
                // observer's thread. The visibility callback is therefore invoked on a thread of
                // coroutineDispatcher.
                CoroutineScope(coroutineDispatcher).launch {
                    val supportsAudioStreaming =
                        it.device.featureSupportHandler.isAudioStreamingFeatureSupported()
                    // A failed query, a false answer or a disabled toggle makes no call at all. It
                    // never passes false, so a banner that is already showing stays visible.
                    if (supportsAudioStreaming.successOrNull() == true &&
                        FeatureToggles.UiFeatures.showSmartSoundFeedbackBanner
                    ) {
                        setSmartSoundFeedbackBannerVisible.invoke(true)
                    }
                }
            }
            is DeviceConnectionState.Disconnected -> {
                // This runs synchronously on the observer thread. All other connection states
                // leave the banner as it is.
                setSmartSoundFeedbackBannerVisible.invoke(false)
            }
            else -> {}
        }
    }

    interface Listener {
        fun openSmartSoundFeedbackEmail()
    }

    /**
     * Taps are only forwarded; this class does not open anything itself.
     */
    fun onClick() = listener.openSmartSoundFeedbackEmail()
}
