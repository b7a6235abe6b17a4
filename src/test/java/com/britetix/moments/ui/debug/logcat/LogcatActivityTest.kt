/*
 * Checks that the logcat viewer lists the saved log and exports the tapped one. The test writes a
 * log-named file and an unrelated file to the external cache and opens the activity. It expects a
 * single row titled with the log's name, and after a click exactly one content-resolver insert
 * carrying that name.
 */
package com.britetix.moments.ui.debug.logcat

import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The logcat viewer lists the app's saved logcat files and exports the one tapped to Documents. */
@RunWith(RobolectricTestRunner::class)
class LogcatActivityTest {

    @Test
    fun listsTheSavedLogsAndExportsTheOneTapped() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        File(context.externalCacheDir, "logs_2026-12-15.txt").writeText("headset connected")
        // Named unlike a log, so the item count of one shows that the list filters by name.
        File(context.externalCacheDir, "other.txt").writeText("not a log")

        val activity = Robolectric.buildActivity(LogcatActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.logFilesListView)
        assertEquals(1, list.adapter!!.itemCount)
        // Measured and laid out by hand, since nothing draws under the test and no row view exists
        // before layout.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("logs_2026-12-15.txt", row.findViewById<TextView>(R.id.title).text.toString())

        row.performClick()
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals("logs_2026-12-15.txt", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}
