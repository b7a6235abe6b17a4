/*
 * Holds the data-collection consent state and routes user choices to analytics tracking and to
 * stored consent. The assisted Factory supplies showButtons, which is copied into the UI state and
 * also passed to the tracker as its isFirstTime argument. The init block reads the stored opt-in
 * once. Each later recorded choice goes through optIn, which tracks the choice first and then
 * persists it.
 */
package com.britetix.moments.datacollection

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@dagger.hilt.android.lifecycle.HiltViewModel(assistedFactory = DataCollectionViewModel.Factory::class)
class DataCollectionViewModel @dagger.assisted.AssistedInject constructor(
    @dagger.assisted.Assisted private val showButtons: Boolean,
    private val hasUserOptedInStatisticsUseCase: IHasUserOptedInStatisticsUseCase,
    private val markUserOptedInStatisticsUseCase: IMarkUserChangedOptInStatisticsUseCase,
    private val analyticsConsentTracker: IAnalyticsConsentTracker,
) : ViewModel() {

    private val _uiState = MutableStateFlow(DataCollectionUiState(showButtons = showButtons))
    val uiState = _uiState.asStateFlow()

    @dagger.assisted.AssistedFactory
    interface Factory {
        fun create(showButtons: Boolean): DataCollectionViewModel
    }

    init {
        // the only place inital opt in is set
        val initialOptIn = hasUserOptedInStatisticsUseCase.execute()
        _uiState.update { it.copy(isStatisticsOptIn = initialOptIn) }
    }

    /**
     * Tracking runs before persisting, so a failure while persisting still leaves the choice
     * tracked.
     */
    private fun optIn(optin: Boolean) {
        analyticsConsentTracker.track(optin, showButtons)
        markUserOptedInStatisticsUseCase.execute(optin)
    }

    fun onAllowAll() {
        optIn(true)
    }

    fun onAllowNecessary() {
        optIn(false)
    }

    fun onNecessaryReadMoreClicked() {
        analyticsConsentTracker.necessaryDataRead()
    }

    fun onPrivacyPolicyClicked() {
        analyticsConsentTracker.privacyPolicyRead()
    }

    fun onStatisticsReadMoreClicked() {
        analyticsConsentTracker.statisticsRead()
    }

    fun selectStatisticsOptIn(optIn: Boolean) {
        selectStatisticsOptInInternal(optIn, showButtons)
    }

    /**
     * With showButtons true, isFirstTime is true, so toggling only changes the UI state. For
     * example, selectStatisticsOptIn(true) sets isStatisticsOptIn and records nothing until
     * onAllowAll or onAllowNecessary is called. With showButtons false, each toggle is tracked and
     * stored at once.
     */
    private fun selectStatisticsOptInInternal(optIn: Boolean, isFirstTime: Boolean) {
        if (!isFirstTime) {
            optIn(optIn)
        }
        _uiState.update { it.copy(isStatisticsOptIn = optIn) }
    }
}
