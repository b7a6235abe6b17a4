/*
 * Drives DataCollectionViewModel with the real opt-in use cases over an in-memory AppRepo and a
 * tracker that records each track call as an (optIn, isFirstTime) pair. The two tests contrast
 * showButtons true, where a toggle only changes the UI state until a button saves, with
 * showButtons false, where each toggle saves and tracks at once.
 */
package com.britetix.moments.datacollection

import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ConsentLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataCollectionViewModelTest {
    /** The stored consent is all these rules read and write. */
    private class ConsentStore(override var consentGivenForDataCollection: ConsentLevel) : AppRepo {
        /**
         * The other members return fixed values; only the consent level changes in these tests.
         */
        override var appRated = false
        override fun timeSinceInstall() = 0L
        override val countryCode: String? = null
        override fun setCountryCode(code: String) {}
        override var hasGooglePlayServices = false
        override var hasAlexaApiKey = false
        override var languageCode = "en"
        override val rateAppUrl: String? = null
        override fun setRateAppUrl(url: String) {}
    }

    /**
     * Each track call in order; an empty list means nothing was reported.
     */
    private val tracked = mutableListOf<Pair<Boolean, Boolean>>()

    private fun viewModel(showButtons: Boolean, store: AppRepo) = DataCollectionViewModel(
        showButtons,
        HasUserOptedInStatisticsUseCase(store),
        MarkUserOptedInStatisticsUseCase(store),
        object : IAnalyticsConsentTracker {
            override fun statisticsRead() {}
            override fun necessaryDataRead() {}
            override fun privacyPolicyRead() {}
            override fun track(optIn: Boolean, isFirstTime: Boolean) { tracked += optIn to isFirstTime }
        },
    )

    @Test
    fun onTheFirstRunATogglePersistsNothingUntilAButton() {
        val store = ConsentStore(ConsentLevel.NONE)
        val vm = viewModel(showButtons = true, store = store)
        vm.selectStatisticsOptIn(true)
        assertTrue(vm.uiState.value.isStatisticsOptIn)
        assertEquals(ConsentLevel.NONE, store.consentGivenForDataCollection)
        // The necessary-only button saves REQUIRED and tracks one first-time opt-out, even though
        // the statistics toggle was set to true above.
        vm.onAllowNecessary()
        assertEquals(ConsentLevel.REQUIRED, store.consentGivenForDataCollection)
        assertEquals(listOf(false to true), tracked)
    }

    @Test
    fun fromTheSettingsEachToggleIsTrackedAndSaved() {
        val store = ConsentStore(ConsentLevel.FULL)
        val vm = viewModel(showButtons = false, store = store)
        // FULL consent reads back as statistics opted in before any action.
        assertTrue(vm.uiState.value.isStatisticsOptIn)
        // Turning it off from FULL lowers consent to REQUIRED and tracks (false, false), which is
        // not a first-time choice.
        vm.selectStatisticsOptIn(false)
        assertEquals(ConsentLevel.REQUIRED, store.consentGivenForDataCollection)
        assertEquals(listOf(false to false), tracked)
        // The whole state is compared, so a new state field that does not keep its default value
        // here would fail this line.
        assertEquals(DataCollectionUiState(isStatisticsOptIn = false, showButtons = false), vm.uiState.value)
    }
}
