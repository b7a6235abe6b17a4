/*
 * Shows and changes a device's automatic zoom mode, choosing between virtual director and
 * intelligent zoom. On construction it reads the mode stored in HeadsetRepo for the device's
 * unique id and fills the selected state and explanation text from it. When the user picks a mode,
 * onStateChanged updates the text and, if the stored mode differs, runs changeAutomaticZoomMode.
 * That method first turns whiteboard zoom off, then sets the device's video mode, then saves the
 * mode and logs it to analytics, stopping at the first failure.
 */
package com.britetix.moments.ui.home.videopage.settings

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.britetix.jabracollaboration.feature.JCBLEVideoFeature.VideoMode
import com.britetix.jabracollaboration.device.JCDevice

class AutomaticZoomModesViewModel(
    lifecycleOwner: LifecycleOwner,
    val jcDevice: JCDevice,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    val resourceProvider: ResourceProvider,
    val headsetRepo: HeadsetRepo,
    private val analytics: Analytics = Analytics
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_video_automatic_zoom_modes
    /**
     * Holds the selected mode for binding; only the init path sets it, and onStateChanged leaves
     * it alone.
     */
    val selectedState = ObservableField<AutomaticZoomMode>()
    /**
     * Explanation text for the current mode, set from a string resource.
     */
    var videoModeInfo = ObservableField<String>()

    // Runs the change in a new coroutine on the IO dispatcher and resumes with its outcome.
    private suspend fun changeAutomaticZoomMode(viewMode: VideoMode): Result<Unit> {
        // Each branch of the launched block resumes the continuation exactly once and then
        // returns, so the caller gets a single Result.
        return suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                // Whiteboard zoom is switched off before the mode change; if that fails, the video
                // mode is not touched.
                switchOffWhiteboardZoomIfEnabled().onFailure {
                    continuation.resume(Result.failure(it))
                    return@launch
                }

                jcDevice.jcVideoFeature.setVideoMode(viewMode).onFailure {
                    continuation.resume(Result.failure(it))
                    return@launch
                }

                // The stored setting is written only after the device accepts the mode, so a
                // failed change leaves the old stored value.
                headsetRepo.setVideoModeSetting(jcDevice.uniqueId.toString(), viewMode)
                analytics.logVideoModeChanged(viewMode)
                continuation.resume(Result.success(Unit))
            }
        }
    }

    private suspend fun switchOffWhiteboardZoomIfEnabled(): Result<Unit> {
        return suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                // getOrThrow is reached only on success, because the failure branch resumes and
                // returns first.
                val isEnabled = jcDevice.jcVideoFeature.isWhiteboardZoomEnabled().onFailure {
                    Log.e("BritetixCollaboration", "switchOffWhiteboardZoomIfEnabled failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                    return@launch
                }.getOrThrow()

                // When whiteboard zoom is already off, the method succeeds without calling the
                // device again.
                if (!isEnabled) {
                    continuation.resume(Result.success(Unit))
                    return@launch
                }

                jcDevice.jcVideoFeature.setWhiteboardZoomState(false).onFailure {
                    Log.e("BritetixCollaboration", "setWhiteboardZoomState failure: ${it.message}")
                    continuation.resume(Result.failure(it))
                    return@launch
                }

                continuation.resume(Result.success(Unit))
            }
        }
    }

    init {
        updateAutomaticZoomMode()
    }

    private fun updateAutomaticZoomMode() {
        // A stored mode other than the two handled ones falls to the empty branch, leaving both
        // fields unset.
        when (headsetRepo.getVideoModeSetting(jcDevice.uniqueId.toString())) {
            VideoMode.INTELLIGENT_ZOOM -> {
                selectedState.set(AutomaticZoomMode.INTELLIGENT_ZOOM)
                videoModeInfo.set(resourceProvider.getString(R.string.v_set_auto_zoom_mode_int_z_expl))
            }

            VideoMode.VIRTUAL_DIRECTOR -> {
                selectedState.set(AutomaticZoomMode.VIRTUAL_DIRECTOR)
                videoModeInfo.set(resourceProvider.getString(R.string.v_set_auto_zoom_mode_vd_expl))
            }

            else -> {}
        }
    }

    fun onStateChanged(automaticZoomMode: AutomaticZoomMode) {
        val scope = CoroutineScope(dispatcher)

        scope.launch {
            when (automaticZoomMode) {
                AutomaticZoomMode.INTELLIGENT_ZOOM -> {
                    // The stored setting, not selectedState, decides whether a change is needed.
                    // Picking the current mode only refreshes the text.
                    val videoModeSetting = headsetRepo.getVideoModeSetting(jcDevice.uniqueId.toString())
                    videoModeInfo.set(resourceProvider.getString(R.string.v_set_auto_zoom_mode_int_z_expl))
                    if (videoModeSetting != VideoMode.INTELLIGENT_ZOOM) {
                        // A failure is only logged; the text already shows the new mode and is not
                        // reverted.
                        changeAutomaticZoomMode(VideoMode.INTELLIGENT_ZOOM).onFailure {
                            Log.e("BritetixCollaboration", "onStateChanged setVideoMode INTELLIGENT_ZOOM failure: ${it.message}")
                        }
                    }
                }

                AutomaticZoomMode.VIRTUAL_DIRECTOR -> {
                    val videoModeSetting = headsetRepo.getVideoModeSetting(jcDevice.uniqueId.toString())
                    videoModeInfo.set(resourceProvider.getString(R.string.v_set_auto_zoom_mode_vd_expl))
                    if (videoModeSetting != VideoMode.VIRTUAL_DIRECTOR) {
                        changeAutomaticZoomMode(VideoMode.VIRTUAL_DIRECTOR).onFailure {
                            Log.e("BritetixCollaboration", "onStateChanged setVideoMode VIRTUAL_DIRECTOR failure: ${it.message}")
                        }
                    }
                }
            }
        }
    }

    /**
     * The two modes the screen offers. onStateChanged maps each to the VideoMode of the same name.
     */
    enum class AutomaticZoomMode {
        VIRTUAL_DIRECTOR,
        INTELLIGENT_ZOOM
    }
}
