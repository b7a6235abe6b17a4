/*
 * Each test builds one screen from that screen's own getIntent, runs it through Robolectric's
 * setup, idles the main looper, and then checks either its views or the next activity it started.
 * The helper texts gathers non-empty TextView strings depth-first in layout order. The helper
 * clickItem finds a view by its text and clicks the nearest ancestor that has a click listener.
 * The analytics test swaps the global Analytics.logger and puts it back in a finally block. The
 * home-tab test sets global state (AppInfo.emulatePython, DeviceStateController, the headset
 * process) and undoes each piece in finally, so later tests start from defaults.
 */
package com.britetix.moments.ui.home.videopage

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.britetix.jabracollaboration.meta.AppInfo
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.AnalyticsLogger
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.videopage.about.VideoAboutActivity
import com.britetix.moments.ui.home.videopage.ledinstructions.VideoLEDInstructionsActivity
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlActivity
import com.britetix.moments.ui.home.videopage.settings.VideoPresetsActivity
import com.britetix.moments.ui.home.videopage.settings.VideoSettingsActivity
import com.britetix.moments.ui.util.NearbyDevicesPermissionChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceStateController

/**
 * The video remote control's menu screens, under MomentsApp (no camera is connected: the screens
 * stand on an unconnected device): the settings screen's second preset opens the preset controller for preset
 * 1; the about screen lists LED instructions, user manual and FAQ, and LED instructions opens its screen, which
 * shows its four LED texts under its toolbar; the remote control reports its appearance as "Video Control Screen".
 * On home's video tab, cameras already listed stay listed when the tab is selected.
 */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    /**
     * The same object serves as a Context for intents and strings and, in the last test, is cast
     * to MomentsApp, a cast that throws unless the test application is a MomentsApp.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Texts of the list items on the screen, in order, and a click on the item that shows [text]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the first view that findViewsWithText matches, so views.first() throws
     * NoSuchElementException when nothing on screen shows the text. Idling afterwards runs the
     * work the click posted, such as starting the next activity.
     */
    private fun clickItem(activity: Activity, text: String) {
        val views = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // A row's label usually has no listener of its own while the row does, so the walk climbs
        // parents until it reaches a view with a click listener. The chain ends when a parent is
        // not a View, and first() throws if no view in it is clickable.
        generateSequence(views.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The activity class is loaded by name from the intent's component, so one helper opens any
     * screen, and an intent without a component fails at the !!. setup() takes the activity
     * through create, start and resume, and the idle lets its posted work settle.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun settingsPresetOpensThePresetController() {
        val activity = open(VideoSettingsActivity.getIntent(app))
        // The second preset's row is expected to carry PRESET 1, so the extra is checked against a
        // zero-based index. The -1 default makes a missing extra fail the check.
        clickItem(activity, app.getString(R.string.v_set_video_cam_presets_predefined_preset2))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPresetsActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("PRESET", -1))
    }

    @Test
    fun aboutListsItsPagesAndOpensTheLedInstructions() {
        val activity = open(VideoAboutActivity.getIntent(app))
        // The three page titles are resolved to strings so they can be compared with the texts the
        // screen shows.
        val pages = listOf(R.string.v_qsg_list_item_hdr, R.string.v_list_user_manual, R.string.v_list_faq).map(app::getString)
        // Filtering the screen's texts by the page titles keeps their layout order, so this checks
        // presence and order together. A title shown twice would also fail.
        assertEquals(pages, texts(activity.window.decorView).filter { it in pages })
        // pages[0] is the LED instructions title.
        clickItem(activity, pages[0])
        assertEquals(VideoLEDInstructionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun ledInstructionsShowTheirTextsUnderTheToolbar() {
        val activity = open(VideoLEDInstructionsActivity.getIntent(app))
        // getLocationInWindow fills an [x, y] pair, so index 1 is the view's top in window
        // coordinates.
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        val toolbar: View = activity.findViewById(R.id.toolbar)
        for (id in listOf(R.id.led1TextView, R.id.led2TextView, R.id.led3TextView, R.id.led4TextView)) {
            val text: TextView = activity.findViewById(id)
            // Each LED text must be non-empty, laid out with a positive height, and start at or
            // below the toolbar's bottom edge. For example, a toolbar at y 0 with height 56 needs
            // each text's top to be at least 56.
            assertTrue(text.text.isNotEmpty() && text.height > 0 && top(text) >= top(toolbar) + toolbar.height)
        }
    }

    @Test
    fun remoteControlReportsItsScreenName() {
        // The original logger is kept so it can be restored and delegated to.
        val logger = Analytics.logger
        val screens = mutableListOf<String?>()
        // Class delegation forwards every AnalyticsLogger member to the original logger except
        // logEvent. logEvent records only screen-appearance events and passes no event on to the
        // original.
        Analytics.logger = object : AnalyticsLogger by logger {
            override fun logEvent(event: InsightEvent) {
                if (event is VideoScreenAppearancesInsightEvent) screens.add(event.eventParams["screen"])
            }
        }
        // The finally block restores the global logger even when opening the screen throws, so
        // other tests are not left logging into this list.
        try {
            open(VideoRemoteControlActivity.getIntent(app))
        } finally {
            Analytics.logger = logger
        }
        // Exactly one appearance is expected, so reporting the screen twice (for instance on each
        // resume) would fail.
        assertEquals(listOf("Video Control Screen"), screens)
    }

    @Test
    fun listedCamerasStayListedWhenTheVideoTabIsSelected() {
        // This is a process-wide flag, reset in finally.
        AppInfo.emulatePython = true
        // Grants the scan and location permissions, turns location on and enables the Bluetooth
        // adapter, so the device search the video page runs is not blocked by any of them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, NearbyDevicesPermissionChecker.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        HeadsetPreferences(app).setVideoTabEnabled(true)
        DeviceStateController.init(app)
        // The manifest providers are started by hand here for the application, since the test
        // opens HomeActivity directly.
        startManifestProviders(app as MomentsApp)
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup()
        try {
            val page = homeScreen.get().viewModel.videoPageViewModel
            // Polls up to 300 times. Each round sleeps 10 ms and idles the main looper, giving at
            // least 3 s of wall time. Once the list is shown, the remaining rounds do nothing.
            repeat(300) {
                if (!page.showVideoDeviceListScreen.get()) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            assertTrue(page.showVideoDeviceListScreen.get())

            // Setting page 3 stands in for the user selecting the video tab.
            homeScreen.get().viewModel.selectedPage.set(3)
            // Pairing the two flags checks in one assertion that the list is still shown and that
            // the empty-list screen is not.
            assertEquals(true to false, page.showVideoDeviceListScreen.get() to page.showEmptyVideoDeviceListScreen.get())
        } finally {
            // The activity is destroyed before the provider and the headset process are stopped,
            // so it stops using them first.
            homeScreen.pause().stop().destroy()
            DeviceStateController.stopProvider()
            AppInfo.emulatePython = false
            endHeadsetProcess()
        }
    }
}
