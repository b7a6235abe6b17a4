package com.britetix.moments.ui.pdf

import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.composev2.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The PDF screen pages through a document (the stand-in's two-page manual: an upright page, then a wide one),
 * each button enabled only where there is a page to go to; a document that isn't there (a failed download) opens the
 * screen with no page, and paging does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {
    @Test
    fun pagesThroughTheDocumentWithNextAndPrevious() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        val manual = File("stubs/server-data/manuals/24A7/manual.pdf").absolutePath
        val activity = Robolectric.buildActivity(PdfActivity::class.java, PdfActivity.getIntent(app, manual, false)).setup().get()
        idleMain()
        val previous = activity.findViewById<Button>(R.id.previous)
        val next = activity.findViewById<Button>(R.id.next)
        // the page shown (1: upright, 2: wide) and whether previous and next are enabled
        fun shown() = (activity.findViewById<ImageView>(R.id.pdf_image).drawable as BitmapDrawable).bitmap
            .let { listOf(if (it.width < it.height) 1 else 2, previous.isEnabled, next.isEnabled) }
        assertEquals(listOf(1, false, true), shown())
        next.performClick()
        assertEquals(listOf(2, true, false), shown())
        previous.performClick()
        assertEquals(listOf(1, false, true), shown())
    }

    @Test
    fun aMissingDocumentShowsNoPageAndPagingDoesNothing() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        val missing = File(app.cacheDir, "type_approval.pdf").apply { delete() }
        val activity = Robolectric.buildActivity(PdfActivity::class.java, PdfActivity.getIntent(app, missing.path, false)).setup().get()
        idleMain()
        activity.findViewById<Button>(R.id.next).performClick()
        idleMain()
        assertNull(activity.findViewById<ImageView>(R.id.pdf_image).drawable)
        assertFalse(activity.isFinishing)
    }
}
