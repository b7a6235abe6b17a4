/*
 * Drives the speed-dial number screen by keeping one immutable SpeedDialNumberUiState in a
 * StateFlow, which every handler replaces through copy and, where the number is affected,
 * reformatting. The screen must first report the detected country: that call picks the selected
 * country index and only then loads the number stored on the device, so it can be split into a
 * country part and a local part. Typing, country picks and dialog changes only rewrite state
 * fields. Saving validates the format, writes "+code" followed by the local digits through the
 * update use case, and raises the navigate-up flag on success.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase
import com.britetix.moments.jabralib.usecases.UpdateSpeedDialNumberUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import io.michaelrocks.libphonenumber.android.NumberParseException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@dagger.hilt.android.lifecycle.HiltViewModel
class SpeedDialNumberViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    deviceProvider: DeviceProvider,
    private val phoneNumberUtil: PhoneNumberUtilInterface,
    internal val getSpeedDialNumberUseCase: GetSpeedDialNumberUseCase,
    internal val updateSpeedDialNumberUseCase: UpdateSpeedDialNumberUseCase,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModelV2(savedStateHandle, deviceProvider),
    DefaultLifecycleObserver {
    /**
     * Backing state. countryCodes is filled once at construction and this class never replaces it,
     * so an index stored in selectedCountryIndex stays meaningful.
     */
    internal val _uiState =
        MutableStateFlow(
            SpeedDialNumberUiState(
                countryCodes = phoneNumberUtil.countryCodes(),
            ),
        )

    /**
     * Read-only view for the UI to collect.
     */
    val uiState: StateFlow<SpeedDialNumberUiState> = _uiState.asStateFlow()

    /**
     * These lifecycle callbacks only delegate to the default observer behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * This call starts the device read, because the stored number is fetched only after the
     * default country is chosen.
     */
    fun onDefaultCountryCodeDetected(countryCodeIso: String?) {
        updateDefaultCountryCode(countryCodeIso)
    }

    fun onCountryCodeButtonClicked() {
        updateDialogUIState(SpeedDialNumberUiState.DialogStatus.COUNTRY_CODE)
    }

    /**
     * The country is applied and the dialog is closed in the same handler, so the dialog is never
     * left open over a changed selection.
     */
    fun onCountryCodeSelected(selectedCountryCodeIndex: Int) {
        updateCountryCode(selectedCountryCodeIndex)
        updateDialogUIState(SpeedDialNumberUiState.DialogStatus.NONE)
    }

    fun onPhoneNumberValueChanged(number: String) {
        updateSpeedDialNumberUIState(number)
    }

    fun onHapticDone() {
        clearHaptic()
    }

    fun onSaveClicked() {
        saveSpeedDialNumber()
    }

    /**
     * Reads the number on the main dispatcher. A successful result is parsed into state inside
     * onSuccess, and the when only handles Result.Error by showing the device error dialog.
     */
    private fun fetchDataAndUpdateUIState() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                when (
                    getSpeedDialNumberUseCase().onSuccess { number ->
                        updateSpeedDialNumberAndSavedNumberUIState(number)
                    }
                ) {
                    is Result.Success -> {}
                    is Result.Error -> updateDialogUIState(SpeedDialNumberUiState.DialogStatus.DEVICE_ERROR)
                }
            }
        }
    }

    private fun saveSpeedDialNumber() {
        // Validation happens before anything is launched: an EXCEPTION or EMPTY format result
        // shows the invalid-number dialog and skips the device write.
        val faltNumber = phoneNumberUtil.tryFormatNumber(_uiState.value)
        if (!(
                faltNumber.formatResult == FormatResult.FormattingResult.EXCEPTION ||
                    faltNumber.formatResult == FormatResult.FormattingResult.EMPTY
            )
        ) {
            viewModelScope.launch {
                withContext(mainDispatcher) {
                    // The saving flag is raised before the write and lowered on both outcomes.
                    updateSavingSpeedDialNumberUIState(true)
                    // For example, phoneCode 45 and local number "12345678" give "+4512345678".
                    val speedDialNumber = "+${_uiState.value.selectedCountryCode.phoneCode}${_uiState.value.speedDialLocalNumber}"
                    when (
                        updateSpeedDialNumberUseCase(speedDialNumber).onSuccess {
                            updateSavingSpeedDialNumberUIState(false)
                            // The written string is parsed back, so the saved-on-device fields
                            // match exactly what was stored.
                            updateSpeedDialNumberAndSavedNumberUIState(speedDialNumber)
                            updateNavigateUpAfterSaveUIState(true)
                        }
                    ) {
                        is Result.Success -> {}
                        is Result.Error -> {
                            // On failure the flag is cleared before the device error dialog is
                            // shown.
                            updateSavingSpeedDialNumberUIState(false)
                            updateDialogUIState(SpeedDialNumberUiState.DialogStatus.DEVICE_ERROR)
                        }
                    }
                }
            }
        } else {
            // If the number could not be formatted, show invalid number dialog
            updateDialogUIState(SpeedDialNumberUiState.DialogStatus.INVALID_NUMBER_ERROR)
        }
    }

    /**
     * The number is reformatted because its format depends on the selected country.
     */
    fun updateCountryCode(selectedCountryCodeIndex: Int) {
        _uiState.update {
            it.copy(selectedCountryIndex = selectedCountryCodeIndex).formatNumber(phoneNumberUtil)
        }
    }

    fun updateDefaultCountryCode(deviceCountryCodeIso: String?) {
        _uiState.update {
            // A null ISO code falls back to the first country in the list.
            val defaultIndex = if (deviceCountryCodeIso == null) {
                0
            } else {
                // Matching ignores case, so "dk" matches "DK". A miss returns -1, which is mapped
                // to index 0.
                uiState.value.countryCodes.indexOfFirst { countryCode ->
                    countryCode.countryCode.equals(
                        deviceCountryCodeIso,
                        ignoreCase = true,
                    )
                }.let { if (it > -1) it else 0 }
            }
            // defaultCountryWasDetected marks that detection has run.
            it.copy(selectedCountryIndex = defaultIndex, defaultCountryWasDetected = true).formatNumber(phoneNumberUtil)
        }
        // This runs after the update, so parsing the stored number uses the country chosen here as
        // its default region.
        fetchDataAndUpdateUIState()
    }

    /**
     * Splits a full number into a country code and a local number. The selected country is used as
     * the default when the number has no leading "+".
     */
    fun updateSpeedDialNumberAndSavedNumberUIState(speedDialNumber: String) {
        try {
            // Parse the number into country code and local number
            val parsed = phoneNumberUtil.tryParseNumber(
                number = speedDialNumber,
                defaultCountryCode = _uiState.value.selectedCountryCode.countryCode,
            )
            // Finds the first country whose numeric phone code matches. With no match, the
            // previous saved country and selection are kept.
            val indexedCountry = _uiState.value.countryCodes
                .withIndex()
                .find { it.value.phoneCode == parsed.countryCode }

            _uiState.update {
                it.copy(
                    speedDialLocalNumber = parsed.localNumber.toString(),
                    speedDialLocalNumberSavedOnDevice = parsed.localNumber.toString(),
                    speedDialCountryCodeSavedOnDevice = indexedCountry?.value?.countryCode
                        ?: _uiState.value.speedDialCountryCodeSavedOnDevice,
                    selectedCountryIndex = indexedCountry?.index ?: _uiState.value.selectedCountryIndex,
                ).formatNumber(phoneNumberUtil)
            }
        } catch (e: NumberParseException) {
            // On a parse failure the local and saved fields are emptied and the current selection
            // is left as it is.
            _uiState.update {
                it.copy(
                    speedDialLocalNumber = "",
                    speedDialLocalNumberSavedOnDevice = "",
                    speedDialCountryCodeSavedOnDevice = "",
                    selectedCountryIndex = _uiState.value.selectedCountryIndex,
                ).formatNumber(phoneNumberUtil)
            }
        }
    }

    /**
     * Stores the raw typed text and recomputes the formatting on every change.
     */
    fun updateSpeedDialNumberUIState(localNumber: String) {
        _uiState.update { it.copy(speedDialLocalNumber = localNumber).formatNumber(phoneNumberUtil) }
    }

    fun updateSavingSpeedDialNumberUIState(isSaving: Boolean) {
        _uiState.update { it.copy(savingSpeedDialNumber = isSaving) }
    }

    fun updateDialogUIState(status: SpeedDialNumberUiState.DialogStatus) {
        _uiState.update { it.copy(dialogStatus = status) }
    }

    fun updateNavigateUpAfterSaveUIState(navigateUpAfterSave: Boolean) {
        _uiState.update { it.copy(navigateUpAfterSave = navigateUpAfterSave) }
    }

    /**
     * Cleared when the UI reports the haptic feedback as done, through onHapticDone.
     */
    fun clearHaptic() {
        _uiState.update { it.copy(useHapticFeedback = false) }
    }
}
