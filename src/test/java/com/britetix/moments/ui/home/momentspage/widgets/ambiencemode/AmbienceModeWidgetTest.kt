package com.britetix.moments.ui.home.momentspage.widgets.ambiencemode

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadsetPastOnboarding
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel.AmbienceModes
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.britetix.moments.ui.composev2.waitForValue

/**
 * With a headset that reports ambience modes, the HOME tab shows the ambience-mode widget; choosing
 * HearThrough and moving its level slider reach the headset.
 */
@RunWith(RobolectricTestRunner::class)
class AmbienceModeWidgetTest {
    /**
     * The same application object starts the providers, receives the permission, and builds the
     * Home intent.
     */
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()

    @After
    fun end() {
        endHeadsetProcess()
        // System properties are shared across the whole JVM, so clearing this keeps it out of
        // tests that run later in the same process.
        System.clearProperty(AMBIENCE_MODES)
    }

    @Test
    fun hearThroughAndItsLevelChosenInTheWidgetReachTheHeadset() {
        // Set before the headset connects, so it is already in place when the headset is joined.
        System.setProperty(AMBIENCE_MODES, "true")
        startManifestProviders(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        connectStandInHeadsetPastOnboarding()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup().get()
        val contents = home.viewModel.momentsPageViewModel.contentsViewModel
        // Waits until the contents list holds the ambience widget's view model, then works on its
        // inner widgetViewModel.
        val widget = waitForValue { contents.items.filterIsInstance<AmbienceModeWidgetViewModel>().firstOrNull() }.widgetViewModel
        // The OFF baseline makes sure the HEARTHROUGH seen later comes from the call below.
        waitForValue { widget.isHearThroughSupported.get() && widget.mode.get() == AmbienceModes.OFF }

        // Goes through the view model's UI entry point, not the headset handler, so the whole path
        // to the headset is exercised.
        widget.onModeChangedFromUI(AmbienceModes.HEARTHROUGH)
        val handler = HeadsetManager.connectedDevice!!.ambienceModeHandler
        // Each read runs on the main thread through awaitMain, and waitForValue repeats it until
        // the headset reports HEARTHROUGH.
        waitForValue { awaitMain(300) { handler.getAmbienceMode() } == IAmbienceModes.AmbienceMode.HEARTHROUGH }
        // The widget's own mode must follow the headset too.
        waitForValue { widget.mode.get() == AmbienceModes.HEARTHROUGH }

        // the slider runs opposite to the level: of 5 steps, progress 1 is level 4
        waitForValue { widget.showHearThroughSlider.get() && widget.hearThroughLevelSteps.get() == 5 }
        // With 5 steps, progress 1 gives the expected level 5 − 1.
        widget.hearThroughLevelProgress.set(1)
        waitForValue { awaitMain(300) { handler.getAmbienceModeLevel(IAmbienceModes.AmbienceMode.HEARTHROUGH) } == 4 }
    }

    private companion object {
        /**
         * A single key shared by setProperty in the test and clearProperty in end().
         */
        const val AMBIENCE_MODES = "britetix.standin.ambiencemodes"
    }
}
