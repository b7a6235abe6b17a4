/*
 * Bridges recording start and stop to the connected headset's voice-assistant interaction. Each
 * request launches an IO coroutine that checks feature support first and starts or ends an
 * interaction only when support is confirmed true; every other outcome except an interaction error
 * reports success(true).
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.alexalib.audio.recording.AudioRecordManager
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordingManager : AudioRecordManager.RecordingManager {

    /**
     * The callback is answered from the IO coroutine, not the calling thread, and each branch
     * calls it once.
     */
    override fun onStartRecording(started: AudioRecordManager.Callback<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            // With no connected device this is null, which is handled like a failed support check.
            val result = HeadsetManager.getConnectedDevice()?.featureSupportHandler?.isVoiceAssistantFeatureSupported()
            if (result is Result.Success) {
                if (result.value) {
                    val result =
                        HeadsetManager.getConnectedDevice()?.voiceAssistantHandler?.startInteraction()
                    // The device is looked up again after the support check, so if it has
                    // disconnected in between, the null result is not an Error and counts as
                    // success.
                    if (result !is Result.Error) {
                        started.success(true)
                    } else {
                        started.error(result.exception.toString())
                    }
                } else {
                    started.success(true)
                }
            } else {
                started.success(true)
            }
        }
    }

    override fun onStopRecording(stopped: AudioRecordManager.Callback<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Same flow as onStartRecording, but it ends the interaction instead of starting it.
            val result = HeadsetManager.getConnectedDevice()?.featureSupportHandler?.isVoiceAssistantFeatureSupported()
            if (result is Result.Success) {
                if (result.value) {
                    val result =
                        HeadsetManager.getConnectedDevice()?.voiceAssistantHandler?.endInteraction()
                    if (result !is Result.Error) {
                        stopped.success(true)
                    } else {
                        stopped.error(result.exception.toString())
                    }
                } else {
                    stopped.success(true)
                }
            } else {
                stopped.success(true)
            }
        }
    }

    override fun onScoConnected() {
        // When the SCO link comes up, asks the headset to skip its hangup tone on the next call;
        // nothing happens without a connected device.
        HeadsetManager.getConnectedDevice()?.callToneHandler?.requestNoHangupToneNextTime()
    }

    override fun onScoDisconnected() {
    }
}
