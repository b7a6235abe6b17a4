/*
 * Runs AppUpdatePrompter against LocalServersRule, which serves either a temporary folder holding
 * a one-app version list or the stock server data. The dialog and the URL opener are replaced by
 * recorders. Each test reads and sets the last-prompt date through its own PrefsAppUpdateRepo, and
 * the assertions expect the prompter to see that same stored date.
 */
package com.britetix.moments.appupdater

import com.britetix.moments.app.LocalServersRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.LocalDate

/** A sideloaded build reads the app list from the (local) vendor server and offers a newer version. */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePrompterTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * serveAtStart is false so each test chooses its data, or a stopped server, before the
     * prompter runs.
     */
    @get:Rule
    val servers = LocalServersRule(serveAtStart = false)

    // The prompter as HomeActivity builds it (HomeActivity's dialog and openUrl recorded here).
    private var update: (() -> Unit)? = null
    private var dontRemind: (() -> Unit)? = null
    private val opened = mutableListOf<String>()
    /**
     * Each call builds a new prompter, and its dialog lambda keeps the two button actions so the
     * test can press them.
     */
    private fun prompter() = AppUpdatePrompter(PrefsAppUpdateRepo(), { u, d -> update = u; dontRemind = d }, { opened += it }, AppUpdateDownloaderImpl())

    @Test
    fun aNewerVersionIsOfferedOnceUpdateOpensTheDownloadCenterAndDontRemindSticks() = runBlocking {
        val repo = PrefsAppUpdateRepo()
        // One above the installed version code, so the served list always offers a newer version.
        val newer = repo.currentVersionCode() + 1
        servers.serve(folder.root.also { File(it, "apk_versions.xml").writeText("<apps><app id=\"com.britetix.moments\"><version>$newer</version></app></apps>") })
        prompter().promptUserToUpdateApp()
        update!!()
        assertEquals(listOf("https://www.vendor.example/software-and-services/apps/download"), opened)

        dontRemind!!()
        update = null
        // Moves the date two days back so the date check allows a prompt; the null update then
        // shows that the don't-remind choice alone blocks it.
        repo.lastAppUpdatePrompt = LocalDate.now().minusDays(2)
        prompter().promptUserToUpdateApp()
        assertNull(update)
    }

    @Test
    fun theServedListHoldsNoNewerVersionSoNothingOpensAndTheNextCheckWaitsTwoDays() = runBlocking {
        servers.serve()
        val repo = PrefsAppUpdateRepo().apply { lastAppUpdatePrompt = LocalDate.now().minusDays(2) }
        prompter().promptUserToUpdateApp()
        assertNull(update)
        // A check that reached the server stamps today's date even when nothing newer was found.
        assertEquals(LocalDate.now(), repo.lastAppUpdatePrompt)
    }

    @Test
    fun withTheServerDownTheNextStartTriesAgain() = runBlocking {
        // serve returns the started server, and stopping it at once leaves the property pointing
        // at a port where nothing answers.
        servers.serve().stop(0)
        val repo = PrefsAppUpdateRepo().apply { lastAppUpdatePrompt = LocalDate.now().minusDays(2) }
        prompter().promptUserToUpdateApp()
        // The date is unchanged: a failed fetch does not count as a check.
        assertEquals(LocalDate.now().minusDays(2), repo.lastAppUpdatePrompt)
    }
}
