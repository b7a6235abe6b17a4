/*
 * Checks under Robolectric that the manifest's application is built on the Hilt-generated
 * singleton component and that its onCreate got past the preferences step, by looking for the
 * country code key that step stores.
 */
package com.britetix.moments.app

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MomentsAppStartTest {
    @Test
    fun theManifestApplicationStartsOnItsDaggerComponentAndRunsOnCreateToItsEnd() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        // The cast holds only for an application that carries a generated component manager;
        // otherwise a ClassCastException fails the test before any assertion.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        assertTrue(component.javaClass.name.startsWith("com.britetix.moments.app.DaggerMomentsApp_HiltComponents_SingletonC"))
        // initPrefsRepo, the step before DeviceStateController.init, stored the network country code
        val preferences = app.getSharedPreferences("com.britetix.moments_preferences", Context.MODE_PRIVATE)
        assertTrue(preferences.contains("COUNTRY_CODE_KEY"))
    }
}
