/*
 * Opens the renaming screen for the connected headset, waits until its input shows the headset's
 * current name (HeadsetStandIn.NAME), then types a new one and saves. The test then reads the name
 * back from the headset through the renamingHandler that connectStandInHeadset returned. It also
 * waits for a dialog whose text includes the saved header.
 */
package com.britetix.moments.ui.renamingheadset

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.allViews
import com.britetix.sdk.impl.jni.HeadsetStandIn
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The renaming screen, opened from its intent, shows the headset's name and writes a new one to the headset. */
@RunWith(RobolectricTestRunner::class)
class RenamingHeadsetActivityTest {
    /**
     * Ends the headset process so the next test starts without a connection.
     */
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun aSavedNameIsWrittenToTheHeadsetAndConfirmed() {
        val renaming = connectStandInHeadset().renamingHandler
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()

        val activity = Robolectric.buildActivity(
            RenamingHeadsetActivity::class.java, RenamingHeadsetActivity.getIntent(app, popOnDisconnect = false),
        ).setup().get()
        val input = activity.findViewById<EditText>(R.id.newHeadsetNameInput)
        // Polls every 10 ms within awaitMain's 1000 limit; typing before the name arrives would
        // let the loaded name overwrite the new one.
        awaitMain(1000) { while (input.text.toString() != HeadsetStandIn.NAME) delay(10) }

        input.setText("Kitchen buds")
        activity.findViewById<View>(R.id.saveButton).performClick()
        // Checks the headset itself, not the screen, for the saved name.
        awaitMain(1000) { while (renaming.getHeadsetName().successOrNull() != "Kitchen buds") delay(10) }
        awaitMain(1000) { while (ShadowDialog.getLatestDialog()?.isShowing != true) delay(10) }
        // Collects the text of every TextView in the dialog's window, so the assertion does not
        // depend on the layout's ids.
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.allViews().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.contains(app.getString(R.string.rename_saved_popup_hdr)))
    }
}
