package com.britetix.moments.ui.technicalinfo

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.composev2.waitForValue
import com.britetix.moments.ui.pdf.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Customer support -> technical information shows what the app stored of the last connected headset;
 * its regulatory row opens the type-approval document the connected headset names, and the PDF screen shows its page.
 */
@RunWith(RobolectricTestRunner::class)
class TechnicalInfoActivityTest {
    @get:Rule
    val servers = LocalServersRule(serveAtStart = false)

    @Test
    fun showsTheLastConnectedHeadsetsNameFirmwareProductAndSku() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        app.headsetRepo.apply {
            // Every value is stored under the same id as the last-connected headset, so the screen
            // can look up name, firmware and SKU for that headset.
            setLastConnectedHeadsetId("30-50-75-00-00-01")
            setLastConnectedHeadsetProductId("9383")
            setNameForId("30-50-75-00-00-01", "Titan 9383")
            setFwVersionForId("30-50-75-00-00-01", "1.4.2")
            setSkuForId("30-50-75-00-00-01", "100-99280000-60")
        }
        val activity = Robolectric.buildActivity(TechnicalInfoActivity::class.java, TechnicalInfoActivity.getIntent(app)).setup().get()
        // Runs the work the activity posted to the main looper during setup, so the fields are
        // filled before they are read.
        idleMain()
        fun shown(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Titan 9383", shown(R.id.nameValueTextView))
        assertEquals("9383", shown(R.id.productIdValueTextView))
        assertEquals("100-99280000-60", shown(R.id.skuValueTextView))
        // Only contains is checked, so the field may carry text around the version; the shown text
        // is the failure message.
        assertTrue(shown(R.id.firmwareVersionValueTextView), shown(R.id.firmwareVersionValueTextView).contains("1.4.2"))
    }

    @Test
    fun theRegulatoryRowOpensTheHeadsetsTypeApprovalDocument() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        // The servers start before the manifest providers and the headset, so the document
        // download has a server to reach.
        servers.serve()
        startManifestProviders(app)
        connectStandInHeadset()
        // Whatever the assertions do, finally ends the headset process, so a later test never
        // starts with this headset connected.
        try {
            val activity = Robolectric.buildActivity(TechnicalInfoActivity::class.java, TechnicalInfoActivity.getIntent(app)).setup().get()
            idleMain()
            activity.clickText(app.getString(R.string.regulatory_information))
            // The headset names its document; the app downloads it from the document server and shows its one page
            // (200 x 100 points, drawn white), with no page to go to.
            val opened = waitForValue { shadowOf(activity).nextStartedActivity }
            assertEquals(PdfActivity::class.java.name, opened.component!!.className)
            val pdf = Robolectric.buildActivity(PdfActivity::class.java, opened).setup().get()
            idleMain()
            val page = (pdf.findViewById<ImageView>(R.id.pdf_image).drawable as BitmapDrawable).bitmap
            // A 200 x 100 page gives 200 / 100 = 2 by integer division, and the top-centre pixel
            // must be white. Both values sit in one list, so a failure reports both.
            assertEquals(listOf(2, Color.WHITE), listOf(page.width / page.height, page.getPixel(page.width / 2, 0)))
            // The OR fails the test if either button is enabled; a one-page document leaves no
            // page to move to.
            assertFalse(pdf.findViewById<Button>(R.id.next).isEnabled || pdf.findViewById<Button>(R.id.previous).isEnabled)
        } finally {
            endHeadsetProcess()
        }
    }
}
