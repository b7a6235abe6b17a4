package com.britetix.moments.datacollection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataCollectionViewModelTest {
    private val saved = mutableListOf<Boolean>()
    private val tracked = mutableListOf<Pair<Boolean, Boolean>>()

    private fun viewModel(showButtons: Boolean, stored: Boolean) = DataCollectionViewModel(
        showButtons,
        object : IHasUserOptedInStatisticsUseCase { override fun execute() = stored },
        object : IMarkUserChangedOptInStatisticsUseCase { override fun execute(enabled: Boolean) { saved += enabled } },
        object : IAnalyticsConsentTracker {
            override fun statisticsRead() {}
            override fun necessaryDataRead() {}
            override fun privacyPolicyRead() {}
            override fun track(optIn: Boolean, isFirstTime: Boolean) { tracked += optIn to isFirstTime }
        },
    )

    @Test
    fun onTheFirstRunATogglePersistsNothingUntilAButton() {
        val vm = viewModel(showButtons = true, stored = false)
        vm.selectStatisticsOptIn(true)
        assertTrue(vm.uiState.value.isStatisticsOptIn)
        assertTrue(saved.isEmpty())
        vm.onAllowNecessary()
        assertEquals(listOf(false), saved)
        assertEquals(listOf(false to true), tracked)
    }

    @Test
    fun fromTheSettingsEachToggleIsTrackedAndSaved() {
        val vm = viewModel(showButtons = false, stored = true)
        assertTrue(vm.uiState.value.isStatisticsOptIn)
        vm.selectStatisticsOptIn(false)
        assertEquals(listOf(false), saved)
        assertEquals(listOf(false to false), tracked)
        assertEquals(DataCollectionUiState(isStatisticsOptIn = false, showButtons = false), vm.uiState.value)
    }
}
