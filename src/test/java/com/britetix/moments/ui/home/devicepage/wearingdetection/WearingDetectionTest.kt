/*
 * Drives WearingDetectionViewModel with no activity: it is built by hand from live data over
 * HeadsetManager's device provider, its data-bound view is inflated, and it is started. The test
 * polls until the view model's checked field turns true and the switch shows it, then clicks the
 * switch and polls the headset's own on-head setting until it reads disabled. A connection state
 * live data object is shared by the view model and the earbud live data. Every wait runs through
 * awaitMain with delay-based polling, and the headset process ends after each test.
 */
package com.britetix.moments.ui.home.devicepage.wearingdetection

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageResourceManager
import com.britetix.moments.databinding.ViewWearingDetectionBinding
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.headset.settings.OnHeadDetectionSetting
import com.britetix.moments.jabralib.usecases.UpdateWearingDetectionUseCase
import com.britetix.moments.ui.composev2.headsetSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Wearing detection: the headset's on-ear detection shows on the screen's switch, and
 * turning the switch off turns the setting off on the headset (the stand-in headset, reached
 * through HeadsetManager as the app joins it).
 */
@RunWith(RobolectricTestRunner::class)
class WearingDetectionTest {
    /**
     * The application context is enough for the view inflation and the device definitions used
     * below.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun switchShowsTheHeadsetsOnEarDetectionAndTurnsItOff() {
        connectStandInHeadset()

        // A hand-made owner held at RESUMED, so LiveData observers bound to it count as active and
        // receive values at once.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }.apply { registry.currentState = Lifecycle.State.RESUMED }
        val deviceProvider = HeadsetManager.deviceProvider
        // This one instance is passed both to the view model and into
        // DeviceEarbudConnectionStateLiveData, so both follow the same connection.
        val connectionState = DeviceConnectionStateLiveData(deviceProvider)
        val viewModel = WearingDetectionViewModel(
            owner,
            connectionState,
            WearingDetectionLiveData(deviceProvider),
            UpdateWearingDetectionUseCase(deviceProvider),
            deviceProvider,
            DeviceEarbudConnectionStateLiveData(connectionState),
            ImageResourceManager(DeviceDefinitionProvider(context)),
            dispatcher = Dispatchers.Unconfined,
        )
        // getBinding reads the binding attached to the inflated root, and the !! fails the test if
        // the layout was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<ViewWearingDetectionBinding>(
            viewModel.inflateView(LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Moments)), null, false)
        )!!
        // Called only once the view and binding exist; the wait below polls the state this start
        // is expected to bring.
        viewModel.onStart()

        // Polls every 10 ms, with 1000 passed to awaitMain as its bound.
        awaitMain(1000) { while (!viewModel.checked.get()) delay(10) }
        // Data binding otherwise applies changes on a later frame, so without this the switch
        // could still show its old state.
        binding.executePendingBindings()
        assertTrue(binding.featureToggle.isChecked)

        binding.featureToggle.performClick()
        // read from the headset: the handler's own start-up read may land after the click and refill its copy
        awaitMain(1000) {
            // The != false test keeps waiting both while the setting is missing (null) and while
            // it is still enabled; only an explicit false ends the loop.
            while (headsetSetting<OnHeadDetectionSetting>("8B395329-7ADA-4D67-87C5-77A365DF7646")?.enabled != false) delay(10)
        }
    }
}
