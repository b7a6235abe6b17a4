/*
 * Checks that starting the manifest's content providers, as a new process does, starts Koin with
 * the test's Application as its Context and with MainViewModel resolvable.
 */
package com.britetix.moments.app.init

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.ui.compose.MainViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DependencyInjectionInitTest {
    @Test
    fun theStartupProviderStartsKoinWithTheAppModules() {
        // As in a new process: no Koin, and no androidx.startup results, left by an earlier test.
        stopKoin()
        // Clears AppInitializer's cached singleton by reflection, so androidx.startup builds a new
        // instance and runs its initializers again rather than reusing one left by an earlier
        // test.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        startManifestProviders(app)

        assertSame(app, GlobalContext.get().get<Context>())
        // getOrNull gives null instead of throwing when no definition exists, so a missing module
        // fails on this assertion.
        assertNotNull(GlobalContext.get().getOrNull<MainViewModel>())
    }
}
