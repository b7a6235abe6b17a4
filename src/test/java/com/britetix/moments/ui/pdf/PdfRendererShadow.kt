package com.britetix.moments.ui.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.FileInputStream
import java.io.IOException

// Stand-in for the platform's PDF renderer, which this host lacks (SDK 35's PdfRenderer needs pdfium, absent from
// Robolectric's native runtime): Robolectric shadows of android.graphics.pdf.PdfRenderer and its Page, registered in
// src/test/resources/robolectric.properties. The page count and each page's size come from the document's own page
// objects (/Type /Page and their MediaBox, else the document's first MediaBox); a page renders plainly, all white.

@Implements(PdfRenderer::class)
class PdfRendererShadow {
    @RealObject
    private lateinit var renderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor

    /** Each page's width and height in points, in the document's order. */
    internal var pageSizes = emptyList<IntArray>()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        val document = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!document.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        pageSizes = document.split("endobj").filter { PAGE.containsMatchIn(it) }.map { page ->
            val box = (MEDIA_BOX.find(page) ?: MEDIA_BOX.find(document)!!).groupValues[1].trim().split(Regex("\\s+"))
                .map { it.toFloat() }
            intArrayOf((box[2] - box[0]).toInt(), (box[3] - box[1]).toInt())
        }
    }

    @Implementation
    protected fun getPageCount(): Int = pageSizes.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, from(PdfRenderer::class.java, renderer), from(Int::class.java, index),
    )

    /** The renderer owns its document's descriptor, as the platform's does. */
    @Implementation
    protected fun close() = input.close()

    private companion object {
        val PAGE = Regex("/Type\\s*/Page\\b")
        val MEDIA_BOX = Regex("/MediaBox\\s*\\[([^]]*)]")
    }
}

@Implements(PdfRenderer.Page::class)
class PdfPageShadow {
    private var index = 0
    private lateinit var size: IntArray

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
        size = Shadow.extract<PdfRendererShadow>(renderer).pageSizes[index]
    }

    @Implementation
    protected fun getIndex(): Int = index

    @Implementation
    protected fun getWidth(): Int = size[0]

    @Implementation
    protected fun getHeight(): Int = size[1]

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) =
        destination.eraseColor(Color.WHITE)

    @Implementation
    protected fun close() = Unit
}
