/*
 * Exercises the home screen's widgets against a connected headset. Every test starts from the
 * HomeActivity that openHomeWithTheHeadsetConnected sets up, reaches a widget's view model through
 * contents or widget, triggers its action, then polls with waitForValue until the headset's
 * featureHandler or equalizer bands reflect it. Equalizer checks go through standInEqualizerGains,
 * which reads the SDK device behind HeadsetManager.connectedDevice by reflection and asks it for
 * its bands. The activity is closed and the headset process ended after every test, so no view
 * model keeps listening into the next one.
 */
package com.britetix.moments.ui.home

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel
import com.britetix.moments.R
import com.britetix.moments.ui.equalizer.EqualizerActivity
import com.britetix.moments.ui.equalizer.view.EqualizerView
import com.britetix.moments.ui.home.discoverpage.DiscoverCard
import com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel
import com.britetix.moments.ui.home.discoverpage.DiscoverItemViewModel
import com.britetix.moments.ui.util.ResourceProvider
import androidx.databinding.ObservableList
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadsetPastOnboarding
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.jabralib.headset.equalizer.proxy.BritetixDeviceEqualizerProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import com.britetix.moments.ui.home.momentspage.widgets.active.ActiveWidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.equalizerpresets.EqualizerPresetsWidgetViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeViewModel
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.ComplexSoundModeWidgetViewModel
import com.britetix.moments.ui.headset.HeadsetActivity
import com.britetix.sdk.api.BritetixDevice
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlin.math.abs
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.britetix.moments.ui.composev2.waitForValue

