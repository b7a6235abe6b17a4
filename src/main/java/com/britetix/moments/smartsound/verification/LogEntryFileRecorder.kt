package com.britetix.moments.smartsound.verification

import com.britetix.moments.ui.util.log
import java.io.OutputStream

/**
 * Writes verification log entries and raw audio buffers to files opened by [openOutput]. A null
 * stream (no storage) skips the write.
 */
class LogEntryFileRecorder<T>(private val openOutput: (String) -> OutputStream?) {

    fun record(fileName: String, entries: List<T>, encode: (T) -> String): Boolean =
        write(fileName, entries.joinToString("\n") { encode(it) }.toByteArray())

    fun write(fileName: String, bytes: ByteArray): Boolean {
        val output = openOutput(fileName) ?: return false
        return try {
            output.use { it.write(bytes) }
            true
        } catch (e: Exception) {
            log("Unable to write $fileName: ${e.message}")
            false
        }
    }
}
