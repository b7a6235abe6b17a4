/*
 * Closed set of moment detector events: detection results, errors paired with the event they
 * belong to, a detected moment id, recorded audio chunks, device connect and disconnect changes,
 * and start, restart and stop commands.
 */
package com.britetix.moments.smartsound

import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.smartsound.audioprovider.AudioProvider
import unnamed.SceneState

sealed class MomentDetectorEvent {

    class Detection(val result: SceneState.SceneChanged) : MomentDetectorEvent()

    class DetectionError(val error: Result.Error, val cause: MomentDetectorEvent) :
        MomentDetectorEvent()

    class MomentDetected(val momentId: String) : MomentDetectorEvent()

    /**
     * isStartOfClip flags the chunk that opens a clip.
     */
    class RecordedAudioAvailable(val audioData: ByteArray, val isStartOfClip: Boolean) : MomentDetectorEvent()

    class SupportedDeviceConnected(val audioProvider: AudioProvider) : MomentDetectorEvent()

    object StartDetection : MomentDetectorEvent()

    object RestartDetection : MomentDetectorEvent()

    object DeviceDisconnected : MomentDetectorEvent()

    object UnsupportedDeviceConnected : MomentDetectorEvent()

    object StopDetection : MomentDetectorEvent()

}
