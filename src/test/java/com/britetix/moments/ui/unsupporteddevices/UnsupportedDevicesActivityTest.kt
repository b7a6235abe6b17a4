/*
 * Drives the unsupported-headsets list and its details page under Robolectric. The test clicks the
 * PULSE row and checks that the started intent names the details activity and carries PULSE as its
 * extra. It then builds the details activity from that same intent. Last, it checks that the
 * support button starts an ACTION_VIEW intent for the support link string. clickableWith finds
 * what to click by starting from a shown text and walking up the view tree.
 */
package com.britetix.moments.ui.unsupporteddevices

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.composev2.viewWithText
import com.britetix.moments.ui.unsupporteddevicedetails.UnsupportedDeviceDetailsActivity
import com.britetix.moments.unsupporteddevices.UnsupportedHeadset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list of headsets this app doesn't support leads to one headset's help page and on to support. */
@RunWith(RobolectricTestRunner::class)
class UnsupportedDevicesActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The clickable view of the smallest group (list row, screen) that shows the text. */
    private fun View.clickableWith(text: String): View {
        // A missing text fails with an AssertionError that names the text, rather than with a null
        // error.
        var group: View = viewWithText(text) ?: throw AssertionError("no view shows \"$text\"")
        // Climbs one parent at a time until the group holds some view with a click listener. For
        // example, a title inside a row whose container is clickable stops at that row. If the top
        // is reached with no listener, the cast fails, because the decor view's parent is not a
        // View.
        while (group.allViews().none { it.hasOnClickListeners() }) group = group.parent as View
        // If the group holds several clickable views, the first in allViews order is the one
        // returned.
        return group.allViews().first { it.hasOnClickListeners() }
    }

    @Test
    fun aHeadsetOfTheListOpensItsHelpPageWhichLeadsToSupport() {
        val list = Robolectric.buildActivity(UnsupportedDevicesActivity::class.java, UnsupportedDevicesActivity.getIntent(context)).setup().get()
        // Lets the list finish populating on the main looper before its rows are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val pulse = context.getString(UnsupportedHeadset.PULSE.deviceName)
        list.window.decorView.clickableWith(pulse).performClick()
        val details = shadowOf(list).nextStartedActivity
        assertEquals(UnsupportedDeviceDetailsActivity::class.java.name, details.component?.className)
        assertEquals(UnsupportedHeadset.PULSE, details.getSerializableExtra(UnsupportedDeviceDetailsActivity.EXTRA_DEVICE))

        // Built from the exact intent the list started, so the extra the list passed is what the
        // page reads.
        val page = Robolectric.buildActivity(UnsupportedDeviceDetailsActivity::class.java, details).setup().get()
        assertNotNull(page.window.decorView.viewWithText(pulse))
        page.window.decorView.clickableWith(context.getString(R.string.go_to_britetix_support_btn)).performClick()
        val web = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(context.getString(R.string.customer_support_link), web.dataString)
    }
}
