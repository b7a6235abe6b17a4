/*
 * Covers the FAQ screen in two ways. The first test opens FaqActivity with a connected headset and
 * the search word "charge". The second test builds FaqViewModel directly with no headset and
 * checks the error state. LocalServersRule provides the support service's servers, and a
 * FaqRepository over a production SupportService config feeds the view model.
 */
package com.britetix.moments.ui.composev2.faq

import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.supportservice.FaqRepository
import com.britetix.moments.ui.composev2.connectStandInHeadsetAsTheAppDoes
import com.britetix.moments.jabralib.connections.HeadsetInfoCollectorNoneNearbyDevicesPermission
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.BuildEnvironment
import unnamed.ProductType
import unnamed.SupportService
import unnamed.SupportServiceConfig

@RunWith(RobolectricTestRunner::class)
class FaqViewModelTest {
    /**
     * Served for every test in the class, before each one.
     */
    @get:Rule
    val servers = LocalServersRule()
    /**
     * Lazy, so it is built only by a test that reads it; here that is only the direct view-model
     * test.
     */
    private val repository by lazy {
        FaqRepository(SupportService(SupportServiceConfig(ProductType.SOUND_PLUS, BuildEnvironment.PRODUCTION)))
    }

    /** The FAQ screen, opened from its intent with a search word, lists the connected headset's matching questions. */
    @Test
    fun theConnectedHeadsetsFaqIsListedAndSearched() {
        val app = connectStandInHeadsetAsTheAppDoes()
        // The try/finally ends the headset process even when an assertion fails, in place of the
        // @After used elsewhere.
        try {
            // The last argument is the initial search word that filters the list.
            val activity = Robolectric.buildActivity(FaqActivity::class.java, FaqActivity.getIntent(app, false, "charge")).setup().get()
            waitForScreen { activity.nodeWithText("How do I charge my earbuds?") != null }
            // Filtered out by the search word; the null check runs after the match has shown, so
            // the list has loaded.
            assertNull(activity.nodeWithText("How do I pair my earbuds?"))
        } finally {
            endHeadsetProcess()
        }
    }

    @Test
    fun withoutAHeadsetNoFaqIsFetchedAndTheScreenShowsTheError() {
        // The saved-state key "initialSearchWord" carries the word the way the intent would.
        val model = FaqViewModel(SavedStateHandle(mapOf("initialSearchWord" to "pair")), HeadsetInfoCollectorNoneNearbyDevicesPermission(), repository)
        // Loading ends in either outcome; the error is checked only once it has ended.
        waitForScreen { !model.uiState.value.isLoading }
        assertTrue(model.uiState.value.isError)
        // The search field keeps the initial word even though the fetch failed.
        assertEquals("pair", model.uiState.value.searchField)
    }
}
