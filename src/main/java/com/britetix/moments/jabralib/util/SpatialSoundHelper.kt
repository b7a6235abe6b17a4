/*
 * Reports whether any regular media codec that is a decoder supports AC-4 or E-AC-3 audio. It
 * returns false when no decoder does or when there are no decoders at all.
 */
package com.britetix.moments.jabralib.util

import android.media.MediaCodecInfo
import android.media.MediaCodecList

class SpatialSoundHelper {
    fun isDaxDevice(): Boolean {
        val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        val decoderList = arrayListOf<MediaCodecInfo>()
        for (codec in codecInfos) {
            // Encoders are skipped; only decoding support counts.
            if (!codec.isEncoder) {
                decoderList.add(codec)
            }
        }
        if (decoderList.isEmpty()) {
            return false
        }
        for (decoder in decoderList) {
            for (type in decoder.supportedTypes) {
                if (type == "audio/ac4" || type == "audio/eac3") {
                    return true
                }
            }
        }
        return false
    }
}
