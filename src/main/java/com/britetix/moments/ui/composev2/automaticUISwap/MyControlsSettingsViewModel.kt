/*
 * Holds the automatic UI swap switch state in a StateFlow. It reads the stored value once when
 * created and writes changes through the update use case. A toggle goes from
 * updateMyControlSwapUIEnabled to updateAutomaticUISwap, which publishes the new value only after
 * the write returns. Both coroutines run in viewModelScope on the injected main dispatcher.
 */
package com.britetix.moments.ui.composev2.automaticUISwap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.di.AppModule
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.usecases.GetAutomaticUiSwapCase
import com.britetix.moments.jabralib.usecases.UpdateAutomaticUISwapUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.mycontrols.MyControlSettingsResourceHelper
import com.britetix.moments.ui.mycontrols.MyControlSettingsResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MyControlsSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deviceProvider: DeviceProvider,
    private val getAutomaticUiSwapCase: GetAutomaticUiSwapCase,
    private val updateAutomaticUISwapUseCase: UpdateAutomaticUISwapUseCase,
    @param:AppModule.MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModelV2(savedStateHandle, deviceProvider),
    DefaultLifecycleObserver {

    /**
     * The switch shows off until the first read succeeds. copy keeps the resources loaded when the
     * default state was built.
     */
    data class MyControlsSettingsModeUiState(
        val automaticUISwapEnabled: Boolean = false,
        val myControlSettingsResources: MyControlSettingsResources =
            MyControlSettingsResourceHelper.getResources(),
    )

    /**
     * Only updateUi writes this, and the UI reads the read-only view below.
     */
    private val _uiState = MutableStateFlow(MyControlsSettingsModeUiState())
    val uiState: StateFlow<MyControlsSettingsModeUiState> = _uiState.asStateFlow()

    /**
     * Runs once for each ViewModel instance.
     */
    init {
        fetchDataAndUpdateUIState()
    }

    private fun fetchDataAndUpdateUIState() {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                // A null result or a failure leaves the state untouched. A successful read is
                // shown in the UI directly.
                getAutomaticUiSwapCase()?.onSuccess {
                    updateUi(it)
                }
            }
        }
    }

    private fun updateAutomaticUISwap(enabled: Boolean) {
        viewModelScope.launch {
            withContext(mainDispatcher) {
                // A null result skips both branches, which leaves the state unchanged.
                updateAutomaticUISwapUseCase(enabled)?.let {
                    it.onSuccess {
                        updateUi(enabled)
                    }
                    // The error branch sets the opposite of the requested value without reading
                    // the current state. For example, a failed attempt to enable sets the state to
                    // false.
                    when (it) {
                        is Result.Success -> {}
                        is Result.Error -> {
                            // Revert the UI to the previous state when the update fails
                            updateUi(!enabled)
                        }
                    }
                }
            }
        }
    }

    fun updateMyControlSwapUIEnabled(enabled: Boolean) {
        updateAutomaticUISwap(enabled)
    }

    /**
     * update applies the copy atomically, so the resources field is kept. This method is public
     * and sets the shown value without running the update use case.
     */
    fun updateUi(enabled: Boolean) {
        _uiState.update {
            it.copy(
                automaticUISwapEnabled = enabled,
            )
        }
    }
}
