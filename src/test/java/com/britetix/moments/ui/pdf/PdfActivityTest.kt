package com.britetix.moments.ui.pdf

import android.widget.Button
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.composev2.idleMain
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Job 67's error path: a document that isn't there (a failed download) opens the PDF screen with no page,
 * and paging does nothing. (A page itself is drawn by the platform's native PdfRenderer, which Robolectric
 * lacks.)
 */
@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {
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
