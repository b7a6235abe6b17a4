package com.britetix.moments.ui.composev2.usermanual

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ConsentLevel
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.supportservice.UserManualRepository
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class UserManualLanguageViewModelTest {
    private lateinit var server: HttpServer

    /** The app's stored language, all the language screen reads and writes. */
    private class Prefs(override var languageCode: String) : AppRepo {
        override var appRated = false
        override fun timeSinceInstall() = 0L
        override var consentGivenForDataCollection = ConsentLevel.NONE
        override val countryCode: String? = null
        override fun setCountryCode(code: String) {}
        override var hasGooglePlayServices = false
        override var hasAlexaApiKey = false
        override val rateAppUrl: String? = null
        override fun setRateAppUrl(url: String) {}
    }

    private val noHeadset = object : DeviceProvider {
        override val connectedDevice: Device? = null
        override val lastConnectedDevice: Device? = null
        override fun addDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
        override fun removeDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {}
        override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
        override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {}
    }

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun theSuggestedLanguageComesFirstAndAChoiceIsSavedOnlyOnSave() {
        // The repository holds the headset's manuals from the user-manual screen before.
        val repository = UserManualRepository(SupportService(SupportServiceConfig(ProductType.SOUND_PLUS, BuildEnvironment.PRODUCTION)))
        runBlocking { repository.getUserManuals(0x20FE, "de-DE") }
        val prefs = Prefs("de-DE")
        val model = UserManualLanguageViewModel(SavedStateHandle(), noHeadset, repository, prefs)
        var waited = 0
        while (model.uiState.value.allLanguageList.isEmpty() && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("German / Deutsch", model.uiState.value.allLanguageList.first().name)
        model.selectLanguage("en-US")
        assertEquals("de-DE", prefs.languageCode)
        model.saveLanguage()
        assertEquals("en-US", prefs.languageCode)
    }
}
