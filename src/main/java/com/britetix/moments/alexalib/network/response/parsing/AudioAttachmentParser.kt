package com.britetix.moments.alexalib.network.response.parsing

import com.britetix.moments.alexalib.util.log
import unnamed.rp0
import unnamed.wl0

class AudioAttachmentParser {

    /**
     * The value from i0 is reduced by 2 before it is logged and passed to h0. For example, 1024
     * becomes 1022.
     */
    fun parseAudioAttachment(source: wl0, boundary: String): ByteArray {
        val size = 2
        val indexOfBoundary = source.i0(rp0.y.d(boundary)) - size
        log(TAG, "Audio with size: $indexOfBoundary")

        return source.h0(indexOfBoundary)
    }

    companion object {
        private const val TAG = "AudioAttachmentParser"
    }
}
