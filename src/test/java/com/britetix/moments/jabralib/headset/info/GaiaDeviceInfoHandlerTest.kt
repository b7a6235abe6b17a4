package com.britetix.moments.jabralib.headset.info

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.gaialib.repositories.GaiaDeviceImpl
import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformationRepository
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GaiaProvider

/** The headset info of a GAIA headset, read through GaiaDeviceInfoHandler over GaiaDeviceImpl. */
@RunWith(RobolectricTestRunner::class)
class GaiaDeviceInfoHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun setUp() {
        GaiaProvider.init(context)
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.prepare(session, GaiaProvider.getConnectionManager())
        DeviceInformationRepository.prepare(session)
    }

    @After
    fun tearDown() {
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.release(session)
        DeviceInformationRepository.release(session)
        GaiaProvider.release(context)
    }

    @Test
    fun esnIsTheHeadsetsSerialNumberAndSkuIsUnsupported() = runBlocking {
        val device = GaiaDeviceImpl(context, "00:11:22:33:44:55")
        device.connect().getOrThrow()
        val handler = GaiaDeviceInfoHandler(DeviceProductId.DEVELOPER_BOARD, device, "Dev board", Dispatchers.Unconfined)
        assertEquals("SN00000001", (handler.getEsn() as Result.Success).value)
        assertTrue((handler.getSKU() as Result.Error).exception is UnsupportedException)
    }
}
