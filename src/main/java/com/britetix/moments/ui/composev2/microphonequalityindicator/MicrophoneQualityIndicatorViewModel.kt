/*
 * Keeps the on/off state of the headset's microphone quality indicator for a screen and writes
 * user changes back to the device. On creation it reads the current setting once and marks the
 * personalize item as visited for the last connected headset. While the owning lifecycle is
 * resumed, it also follows device-pushed changes through a LiveData observer, so the view model
 * must be registered as a lifecycle observer for those updates to arrive. The initial read, live
 * updates and successful writes all feed the same uiState flow, and a failed write sets
 * showErrorDialog until a caller clears it.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.di.AppModule
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator
import com.britetix.moments.jabralib.livedata.features.MicrophoneQualityIndicatorLiveData
import com.britetix.moments.jabralib.usecases.GetMicrophoneQualityIndicatorUseCase
import com.britetix.moments.jabralib.usecases.UpdateMicrophoneQualityIndicatorUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.headset.PersonalizeItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@dagger.hilt.android.lifecycle.HiltViewModel
class MicrophoneQualityIndicatorViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val headsetPreferences: HeadsetPreferences,
    private val personalizeItemRepository: PersonalizeItemRepository,
    private val microphoneQualityIndicatorLiveData: MicrophoneQualityIndicatorLiveData,
    private val getMicrophoneQualityIndicatorUseCase: GetMicrophoneQualityIndicatorUseCase,
    private val updateMicrophoneQualityIndicatorUseCase: UpdateMicrophoneQualityIndicatorUseCase,
    @AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : BaseViewModelV2(savedStateHandle, deviceProvider), DefaultLifecycleObserver {

    private val _uiState = MutableStateFlow(MicrophoneQualityIndicatorUiState())
    val uiState: StateFlow<MicrophoneQualityIndicatorUiState> = _uiState.asStateFlow()

    /**
     * A null value from the LiveData, or a null enabled flag, is shown as disabled.
     */
    val microphoneQualityIndicatorLiveDataObserver =
        Observer<MicrophoneQualityIndicator?> {
            updateMicrophoneQualityIndicatorUIState(it?.enabled ?: false)
        }

    init {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                fetchData()
            }
        }
        setPersonalizeItemVisited()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Changes pushed while paused are not observed; when observe is called again on resume,
        // LiveData delivers its latest value, so the state catches up.
        microphoneQualityIndicatorLiveData.removeObserver(
            microphoneQualityIndicatorLiveDataObserver
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        microphoneQualityIndicatorLiveData.observe(
            owner,
            microphoneQualityIndicatorLiveDataObserver
        )
    }

    private suspend fun fetchData() {
        // Only success changes the state; a failed initial read leaves the default state and shows
        // no error dialog.
        getMicrophoneQualityIndicatorUseCase.invoke().onSuccess {
            updateMicrophoneQualityIndicatorUIState(it.enabled ?: false)
        }
    }

    private fun setPersonalizeItemVisited() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                personalizeItemRepository.setPersonalizeItemVisited(
                    headsetPreferences.lastConnectedHeadsetId,
                    PersonalizeItem.MICROPHONE_QUALITY_INDICATOR.id
                )
            }
        }
    }

    fun updateMicrophoneQualityIndicator(enabled: Boolean) {
        viewModelScope.launch {
            // The write runs in a new scope on the main dispatcher rather than in viewModelScope,
            // so clearing the view model does not cancel it.
            CoroutineScope(mainDispatcher).launch {
                val result = updateMicrophoneQualityIndicatorUseCase.invoke(enabled)
                    .onSuccess {
                        // The UI is set to the requested value only after the device accepts it,
                        // so a failed write leaves the previous value showing.
                        updateMicrophoneQualityIndicatorUIState(enabled)
                        Analytics.logFeatureUsed(MicrophoneQualityIndicator(true, enabled))
                    }
                // A failed update shows the error dialog
                when (result) {
                    is Result.Success -> {}
                    is Result.Error -> updateShowErrorDialogUIState(true)
                }
            }
        }
    }

    private fun updateMicrophoneQualityIndicatorUIState(enabled: Boolean) {
        // update applies copy atomically, so a concurrent change to the other field is not
        // overwritten.
        _uiState.update { currentState ->
            currentState.copy(microphoneQualityIndicatorEnabled = enabled)
        }
    }

    fun updateShowErrorDialogUIState(showDialog: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(showErrorDialog = showDialog)
        }
    }

    fun getProductName(): String {
        // Returns an empty string when no device is connected or its info handler or product name
        // is null.
        return deviceProvider.connectedDevice?.infoHandler?.productName ?: ""
    }
}
