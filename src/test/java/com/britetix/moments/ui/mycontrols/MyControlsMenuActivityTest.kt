package com.britetix.moments.ui.mycontrols

import android.app.AlertDialog
import android.content.DialogInterface
import com.britetix.moments.R
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.settings.constants.SdkSettingDefinitions.MyControls.MediaContext
import com.britetix.moments.jabralib.headset.settings.model.OptionSetting
import com.britetix.moments.ui.composev2.clickText
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.headsetSetting
import com.britetix.moments.ui.composev2.idleMain
import com.britetix.moments.ui.composev2.viewWithText
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Button controls. The menu's Media row opens the media gestures; the right earbud's triple press gets
 * "previous track" in the headset, and restoring the defaults takes it back to no action.
 */
@RunWith(RobolectricTestRunner::class)
class MyControlsMenuActivityTest {
    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun aGestureChangesInTheHeadsetAndTheDefaultsComeBack() {
        val app = connectStandInHeadsetAsTheAppDoes()
        val menu = Robolectric.buildActivity(
            MyControlsMenuActivity::class.java,
            MyControlsMenuActivity.getIntent(app, MyControlsMenuActivity.MyControlsUiEntryPoint.PERSONALIZATION),
        ).setup().get()
        menu.clickText(app.getString(R.string.mc_list_media))
        val media = Robolectric.buildActivity(MyControlsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The triple-press row must be on screen before it is clicked, and the setting must start
        // at no action so the change that follows can be seen.
        waitForScreen { media.window.decorView.viewWithText(app.getString(R.string.but_config_triple_press)) != null }
        waitFor { rightTriplePress() == NO_ACTION }

        // the right earbud's rows come first
        media.clickText(app.getString(R.string.but_config_triple_press))
        // The choice is sent to the headset asynchronously, so the next line polls until the
        // headset reports previous track.
        media.clickText(app.getString(R.string.but_config_prev))
        waitFor { rightTriplePress() == PREVIOUS_TRACK }

        // Restoring the defaults asks for confirmation in an AlertDialog. Its positive button
        // confirms, and the idle runs the work that follows.
        waitForScreen { media.window.decorView.viewWithText(app.getString(R.string.but_config_revert_to_default_btn)) != null }
        media.clickText(app.getString(R.string.but_config_revert_to_default_btn))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        waitFor { rightTriplePress() == NO_ACTION }
    }

    /**
     * This is suspend because headsetSetting is. It is null when the setting is missing, which
     * equals neither value, so waitFor keeps polling.
     */
    private suspend fun rightTriplePress() = headsetSetting<OptionSetting>(RIGHT_TRIPLE_PRESS)?.selectedOption

    /**
     * The setting's key as a string and the option values as ints, compared against
     * selectedOption.
     */
    private companion object {
        val RIGHT_TRIPLE_PRESS = MediaContext.ID_RIGHT_BUTTON_TRIPLE_TAP.stringValue
        val NO_ACTION = MediaContext.VALUE_NO_ACTION.intValue
        val PREVIOUS_TRACK = MediaContext.VALUE_PREVIOUS_TRACK.intValue
    }
}
