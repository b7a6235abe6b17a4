/*
 * Declares the one call that fills a PdfActivity's injected members.
 */
package com.britetix.moments.ui.pdf;

public interface PdfActivity_GeneratedInjector {
    void injectPdfActivity(PdfActivity pdfActivity);
}