/**
 * The HOME tab of ui.home.HomeActivity, opened from its intent under MomentsApp with the stand-in
 * headset connected as the app connects it: each widget's action reaches the headset.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetsTest {
    private val app = ApplicationProvider.getApplicationContext<MomentsApp>()
    /**
     * Both are set in openHomeWithTheHeadsetConnected; the controller is kept so that end can
     * close the activity.
     */
    private lateinit var home: HomeActivity
    private lateinit var homeScreen: ActivityController<HomeActivity>

    @Before
    fun openHomeWithTheHeadsetConnected() {
        startManifestProviders(app)
        // Granted before any test sets a call state through the TelephonyManager shadow, since
        // reading the call state needs this permission on Android.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        connectStandInHeadsetPastOnboarding()
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app)).setup().also { homeScreen = it }.get()
        // Setup returns only once the moments page shows moments, because every test reads from
        // that page's contents.
        waitForValue { home.viewModel.momentsPageViewModel.showMoments.get() }
    }

    @After
    fun end() {
        homeScreen.close()
        endHeadsetProcess()
    }

    /**
     * A getter, so every read goes back through the activity's current view model rather than a
     * reference taken at setup.
     */
    private val contents get() = home.viewModel.momentsPageViewModel.contentsViewModel

    /**
     * Waits until the contents list holds an item of type T and returns the first one; reified
     * keeps T's class at run time for filterIsInstance.
     */
    private inline fun <reified T> widget(): T = waitForValue { contents.items.filterIsInstance<T>().firstOrNull() }

    @Test
    fun switchingAMomentPutsItsEqualizerOnTheHeadsetAndRemembersIt() {
        val moments = contents.momentControlViewModel
        // firstOrNull gives null until the item with this id is listed, which keeps waitForValue
        // waiting.
        val commute = waitForValue { moments.momentItems.firstOrNull { it.item.id == "moment_commute" } }
        commute.onClicked()
        // Moments/9383_titan.json: commute is 50 25 0 25 50 % of the stand-in's 6 dB bands
        waitForValue { standInEqualizerGains() == listOf(3f, 1.5f, 0f, 1.5f, 3f) }
        val device = HeadsetManager.connectedDevice!!
        // Checks that the choice is stored per product id, then that the list marks the same
        // moment selected.
        waitForValue { SelectedMomentIdRepository.get().retrieveSelectedMomentId(device.productId) == "moment_commute" }
        waitForValue { moments.momentItems.first { it.item.id == "moment_commute" }.isSelected() }
    }

    @Test
    fun aMomentSavedWithAnotherEqualizerPutsThatEqualizerBackWhenChosenAgain() {
        val moments = contents.momentControlViewModel
        fun moment(id: String) = waitForValue { moments.momentItems.firstOrNull { it.item.id == id } }
        moment("moment_commute").onClicked()
        waitForValue { moment("moment_commute").isSelected() }
        // the user changes the equalizer: the moment is relieved and can be saved with it
        val presets = widget<EqualizerPresetsWidgetViewModel>().widgetViewModel
        // A preset with some nonzero gain is taken, so that picking it is sure to change the bands
        // the moment had set.
        val preset = waitForValue { presets.items.firstOrNull { item -> item.preset.gainPercentages.any { it != 0 } } }
        preset.onClick()
        // saveMomentClicked is called only once the save button shows.
        waitForValue { moments.showSaveButton.get() }
        moments.saveMomentClicked()
        // The gains read right after saving are the ones the commute moment must bring back later.
        val saved = standInEqualizerGains()

        moment("moment_standard").onClicked()
        // Switching to the standard moment first flattens all five bands to 0, so the last wait
        // cannot pass on gains left over from before.
        waitForValue { standInEqualizerGains() == listOf(0f, 0f, 0f, 0f, 0f) }
        moment("moment_commute").onClicked()
        waitForValue { standInEqualizerGains() == saved }
    }

    @Test
    fun pickingAnEqualizerPresetSetsItsGainsOnTheHeadset() {
        val presets = widget<EqualizerPresetsWidgetViewModel>().widgetViewModel
        val preset = waitForValue { presets.items.firstOrNull { item -> item.preset.gainPercentages.any { it != 0 } } }
        preset.onClick()
        // The expected dB per band is the percentage times 6 over 100, so 50 gives 3 and -25 gives
        // -1.5.
        val expected = preset.preset.gainPercentages.map { it * 6f / 100 }
        // Gains are compared within 0.1 rather than exactly; zip pairs bands by index.
        waitForValue { standInEqualizerGains().zip(expected).all { (gain, wanted) -> abs(gain - wanted) < 0.1f } }
        // single throws unless exactly one item is selected, so this also checks that only the
        // picked preset is marked.
        waitForValue { presets.items.single { it.selected }.preset.presetName == preset.preset.presetName }
    }

    @Test
    fun choosingHearThroughInTheSoundModeWidgetTurnsItOnInTheHeadset() {
        val soundMode = widget<ComplexSoundModeWidgetViewModel>().widgetViewModel
        waitForValue { soundMode.hearThroughSupported.get() }
        // The mode is changed only once hear-through is reported supported.
        soundMode.onModeChanged(ComplexSoundModeViewModel.Mode.HEARTHROUGH)
        val features = HeadsetManager.connectedDevice!!.featureHandler
        // Both halves are checked: hear-through on and active noise cancellation off.
        waitForValue { features.hearThrough.enabled == true && features.activeNoiseCancellation.enabled == false }
        waitForValue { soundMode.mode.get() == ComplexSoundModeViewModel.Mode.HEARTHROUGH }
    }

    @Test
    fun theHeaderShowsTheHeadsetsNameAndBatteryAndTheCogwheelOpensTheHeadsetMenu() {
        val info = contents.deviceInfoViewModel
        waitForValue { info.headsetName.get() == "Britetix Titan" }
        waitForValue { info.headsetConnected.get() }
        // The activity's method is called directly, as the cogwheel's click would call it, and the
        // started intent is checked by class name only.
        home.openHeadsetSettingsScreen()
        assertEquals(HeadsetActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBandDraggedOnTheEqualizerScreenReachesTheHeadset() {
        home.openMusicEqualizerScreen(false)
        val intent = shadowOf(home).nextStartedActivity
        // The equalizer screen is built by hand from the intent home started.
        val equalizer = Robolectric.buildActivity(EqualizerActivity::class.java, intent).setup().get()
        val bands = equalizer.findViewById<ViewGroup>(R.id.bands)!!
        // Waits for five band views or for the screen to finish, so a missing equalizer fails with
        // the message below instead of timing out.
        waitForValue { equalizer.isFinishing || bands.childCount == 5 }
        assertFalse("the equalizer screen closed: no equalizer", equalizer.isFinishing)
        // Idling runs pending layout, so the curve's width, height and padding used below hold
        // their laid-out values.
        idle()
        // the middle band's handle, at 0 dB halfway down, is dragged up a quarter of the height: +50 %
        val curve = equalizer.findViewById<EqualizerView>(R.id.equalizer)!!
        // x is the centre of the third of five equal columns: with a content width of 500 px, 500
        // × 2.5 / 5 = 250.
        val x = curve.paddingLeft + (curve.width - curve.paddingLeft - curve.paddingRight) * 2.5f / 5
        val height = curve.height - curve.paddingTop - curve.paddingBottom
        // All three events share this down time and are 10 ms apart by step index.
        val time = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.ACTION_DOWN to curve.paddingTop + height * 0.5f,
            MotionEvent.ACTION_MOVE to curve.paddingTop + height * 0.25f + 0.5f,
            MotionEvent.ACTION_UP to curve.paddingTop + height * 0.25f + 0.5f,
        ).forEachIndexed { step, (action, y) -> curve.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * step, action, x, y, 0)) }
        // Index 2 is the middle band, and +50 % of 6 dB is 3.
        waitForValue { standInEqualizerGains()[2] == 3f }
    }

    @Test
    fun theDiscoverTabShowsCardsForTheHeadsetAndACardOpensItsScreen() {
        // The discover item is clicked as the user would, then the looper is idled so the page
        // switch is applied.
        home.findViewById<View>(R.id.action_discover)!!.performClick()
        idle()
        assertEquals(SelectedPage.Page.DISCOVER.index, home.viewModel.selectedPage.get())
        val discover = home.viewModel.discoverPageViewModel
        val cards = waitForValue { discover.items.items.filterIsInstance<DiscoverCardViewModel>().takeIf { it.isNotEmpty() } }
        // first throws unless a card opens the equalizer screen, so the connected headset must be
        // offered such a card.
        val equalizerCard = cards.first { it.discoverCard.onClickAction == DiscoverCard.OnClickAction.OPEN_EQUALIZER_SCREEN }
        equalizerCard.onClick()
        assertEquals(EqualizerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDiscoverCardGivenANewViewModelIsBoundAgain() {
        home.findViewById<View>(R.id.action_discover)!!.performClick()
        idle()
        val discover = home.viewModel.discoverPageViewModel
        val card = waitForValue { discover.items.items.filterIsInstance<DiscoverCardViewModel>().firstOrNull() }
        // A new view model for the same card, built with a fresh ResourceProvider and the page as
        // its parent.
        val renewed = DiscoverCardViewModel(card.discoverCard, ResourceProvider(), discover)
        // the list's adapter binds again the rows it is told changed
        val changed = mutableListOf<Int>()
        discover.items.items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<DiscoverItemViewModel>>() {
            override fun onChanged(sender: ObservableList<DiscoverItemViewModel>) {}
            // Only changed ranges are collected; a reset, insert, move or remove leaves the list
            // empty and fails the assertion.
            override fun onItemRangeChanged(sender: ObservableList<DiscoverItemViewModel>, start: Int, count: Int) { changed += start until start + count }
            override fun onItemRangeInserted(sender: ObservableList<DiscoverItemViewModel>, start: Int, count: Int) {}
            override fun onItemRangeMoved(sender: ObservableList<DiscoverItemViewModel>, from: Int, to: Int, count: Int) {}
            override fun onItemRangeRemoved(sender: ObservableList<DiscoverItemViewModel>, start: Int, count: Int) {}
        })
        // The list is updated with the card swapped for the new view model by identity, and
        // exactly that one index must be reported changed.
        discover.items.items.update(discover.items.items.map { if (it === card) renewed else it })
        assertEquals(listOf(discover.items.items.indexOf(renewed)), changed)
    }

    @Test
    fun duringACallTheInCallPanelTurnsTheHeadsetsSidetoneOn() {
        // OFFHOOK puts the phone in a call, and the test then waits for an InCallPanelViewModel to
        // appear among the widgets.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        val panel = widget<InCallPanelViewModel>()
        val sideTone = panel.sideToneFeatureViewModel
        waitForValue { sideTone.featureSupported.get() }
        // The observable is set directly, as the switch's binding would set it.
        sideTone.sideToneEnabled.set(true)
        val features = HeadsetManager.connectedDevice!!.featureHandler
        waitForValue { features.sideTone.enabled == true }
    }

    @Test
    fun theInCallPanelsSidetoneSwitchShowsTheSidetoneTheHeadsetHasOn() {
        val features = HeadsetManager.connectedDevice!!.featureHandler
        // Sidetone is turned on in the headset before the call starts, so the panel can only learn
        // it from the headset.
        awaitMain(300) { features.setSideTone(features.sideTone.copy(enabled = true)) }
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        val sideTone = widget<InCallPanelViewModel>().sideToneFeatureViewModel
        waitForValue { sideTone.sideToneEnabled.get() }
        // findViewById is retried until the switch exists; idle then applies pending bindings
        // before its state is read.
        val switch = waitForValue { home.findViewById<MaterialSwitch>(R.id.sidetoneSwitch) }
        idle()
        assertTrue("the panel's sidetone switch is off", switch.isChecked)
    }

    @Test
    fun theActiveWidgetCountsTheStepsTheHeadsetReportsWhileStarted() {
        val active = widget<ActiveWidgetViewModel>()
        val counter = active.widgetViewModel
        // The same button starts and stops counting; the second call below stops it.
        counter.startButtonClicked()
        waitForValue { counter.stepCounterActive.get() }
        // A count above zero shows that the headset's step reports reach the counter.
        waitForValue { counter.stepCount.get() > 0 }
        // without Play services there is no Google Fit to export to: the widget offers no Fit button
        assertEquals(WidgetViewModel.ActionButton.Gone, active.actionButton!!.get())
        counter.startButtonClicked()
        waitForValue { !counter.stepCounterActive.get() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun standInEqualizerGains(): List<Float> {
        // The connected device is cast to BritetixAbstractDevice, and its private britetixDevice
        // field is read by reflection.
        val device = HeadsetManager.connectedDevice as BritetixAbstractDevice
        val sdkDevice = BritetixAbstractDevice::class.java.getDeclaredField("britetixDevice")
            .apply { isAccessible = true }.get(device) as BritetixDevice
        // Runs on the main thread through awaitMain; the cast to Result.Success throws if the band
        // query failed.
        val bands = awaitMain(300) { BritetixDeviceEqualizerProxy(sdkDevice).getEqualizerBands() }
        return (bands as Result.Success).value.map { it.currentGain() }
    }
}
