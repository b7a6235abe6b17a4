/*
 * Reads raw attachment bytes from a multipart source, stopping short of the next boundary so that
 * the boundary line stays unread for the caller.
 */
package com.britetix.moments.alexalib.network.response.parsing

import com.britetix.moments.alexalib.util.log
import okio.ByteString.Companion.encodeUtf8
import okio.BufferedSource

class AudioAttachmentParser {

    fun parseAudioAttachment(source: BufferedSource, boundary: String): ByteArray {
        val size = 2
        // indexOf only scans and consumes nothing, so with the boundary at offset 100 exactly 98
        // bytes are read.
        val indexOfBoundary = source.indexOf(boundary.encodeUtf8()) - size
        log(TAG, "Audio with size: $indexOfBoundary")

        return source.readByteArray(indexOfBoundary)
    }

    companion object {
        private const val TAG = "AudioAttachmentParser"
    }
}
