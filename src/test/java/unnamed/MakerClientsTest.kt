package unnamed

import com.britetix.jplusclient.Data.JPlusServiceException
import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MakerClientsTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun versionCheckAndSupportedProductsComeFromTheLocalServer() = runBlocking {
        val jPlus = DefaultJPlusService(ServiceConfiguration(masUrl = "api.example"))
        val response = jPlus.versionCheckService.fetch(Platform.ANDROID, ProductType.SOUND_PLUS)
        assertEquals("1.0.0", response.softUpdateVersion)
        assertFalse(response.blockOfflineMigrationForAllUsers)
        assertEquals(listOf(8465L, 8466L), jPlus.globalModelService.fetchSupportedProducts().map { it.productId })
    }

    @Test(expected = JPlusServiceException::class)
    fun unreachableServerFailsAsAServiceError(): Unit = runBlocking {
        server.stop(0)
        DefaultJPlusService(ServiceConfiguration(masUrl = "api.example")).versionCheckService
            .fetch(Platform.ANDROID, ProductType.SOUND_PLUS)
    }
}
