package com.britetix.moments.ui.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.loge
import java.io.File
import java.io.IOException
import unnamed.Diagnostics

class PdfViewModel(
    private val file: String,
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    context: Context,
    val repo: HeadsetRepo,
    listener: BaseMenuViewModel.Listener
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {

    /**
     * PdfRenderer is the class that will open our pdf document.
     * Initialize it with null.
     */
    private var pdfRenderer: PdfRenderer? = null

    /**
     * ParcelFileDescriptor will initialize with a path to our pdf document address.
     * It is readable for our renderer
     */
    private lateinit var fileDescriptor: ParcelFileDescriptor

    /**
     * This is out current page what we are rendering right now.
     */
    private var currentPage: PdfRenderer.Page? = null

    private var pageIndex = 0

    /**
     * Binding Layout
     */
    override val bindingLayoutRes = R.layout.fragment_pdf_renderer

    var previousButtonEnabled = ObservableBoolean(true)
    var nextButtonEnabled = ObservableBoolean(true)

    /**
     * Our page image, the element of our bindings too. So we change the src with
     * this object.
     */
    var image = ObservableField<Bitmap>()

    private var screenDensity = context.resources.displayMetrics.densityDpi
    /**
     * Density is capped at 320 dpi to bound the bitmap size. For example, a 480 dpi screen renders
     * at 320.
     */
    private var scaledDensity = if (screenDensity > 320) 320 else screenDensity

    override fun onStart() {
        super.onStart()
        try {
            // The renderer is reopened on every start and closed on every stop. pageIndex brings
            // back the page viewed before.
            openRenderer()
            // showPage index is the last viewed page on the screen.
            showPage(pageIndex)
        } catch (exception: IOException) {
            log(exception.message!!)
        }
    }

    override fun onPause() {
        currentPage?.let {
            // The visible page is saved here because onStop closes it, and the next onStart
            // reopens this index.
            pageIndex = it.index
        }
        super.onPause()
    }

    override fun onStop() {
        try {
            closeRenderer()
        } catch (ex: IOException) {
            loge("Error closing PdfRenderer")
        }
        super.onStop()
    }

    /**
     * PdfRenderer requires a file descriptor of the PDF document, opened read-only.
     *
     * @throws IOException
     */
    private fun openRenderer() {
        val file = File(file)

        if (file.exists()) {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor)
        } else {
            Diagnostics.report("No pdf file found")
        }
    }

    /**
     * PDFRenderer class is closeable that requires to close it if the object is created
     * We also have to close the page what is currentl open.
     */
    private fun closeRenderer() {
        // The page is closed before its renderer, and the reference is cleared so a later close or
        // index read never touches a closed page.
        currentPage?.let {
            it.close()
            currentPage = null
        }
        pdfRenderer?.close()
        // The descriptor is only opened when the pdf file exists.
        if (::fileDescriptor.isInitialized) {
            fileDescriptor.close()
        }
    }

    /**
     * We render actual page to a bitmap.
     * The bitmap is sized from the page size (in points) and the capped screen density,
     * then assigned to the image.
     */
    private fun showPage(index: Int) {
        // A missing renderer counts as zero pages, and an index at or past the end leaves the
        // shown page as it is. For example, index 3 of 3 pages returns here.
        if ((pdfRenderer?.pageCount ?: 0) <= index) {
            return
        }
        // Close the current page before opening another one.
        currentPage?.close()

        // openPage throws IllegalStateException if the renderer is closed or another page is still
        // open. That is logged, and the last image stays on screen.
        try {
            currentPage = pdfRenderer?.openPage(index)
            currentPage?.let {
                // Page size is in points, at 72 per inch. For example, a 612 x 792 page at 320 dpi
                // gives a 2720 x 3520 pixel bitmap.
                val bitmap = Bitmap.createBitmap(
                    scaledDensity * it.width / 72,
                    scaledDensity * it.height / 72,
                    Bitmap.Config.ARGB_8888
                )
                // A null clip and a null transform render the whole page scaled to fill the
                // bitmap.
                it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                image.set(bitmap)
            }

            // This runs after currentPage is replaced so the button states follow the new index.
            updateUi()
        } catch (exceptionState: IllegalStateException) {
            loge("Error opening page: ${exceptionState.message}")
        }
    }

    private fun updateUi() {
        currentPage?.let {
            val index = it.index
            val pageCount = pdfRenderer?.pageCount ?: 0
            // For example, with 3 pages, index 0 disables previous and index 2 disables next.
            previousButtonEnabled.set(index != 0)
            nextButtonEnabled.set((index + 1) < pageCount)
        }
        // This forces the bindings to refresh now instead of waiting for the next frame.
        binding?.invalidateAll()
        binding?.executePendingBindings()
    }

    fun onPreviousClicked() {
        // Nothing happens without an open page. The enabled buttons keep the new index inside the
        // document.
        currentPage?.let { showPage(it.index - 1) }
    }

    fun onNextClicked() {
        currentPage?.let { showPage(it.index + 1) }
    }
}
