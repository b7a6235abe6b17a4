/*
 * Supplies the answers screen with its state, seeded once from the route's saved arguments.
 */
package com.britetix.moments.ui.composev2.faq

import androidx.lifecycle.SavedStateHandle
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@dagger.hilt.android.lifecycle.HiltViewModel
class FaqAnswersViewModel @javax.inject.Inject constructor(savedStateHandle: SavedStateHandle, deviceProvider: DeviceProvider) :
    BaseViewModelV2(savedStateHandle, deviceProvider) {

    /**
     * Private mutable source; screens only see the read-only uiState view, so updates stay inside
     * this view model.
     */
    private val _uiState: MutableStateFlow<FaqAnswersUiState> = MutableStateFlow(FaqAnswersUiState())
    val uiState: StateFlow<FaqAnswersUiState> = _uiState.asStateFlow()

    /**
     * When the argument is absent the answer falls back to an empty string, leaving the WebView
     * blank.
     */
    init {
        // The answer HTML arrives through the "answerId" navigation argument.
        _uiState.update { currentState ->
            currentState.copy(
                answer = savedStateHandle.get<String>("answerId") ?: "",
            )
        }
    }
}
