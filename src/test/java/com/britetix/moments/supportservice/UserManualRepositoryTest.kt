package com.britetix.moments.supportservice

import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserManualRepositoryTest {
    private lateinit var server: HttpServer
    private val repository by lazy {
        UserManualRepository(SupportService(SupportServiceConfig(ProductType.SOUND_PLUS, BuildEnvironment.PRODUCTION)))
    }

    @Before
    fun startServer() {
        server = LocalServers.start(File("stubs/server-data"))
        System.setProperty("moments.server.url", LocalServers.urlOf(server))
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun unknownProductGivesNoManuals() = runBlocking {
        assertNull(repository.getUserManuals(0x1234, "de-DE"))
    }
}
