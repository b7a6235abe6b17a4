/*
 * Error event for a PDF that failed to open; pdfUrl only feeds the message and is not kept as a
 * property.
 */
package com.britetix.moments.analytics.errors

class PdfOpenFailedEvent(
    pdfUrl: String,
    override val exception: Throwable,
    override val parameters: Map<String, String>? = null
) : AnalyticsExceptionEvent {

    override val errorId = ERROR_ID_PDF_OPEN_FAILED_EVENT
    override val message = "PDF $pdfUrl open failed ${exception.message}"

    companion object {
        private const val ERROR_ID_PDF_OPEN_FAILED_EVENT = "pdfOpenFailedEvent"
    }
}
