/*
 * Drives the Find My settings screen under Robolectric. It builds the activity from its own
 * intent, clicks the switch and reads the stored flag back through a PreferencesApplicationRepo,
 * then follows the captured start intent into the how-it-works screen and checks which pin
 * drawable that screen shows.
 */
package com.britetix.moments.ui.findmyjabra.setup

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.composev2.allViews
import com.britetix.moments.ui.findmyjabra.howitworks.FindMyBritetixHowItWorksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Find My settings switch turns location recording on (stored), and the screen leads to "how it works". */
@RunWith(RobolectricTestRunner::class)
class FindMyBritetixSettingsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theSwitchEnablesFindMyAndHowItWorksOpens() {
        // Reading through this repo after the click is how the test checks that the switch's state
        // was stored, not only shown on screen.
        val repo = PreferencesApplicationRepo(context, SharedPrefsAppRepo())
        val activity = Robolectric.buildActivity(FindMyBritetixSettingsActivity::class.java, FindMyBritetixSettingsActivity.getIntent(context, false)).setup().get()
        val switch = activity.findViewById<CompoundButton>(R.id.settingSwitch)
        // The switch must start unchecked, so the single click below has to turn Find My on.
        assertFalse(switch.isChecked)

        switch.performClick()
        assertTrue(repo.getFindMyBritetixEnabled())

        // The "how it works" row: the clickable RelativeLayout below the switch.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // The row has no id to look it up by, so the first RelativeLayout with a click listener is
        // taken; first throws if none has one.
        val row = root.allViews().filterIsInstance<RelativeLayout>().first { it.hasOnClickListeners() }
        row.performClick()
        // Robolectric records started intents instead of launching them, so the next screen is
        // built by hand from this intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FindMyBritetixHowItWorksActivity::class.java.name, next.component?.className)
        // "how it works" shows the headset's pin (the last device was no speakerphone)
        val howItWorks = Robolectric.buildActivity(FindMyBritetixHowItWorksActivity::class.java, next).setup().get()
        // mapNotNull drops ImageViews without a drawable, and createdFromResId gives the resource
        // each drawable was loaded from.
        val pins = howItWorks.findViewById<View>(android.R.id.content).allViews().filterIsInstance<ImageView>().mapNotNull { it.drawable }
        assertTrue(pins.any { shadowOf(it).createdFromResId == R.drawable.ic_fmj_pin_location_headset_icon })
    }
}
