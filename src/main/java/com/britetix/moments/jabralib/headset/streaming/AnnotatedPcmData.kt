/*
 * Mirrors the SDK's annotated PCM sample as a local data class holding the PCM bytes, the gap and
 * a start-of-clip flag.
 */
package com.britetix.moments.jabralib.headset.streaming

import com.britetix.sdk.api.audio.IAudioStreaming
import java.nio.ByteBuffer

data class AnnotatedPcmData(
    val pcm: ByteBuffer,
    val gap: Long,
    val isStartOfClip: Boolean
) {
    companion object {
        fun from(data: IAudioStreaming.AnnotatedPcmData): AnnotatedPcmData {
            return data.run { AnnotatedPcmData(pcm, gap, isStartOfClip) }
        }
    }
}
