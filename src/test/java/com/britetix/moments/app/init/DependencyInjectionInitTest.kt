package com.britetix.moments.app.init

import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.startManifestProviders
import com.britetix.moments.ui.compose.MainViewModel
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DependencyInjectionInitTest {
    @Test
    fun theStartupProviderStartsKoinWithTheAppModules() {
        startManifestProviders(ApplicationProvider.getApplicationContext())

        assertNotNull(GlobalContext.get().getOrNull<MainViewModel>())
    }
}
