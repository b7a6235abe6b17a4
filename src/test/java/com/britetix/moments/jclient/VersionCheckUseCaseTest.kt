/*
 * Checks VersionCheckUseCase built from the same JClientModule providers the app uses, against the
 * local servers started by LocalServersRule. Each call's result exposes isUpdateAvailable and
 * isUpdateRequired, which the tests assert. The last test relies on the preferences from
 * provideJClientPreferences carrying an earlier answer into a later use case.
 */
package com.britetix.moments.jclient

import com.britetix.moments.app.meta.AppVersion
import com.britetix.moments.di.JClientModule
import com.britetix.moments.app.LocalServersRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCheckUseCaseTest {
    @get:Rule
    val servers = LocalServersRule()

    // The use case as JClientModule builds it, for an app of the given version.
    private fun versionCheck(appVersion: String) = VersionCheckUseCase(
        JClientModule.provideVersionCheckService(JClientModule.provideJPlusService(JClientModule.provideServiceConfiguration())),
        JClientModule.provideJClientPreferences(),
        AppVersion(appVersion),
    )

    @Test
    fun anAppOlderThanTheSoftVersionIsOfferedTheUpdate() = runBlocking {
        // 0.9.0 is below the soft version 1.0.0 but above the forced 0.1.0, so an update is
        // offered but not required.
        val check = versionCheck("0.9.0")().getOrThrow()
        assertTrue(check.isUpdateAvailable)
        assertFalse(check.isUpdateRequired)
    }

    @Test
    fun anAppAtOrPastTheSoftVersionIsNotOfferedTheUpdate() = runBlocking {
        // The server's versions are soft 1.0.0 and forced 0.1.0; "1.1" has fewer parts than they have.
        for (appVersion in listOf("1.0.0", "1.1")) {
            val check = versionCheck(appVersion)().getOrThrow()
            assertFalse(check.isUpdateAvailable)
            assertFalse(check.isUpdateRequired)
        }
    }

    @Test
    fun withTheServerDownTheStoredAnswerStands() = runBlocking {
        // This first call is made only so that its answer gets stored.
        versionCheck("0.9.0")().getOrThrow()
        // The local server is stopped before the second check, so that check cannot reach it.
        servers.server!!.stop(0)
        assertTrue(versionCheck("0.9.0")().getOrThrow().isUpdateAvailable)
    }
}
