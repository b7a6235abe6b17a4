/*
 * Backs the migration screen: at creation it picks the action button from whether JPlus is
 * installed and whether the user is from China, and it listens for device connections to publish
 * the connected device's product id and SKU in uiState. The listener is added in init and removed
 * in onCleared, so these updates stop once the view model is cleared. The button click re-checks
 * installation at click time rather than reading the stored button type.
 */
package com.britetix.moments.ui.composev2.migration

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.util.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class MigrationViewModel @javax.inject.Inject constructor(savedStateHandle: SavedStateHandle, private val deviceProvider: DeviceProvider, private val preferencesApplicationRepo: PreferencesApplicationRepo, val imageManager: ImageManager) :
    BaseViewModelV2(savedStateHandle, deviceProvider),
    DefaultLifecycleObserver {
    private val _uiState = MutableStateFlow(MigrationUiState())
    val uiState = _uiState.asStateFlow()

    private var deviceImageJob: Job? = null

    init {
        // An installed JPlus takes priority over region; otherwise fromChina chooses between the
        // store page and the Chinese webpage.
        val buttonType = when {
            with(Utils) { MomentsApp.context.isJPlusInstalled() } -> ButtonType.OPEN_JPLUS
            !preferencesApplicationRepo.fromChina() -> ButtonType.OPEN_PLAY_STORE
            else -> ButtonType.OPEN_CHINESE_WEBPAGE
        }
        uiState.value.buttonType = buttonType

        deviceProvider.addDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
    }

    /**
     * Each Connected event restarts the lookup, and the previous job is cancelled so a slower SKU
     * request for an earlier device cannot overwrite the newer device's values.
     */
    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        if (deviceConnectionState !is DeviceConnectionState.Connected) return

        deviceImageJob?.cancel()

        // Clear the previous product id and SKU before loading the new device's ones
        _uiState.update {
            it.copy(
                deviceProductId = null,
                sku = null

            )
        }
        deviceImageJob = viewModelScope.launch {
            val infoHandler = (deviceConnectionState as DeviceConnectionState.Connected).device.infoHandler
            // A failed SKU request yields null, which leaves sku cleared while deviceProductId is
            // still set.
            val sku = infoHandler.getSKU().successOrNull()

            _uiState.update {
                it.copy(
                    deviceProductId = (deviceConnectionState as DeviceConnectionState.Connected).device.productId,
                    sku = sku
                )
            }
        }
    }

    fun onButtonClicked() {
        if (with(Utils) { MomentsApp.context.isJPlusInstalled() }) {
            Utils.openJPlus()
        } else {
            with(Utils) { MomentsApp.context.openJPlusStorePage(preferencesApplicationRepo.fromChina()) }
        }
    }

    override fun onCleared() {
        deviceProvider.removeDeviceConnectionStateChangeListener(::onDeviceConnectionStateChanged)
        super.onCleared()
    }
}
