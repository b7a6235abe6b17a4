package com.britetix.moments.ui.composev2.faq

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.supportservice.FaqRepository
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.waitForScreen
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FaqViewModelTest {
    private lateinit var server: HttpServer
    private val repository by lazy {
        FaqRepository(SupportService(SupportServiceConfig(ProductType.SOUND_PLUS, BuildEnvironment.PRODUCTION)))
    }

    /** No headset connected. */
    private val noHeadset = object : DeviceProvider {
        override val connectedDevice: Device? = null
        override val lastConnectedDevice: Device? = null
        override fun addDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
        override fun removeDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
        override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
        override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
    }

    private fun awaitDownload(model: FaqViewModel) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!model.uiState.value.isLoading) return
            Thread.sleep(10)
        }
        throw AssertionError("the FAQ download did not finish")
    }

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun stopServer() = server.stop(0)

    /** Job 66: the FAQ screen, opened from its intent with a search word, lists the connected headset's matching questions. */
    @Test
    fun theConnectedHeadsetsFaqIsListedAndSearched() {
        val app = connectStandInHeadsetAsTheAppDoes()
        try {
            val activity = Robolectric.buildActivity(FaqActivity::class.java, FaqActivity.getIntent(app, false, "charge")).setup().get()
            waitForScreen { activity.nodeWithText("How do I charge my earbuds?") != null }
            assertNull(activity.nodeWithText("How do I pair my earbuds?"))
        } finally {
            endHeadsetProcess()
        }
    }

    @Test
    fun withoutAHeadsetNoFaqIsFetchedAndTheScreenShowsTheError() {
        val model = FaqViewModel(SavedStateHandle(mapOf("initialSearchWord" to "pair")), noHeadset, repository)
        awaitDownload(model)
        assertTrue(model.uiState.value.isError)
        assertEquals("pair", model.uiState.value.searchField)
    }
}
