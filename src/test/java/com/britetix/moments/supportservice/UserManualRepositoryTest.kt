/*
 * Checks that UserManualRepository, over a production SOUND_PLUS SupportService served by the
 * local servers, returns null for product id 0x1234 with locale de-DE.
 */
package com.britetix.moments.supportservice

import com.britetix.moments.app.LocalServersRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig

@RunWith(RobolectricTestRunner::class)
class UserManualRepositoryTest {
    @get:Rule
    val servers = LocalServersRule()
    /**
     * by lazy delays building the SupportService until the test's first use. Field initialisers
     * run before the rule starts the servers.
     */
    private val repository by lazy {
        UserManualRepository(SupportService(SupportServiceConfig(ProductType.SOUND_PLUS, BuildEnvironment.PRODUCTION)))
    }

    @Test
    fun unknownProductGivesNoManuals() = runBlocking {
        assertNull(repository.getUserManuals(0x1234, "de-DE"))
    }
}
