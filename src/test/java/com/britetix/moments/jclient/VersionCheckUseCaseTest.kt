package com.britetix.moments.jclient

import com.britetix.moments.app.meta.AppVersion
import com.britetix.moments.di.JClientModule
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VersionCheckUseCaseTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun stopServer() = server.stop(0)

    // The use case as JClientModule builds it, for an app of the given version.
    private fun versionCheck(appVersion: String) = VersionCheckUseCase(
        JClientModule.provideVersionCheckService(JClientModule.provideJPlusService(JClientModule.provideServiceConfiguration())),
        JClientModule.provideJClientPreferences(),
        AppVersion(appVersion),
    )

    @Test
    fun anAppOlderThanTheSoftVersionIsOfferedTheUpdate() = runBlocking {
        val check = versionCheck("0.9.0")().getOrThrow()
        assertTrue(check.isUpdateAvailable)
        assertFalse(check.isUpdateRequired)
    }

    @Test
    fun withTheServerDownTheStoredAnswerStands() = runBlocking {
        versionCheck("0.9.0")().getOrThrow()
        server.stop(0)
        assertTrue(versionCheck("0.9.0")().getOrThrow().isUpdateAvailable)
    }
}
