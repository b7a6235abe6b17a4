/*
 * Downloads a PDF manual in a coroutine on the given dispatcher, main by default, and reports the
 * file or a failure flag through a callback. A fetching flag turns repeat requests into no-ops
 * until the download ends or is cancelled, and the job is kept for cancellation.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.util.pdf.PDFDownloadUtil
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UserManualComponent(private val dispatcher: CoroutineDispatcher = Dispatchers.Main) {
    private var fetchingManual = false
    private var downloadJob: Job? = null
    private fun downloadPdf(
        manualUrl: String,
        onProgressUpdate: (File?, Boolean) -> Unit,
    ) {
        downloadJob =
            CoroutineScope(dispatcher).launch {
                PDFDownloadUtil.download(manualUrl, null, null).also {
                    // Cleared before the callback runs, so the callback itself may start a new
                    // download.
                    fetchingManual = false
                    if (it.isSuccess) {
                        onProgressUpdate(it.getOrThrow(), false)
                    } else {
                        onProgressUpdate(null, true)
                    }
                }
            }
    }

    fun cancelUserManualDownload() {
        // A cancelled download may never reach its callback, so the flag is reset here to unblock
        // later requests.
        downloadJob?.cancel()
        fetchingManual = false
    }

    fun downloadUserManual(
        manualUrl: String,
        onProgressUpdate: (File?, Boolean) -> Unit,
    ) {
        if (fetchingManual) return
        fetchingManual = true
        downloadPdf(manualUrl, onProgressUpdate)
    }
}
