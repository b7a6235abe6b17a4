package com.britetix.moments.appservice.headsetbutton

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.appservice.AppService
import com.britetix.moments.jabralib.SppSocketShadow
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.linkStandInHeadsetService
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import com.britetix.moments.ui.composev2.waitForValue
import com.britetix.sdk.impl.jni.HeadsetFirmware
import com.cylarex.jabraservice.BoundClientHandler
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * S1's "next moment": the stand-in headset run as a product whose moment button is its ANC button (9355). AppService's
 * moment engine takes the button's focus at the headset service; a press goes from the headset over its link to the
 * service, which hands it to the device holding the focus, and the app selects the next moment and puts that moment's
 * equalizer on the headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SppSocketShadow::class])
class MomentHeadsetButtonTest {
    private val appService by lazy { Robolectric.buildService(AppService::class.java, AppService.getIntent(MomentsApp.app)) }

    @After
    fun end() {
        appService.destroy()
        endHeadsetProcess()
        System.clearProperty(PRODUCT)
    }

    @Test
    fun aPressOfTheMomentButtonSelectsTheNextMomentAndPutsItsEqualizerOnTheHeadset() {
        System.setProperty(PRODUCT, "9355")
        linkStandInHeadsetService(MomentsApp.app)
        val device = connectStandInHeadset()
        appService.create().startCommand(0, 1)
        @Suppress("UNCHECKED_CAST")
        val clients = BoundClientHandler::class.java.getDeclaredField("clients").apply { isAccessible = true }.get(null)
            as List<BoundClientHandler.BoundClient>
        awaitMain(1000) { while (clients.none { it.peer?.hasMmiEvents() == true }) delay(10) }

        // the app announces the moment it selects (its prompt plays a quarter second) before it updates the headset
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(250, 0) }
        HeadsetFirmware.press(0x10, 1)
        // Moments/9355_tor.json: the next moment after the first is commute, 50 25 0 25 50 % of the 6 dB bands
        waitForValue {
            val gains = awaitMain(300) { device.equalizerHandler.getEqualizerState() }.bands.map { it.currentGain }
            gains == listOf(3f, 1.5f, 0f, 1.5f, 3f) &&
                SelectedMomentIdRepository.get().retrieveSelectedMomentId(DeviceProductId.TOR) == "moment_commute"
        }
    }

    private companion object {
        const val PRODUCT = "britetix.standin.pid"
    }
}
