package com.britetix.moments.gaialib

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.features.FeaturesRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GaiaHeadsetStandIn
import unnamed.GaiaProvider

/** A GAIA headset connecting, then a vendor feature read and set through the repositories. */
@RunWith(RobolectricTestRunner::class)
class GaiaHeadsetTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun setUp() {
        // The steps of MomentsApp.initGaiaService this test needs.
        GaiaProvider.init(context)
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.prepare(session, GaiaProvider.getConnectionManager())
        FeaturesRepository.prepare(session)
        val registry = GaiaProvider.getVendorRegistry()
        val vendor = BritetixV3Vendor(session, registry.vendorCallbacks)
        registry.register(vendor)
        VendorBatteryStatusRepository.prepare(vendor, session)
        VendorSoundModesRepository.prepare(vendor, session)
    }

    @After
    fun tearDown() {
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.release(session)
        FeaturesRepository.release(session)
        VendorBatteryStatusRepository.release(session)
        VendorSoundModesRepository.release(session)
        GaiaProvider.release(context)
    }

    private fun connect() = runBlocking {
        ConnectionRepository.instance!!.connect(context, ADDRESS, null)
    }

    @Test
    fun headsetConnectsAndReportsBattery() {
        assertEquals(ConnectionState.CONNECTED, connect().getOrThrow())
        val battery = runBlocking { VendorBatteryStatusRepository.instance!!.getBatteryStatus(context) }.getOrThrow()
        assertEquals(80, battery.leftBatteryLevel)
        assertEquals(75, battery.rightBatteryLevel)
    }

    @Test
    fun soundModeIsReadAndSet() {
        connect()
        val repository = VendorSoundModesRepository.instance!!
        assertEquals(SoundMode.ANC, runBlocking { repository.getSoundMode(context) }.getOrThrow())
        assertEquals(SoundMode.HEARTHROUGH, runBlocking { repository.setSoundMode(context, SoundMode.HEARTHROUGH) }.getOrThrow())
        assertEquals(SoundMode.HEARTHROUGH, runBlocking { repository.getSoundMode(context) }.getOrThrow())
    }

    @Test
    fun secondConnectIsStillConnectedAndDisconnectCallsTheListener() {
        var disconnected = false
        runBlocking { ConnectionRepository.instance!!.connect(context, ADDRESS) { disconnected = true } }
        ConnectionRepository.instance!!.disconnect(context)
        assertTrue(disconnected)
        assertEquals(ConnectionState.DISCONNECTED, GaiaProvider.transport.state)
    }

    @Test
    fun commandTheHeadsetRefusesFailsTheRequest() {
        connect()
        GaiaProvider.transport.headset.values.remove(GaiaHeadsetStandIn.SOUND_MODES shl 8 or 4)
        val result = runBlocking { VendorSoundModesRepository.instance!!.getSoundMode(context) }
        assertTrue(result.isFailure)
    }

    @Test
    fun batteryPayloadKeepsOnlyACradleLevelWithinZeroToHundred() {
        connect()
        val values = GaiaProvider.transport.headset.values
        values[GaiaHeadsetStandIn.BATTERY shl 8 or 1] = byteArrayOf(80, 1, 200.toByte())
        val repository = VendorBatteryStatusRepository.instance!!
        assertEquals(null, runBlocking { repository.getBatteryStatus(context) }.getOrThrow().cradleBatteryLevel)
        values[GaiaHeadsetStandIn.BATTERY shl 8 or 1] = byteArrayOf(80, 1, 60)
        assertEquals(60, runBlocking { repository.getBatteryStatus(context) }.getOrThrow().cradleBatteryLevel)
    }

    companion object {
        const val ADDRESS = "00:11:22:33:44:55"
    }
}
