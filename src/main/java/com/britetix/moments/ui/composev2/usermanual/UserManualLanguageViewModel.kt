/*
 * Loads the manual languages for the connected product once, then lets the screen filter, pick and
 * persist a language. Init fetches through the repository using the stored language code, puts the
 * suggested language first and fills uiState. search, selectLanguage and clearSearchField only
 * change that state, while saveLanguage writes the selected code back to the stored preference.
 * Nothing is persisted until saveLanguage is called.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.supportservice.UserManualRepository
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class UserManualLanguageViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val userManualRepository: UserManualRepository,
    private val sharedPrefsAppRepo: AppRepo
) : BaseViewModelV2(savedStateHandle, deviceProvider) {
    private val _uiState = MutableStateFlow(UserManualLanguageUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // With no connected device, a null product id is passed to the repository.
            val userManual = userManualRepository.getUserManuals(
                deviceProvider.connectedDevice?.productId?.pid,
                sharedPrefsAppRepo.languageCode
            )
            // Suggested goes first with no duplicate check, so suggested fr plus available [en,
            // fr] gives three entries.
            val selected = userManual?.suggested?.let { UserManualLanguage(it) }
            val available = userManual?.available?.map {
                UserManualLanguage(it)
            } ?: emptyList()

            // This resets selectedLanguageCode to the stored code, replacing any pick made before
            // loading finished.
            _uiState.update {
                it.copy(
                    selectedLanguageCode = sharedPrefsAppRepo.languageCode,
                    allLanguageList = listOf(
                        *listOfNotNull(selected).toTypedArray(),
                        *available.toTypedArray()
                    )
                )
            }
        }
    }

    fun search(field: String) {
        _uiState.update { it.copy(searchField = field) }
    }

    fun selectLanguage(languageCode: String) {
        _uiState.update { it.copy(selectedLanguageCode = languageCode) }
    }

    fun saveLanguage() {
        sharedPrefsAppRepo.languageCode = uiState.value.selectedLanguageCode
    }

    fun clearSearchField() {
        _uiState.update { it.copy(searchField = "") }
    }
}
