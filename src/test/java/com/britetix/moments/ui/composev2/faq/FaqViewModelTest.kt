package com.britetix.moments.ui.composev2.faq

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.alexalib.util.PhoneLocaleProvider
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.supportservice.FaqRepository
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig
import java.io.File
import java.util.Locale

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

    @Test
    fun theFaqHeldForThePhoneLanguageIsListedAndSearched() {
        // The repository already holds the headset's FAQ for the phone's language, as after an
        // earlier visit; the screen's model then lists it whatever is connected now.
        val language = PhoneLocaleProvider.getCurrentLanguageLocale().lowercase(Locale.getDefault())
        runBlocking { repository.getFAQ(0x20FE, language) }
        val model = FaqViewModel(SavedStateHandle(), noHeadset, repository)
        awaitDownload(model)
        assertEquals(listOf("How do I pair my headset?"), model.uiState.value.filteredQuestionList.map { it.question })
        model.search("battery")
        assertTrue(model.uiState.value.filteredQuestionList.isEmpty())
    }

    @Test
    fun withoutAHeadsetNoFaqIsFetchedAndTheScreenShowsTheError() {
        val model = FaqViewModel(SavedStateHandle(mapOf("initialSearchWord" to "pair")), noHeadset, repository)
        awaitDownload(model)
        assertTrue(model.uiState.value.isError)
        assertEquals("pair", model.uiState.value.searchField)
    }
}
