package com.britetix.moments.jabralib.headset.sealtest.handler

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.gaialib.repositories.GaiaDeviceImpl
import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.GaiaProvider

/** A seal (fit) test run on a GAIA headset through GaiaDeviceSealTestHandler. */
@RunWith(RobolectricTestRunner::class)
class GaiaDeviceSealTestHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun setUp() {
        GaiaProvider.init(context)
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.prepare(session, GaiaProvider.getConnectionManager())
        FitTestRepository.prepare(session)
    }

    @After
    fun tearDown() {
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.release(session)
        FitTestRepository.release(session)
        GaiaProvider.release(context)
    }

    @Test
    fun sealTestReportsBothEarbudsPassed() = runBlocking {
        val device = GaiaDeviceImpl(context, "00:11:22:33:44:55")
        device.connect().getOrThrow()
        val handler = GaiaDeviceSealTestHandler(device)
        val statuses = mutableListOf<SealTestStatus>()
        handler.subscribeToSealTestStatus { statuses.add(it) }
        assertTrue(handler.startSealTest() is Result.Success)
        ShadowLooper.idleMainLooper()
        assertEquals(
            SealTestStatus(SealTestProgress.RESULT_COMPUTED, SealTestResult.PASSED, SealTestResult.PASSED),
            statuses.last(),
        )
    }
}
