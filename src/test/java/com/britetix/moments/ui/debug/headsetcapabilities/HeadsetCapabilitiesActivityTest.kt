package com.britetix.moments.ui.debug.headsetcapabilities

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.sdk.impl.jni.HeadsetStandIn
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The capability dump names the connected stand-in headset, shows its firmware and the firmware server's latest
 * (stubs/server-data/firmwareinfo_24A7.xml), and lists which of its features it supports.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetCapabilitiesActivityTest {
    @get:Rule
    val servers = LocalServersRule()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun namesTheHeadsetAndListsItsFeatures() {
        connectStandInHeadset()
        val activity = Robolectric.buildActivity(
            HeadsetCapabilitiesActivity::class.java,
            HeadsetCapabilitiesActivity.getIntent(ApplicationProvider.getApplicationContext()),
        ).setup().get()
        // the screen's column: its toolbar, the six headset texts, the feature list
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val name = (root.getChildAt(1) as TextView).text.toString()
        assertTrue(name, name.endsWith("(${HeadsetStandIn.PID})"))

        val list = root.getChildAt(7) as RecyclerView
        fun rows(): Map<String, String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 20000)
            return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
                .associate { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() }
        }
        // The stand-in headset has an auto sleep timer and no busylight.
        awaitMain(1000) { while (rows()["Auto Sleep Timer"] == null || rows()["In Call Busy Light"] == null) delay(10) }
        assertEquals("Supported", rows()["Auto Sleep Timer"])
        assertEquals("Not Supported", rows()["In Call Busy Light"])
        // the headset's firmware, then the newest the firmware server has for it
        val (firmware, latest) = (4..5).map { root.getChildAt(it) as TextView }
        awaitMain(1000) { while (latest.text.isEmpty()) delay(10) }
        assertEquals(HeadsetStandIn.VERSION, firmware.text.toString())
        assertEquals("1.1.0", latest.text.toString())
    }
}
