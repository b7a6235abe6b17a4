package com.britetix.moments.ui.home.momentspage.widgets.ambiencemode

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel.AmbienceModes
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItems
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 20: with a headset that reports ambience modes, the HOME tab shows the ambience-mode widget; choosing
 * HearThrough and moving its level slider reach the headset.
 */
@RunWith(RobolectricTestRunner::class)
class AmbienceModeWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    @After
    fun end() {
        endHeadsetProcess()
        System.clearProperty(AMBIENCE_MODES)
    }

    @Test
    fun hearThroughAndItsLevelChosenInTheWidgetReachTheHeadset() {
        System.setProperty(AMBIENCE_MODES, "true")
        startManifestProviders(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val device = connectStandInHeadset()
        // a user who has been through the headset's setup chapters (else Home opens the onboarding)
        val headsetRepo = HeadsetPreferences(app)
        ChapterItems.values().forEach { headsetRepo.setChapterBeenTappedForProductId(device.productId.asString(), it) }
        headsetRepo.setChapterListBeenViewedForProductId(device.productId.asString(), true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup().get()
        val contents = home.viewModel.momentsPageViewModel.contentsViewModel
        val widget = waitFor { contents.items.filterIsInstance<AmbienceModeWidgetViewModel>().firstOrNull() }.widgetViewModel
        waitFor { widget.isHearThroughSupported.get() && widget.mode.get() == AmbienceModes.OFF }

        widget.onModeChangedFromUI(AmbienceModes.HEARTHROUGH)
        val handler = HeadsetManager.connectedDevice!!.ambienceModeHandler
        waitFor { awaitMain(300) { handler.getAmbienceMode() } == IAmbienceModes.AmbienceMode.HEARTHROUGH }
        waitFor { widget.mode.get() == AmbienceModes.HEARTHROUGH }

        // the slider runs opposite to the level: of 5 steps, progress 1 is level 4
        waitFor { widget.showHearThroughSlider.get() && widget.hearThroughLevelSteps.get() == 5 }
        widget.hearThroughLevelProgress.set(1)
        waitFor { awaitMain(300) { handler.getAmbienceModeLevel(IAmbienceModes.AmbienceMode.HEARTHROUGH) } == 4 }
    }

    private fun <T : Any> waitFor(tries: Int = 500, value: () -> T?): T {
        repeat(tries) {
            // runs what the main looper has due and lets its clock go on (the widget's throttles post delayed)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val found = value()
            if (found != null && found != false) return found
            Thread.sleep(10)
        }
        throw AssertionError("never came")
    }

    private companion object {
        const val AMBIENCE_MODES = "britetix.standin.ambiencemodes"
    }
}
