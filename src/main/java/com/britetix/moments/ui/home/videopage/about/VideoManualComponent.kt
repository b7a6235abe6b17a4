/*
 * Downloads the user-manual PDF from a fixed URL in a coroutine and reports back through a
 * callback, passing (file, false) on success or (null, true) on failure. The fetchingManual flag
 * allows only one download at a time: a request made while one is running is dropped. The flag is
 * cleared when a download finishes or when cancelUserManualDownload is called.
 */
package com.britetix.moments.ui.home.videopage.about

import com.britetix.moments.util.pdf.PDFDownloadUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.coroutines.CoroutineContext

class VideoManualComponent(
    val url: String,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) {
    private var fetchingManual = false
    private var downloadJob: Job? = null

    fun cancelUserManualDownload() {
        downloadJob?.cancel()
        fetchingManual = false
    }

    fun downloadUserManual(onProgressUpdate: (File?, Boolean) -> Unit) {
        if (fetchingManual) {
            return
        }

        fetchingManual = true

        // Each download gets its own scope, and only the latest job is kept for cancellation.
        downloadJob = CoroutineScope(dispatcher).launch {
            val downloadResult = PDFDownloadUtil.download(
                url,
                null,
                null,
            )

            // Success is judged only by the absence of an exception.
            if (downloadResult.exceptionOrNull() == null) {
                val outputFile = downloadResult.getOrNull()
                // The flag is cleared before the callback runs, so the callback can start another
                // download.
                fetchingManual = false
                onProgressUpdate(outputFile, false)
            } else {
                fetchingManual = false
                onProgressUpdate(null, true)
            }
        }
    }
}
