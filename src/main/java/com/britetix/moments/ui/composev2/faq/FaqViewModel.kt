/*
 * Holds the state of the FAQ screen in one StateFlow that the UI reads. On creation it starts
 * loading the FAQ list for the connected device's product id and the phone's language. If the
 * navigation arguments carry a search word, it also applies that word. Every change goes through
 * update with copy, so each call changes only its own fields and keeps the rest.
 */
package com.britetix.moments.ui.composev2.faq

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.alexalib.util.PhoneLocaleProvider
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.supportservice.FaqRepository
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.composev2.faq.NavigationDestinations.PARAM_INITIAL_SEARCH_WORD
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

@dagger.hilt.android.lifecycle.HiltViewModel
class FaqViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val faqRepository: FaqRepository,
) : BaseViewModelV2(savedStateHandle, deviceProvider) {

    private val _uiState = MutableStateFlow(FaqUiState())
    val uiState: StateFlow<FaqUiState> = _uiState.asStateFlow()
    /**
     * A missing navigation argument becomes an empty string, which the init block treats as "no
     * initial search".
     */
    private val initialSearchWord: String = savedStateHandle[PARAM_INITIAL_SEARCH_WORD] ?: ""

    /**
     * downloadFaq only launches a coroutine, so search runs before the download finishes. The two
     * touch different fields, so this order loses nothing.
     */
    init {
        downloadFaq()
        if (initialSearchWord.isNotEmpty()) {
            search(initialSearchWord)
        }
    }

    fun clearSearchField() {
        _uiState.update { it.copy(searchField = "") }
    }

    fun downloadFaq() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, isError = false) }

            // productId is null when no device is connected, and it is passed on to the repository
            // as null.
            val productId = deviceProvider.connectedDevice?.productId?.pid
            val language = PhoneLocaleProvider.getCurrentLanguageLocale().lowercase(Locale.getDefault())

            val faqList = faqRepository.getFAQ(productId, language)
            // A null result and an empty list both count as an error. allQuestionList then keeps
            // whatever it held before.
            if (faqList == null || faqList.faqList.isEmpty()) {
                _uiState.update { it.copy(isLoading = false, isError = true) }
            } else {
                _uiState.update {
                    it.copy(isLoading = false, allQuestionList = faqList.faqList)
                }
            }
        }
    }

    /**
     * Only stores the text in the state. This method does no filtering.
     */
    fun search(field: String) {
        _uiState.update { it.copy(searchField = field) }
    }
}
