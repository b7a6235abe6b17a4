package com.britetix.moments.ui.ffanc

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.databinding.ComposeFfAncLevelsBinding
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.semanticsNodes
import com.britetix.moments.ui.composev2.waitFor
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.moments.ui.composev2.waitForValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Personalise ANC, opened from Personalise on a headset not yet personalised, goes add page -> welcome -> level
 * -> balance -> test -> done, and the headset then holds the level and balance chosen (its ANC has levels and a
 * balance range where it reports its ambience modes; both earbuds linked, so no earbuds error shows). The pages slide
 * in by view animations Robolectric never ends: the test runs the app's test mode (AppInfo.isTesting).
 */
@RunWith(RobolectricTestRunner::class)
class FFANCActivityTest {
    @After
    fun end() {
        AppInfo.isTesting = false
        ShadowChoreographer.setPaused(false)
        endHeadsetProcess()
        System.clearProperty(AMBIENCE_MODES)
    }

    @Test
    fun personalisingAncStoresTheChosenLevelAndBalanceOnTheHeadset() {
        AppInfo.isTesting = true
        System.setProperty(AMBIENCE_MODES, "true")
        val app = connectStandInHeadsetAsTheAppDoes()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(
            FFANCActivity::class.java, FFANCActivity.getIntent(app, FFANCActivity.FFANCUiEntryPoint.PERSONALIZATION),
        ).setup().get()
        waitForScreen { activity.findViewById<View>(R.id.addPersonalizedANCButton) != null }

        activity.findViewById<View>(R.id.addPersonalizedANCButton).performClick()
        waitForScreen { activity.findViewById<View>(R.id.imReadyButton) != null }
        activity.findViewById<View>(R.id.imReadyButton).performClick()

        // the level: five steps, counted from the slider's other end (step 1 is level 3); a move reaches the headset
        // once the slider has rested 250 ms. The slider and the buttons write the page's state outside a composition;
        // Robolectric keeps one process for all tests, and Compose's watcher of such writes may still wait on an
        // earlier test's frames: each write is sent on here, as the next frame would send it (the next move reads the
        // state the last one recomposed)
        fun slideTo(value: Float) {
            waitForValue { activity.semanticsNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetProgress) } }.action!!.invoke(value)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        waitForScreen { activity.nodeWithText(app.getString(R.string.ffanc_level_next_btn)) != null }
        assertNull(activity.nodeWithText(app.getString(R.string.ffanc_personalize_popup_earbuds_txt)))
        // the page reads the headset's state as it opens (on another thread); the user moves the slider after that
        val level = DataBindingUtil.findBinding<ComposeFfAncLevelsBinding>(activity.findViewById(R.id.compose_view))!!.viewModel!!
        waitForScreen { level.personalizationState.value != null }
        // the turned slider (its surface) stands between the page's header and its text
        val slider = activity.semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.parent!!.boundsInWindow
        assertTrue(activity.nodeWithText(app.getString(R.string.ffanc_level_hdr))!!.boundsInWindow.bottom <= slider.top)
        assertTrue(slider.bottom <= activity.nodeWithText(app.getString(R.string.ffanc_level_txt))!!.boundsInWindow.top)
        slideTo(1f)
        // the user goes on once the level has reached the headset
        waitFor { HeadsetManager.connectedDevice!!.ffancHandler.getState()?.level == 3 }
        activity.nodeWithText(app.getString(R.string.ffanc_level_next_btn))!!.click()
        // the balance, from -3 (left) to 3 (right)
        waitForValue {
            Snapshot.sendApplyNotifications()
            activity.nodeWithText(app.getString(R.string.ffanc_balance_hdr))
        }
        slideTo(-2f)
        // the test page animates forever: from here the screen runs a frame (16 ms) at a time
        ShadowChoreographer.setPaused(true)
        activity.nodeWithText(app.getString(R.string.ms_btn_done))!!.click()
        // the test page, then done (the page showing the button My Controls now steps the sound modes with)
        waitForValue { activity.nodeWithText(app.getString(R.string.ffanc_anc_on_off)) }
        activity.nodeWithText(app.getString(R.string.ms_btn_done))!!.click()
        waitForValue { activity.findViewById<View>(R.id.doneBtn) }

        val device = HeadsetManager.connectedDevice!!
        val stored = CoroutineScope(Dispatchers.IO).async { device.ffancHandler.getState() }
        waitForValue { stored.isCompleted }
        assertEquals(FFANCPersonalizationState(3, -2), runBlocking { stored.await() })
    }

    private companion object {
        const val AMBIENCE_MODES = "britetix.standin.ambiencemodes"
    }
}
