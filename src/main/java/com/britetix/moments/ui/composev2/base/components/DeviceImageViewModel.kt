/*
 * Loads a product image URL and publishes the progress as an ImageViewState stream. The load
 * starts once, from init. The state moves to Loading during construction and then to one of
 * Success, PlaceHolder or Error when the coroutine in viewModelScope finishes.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class DeviceImageViewModel(
    val imageManager: ImageManager,
    productImageType: ProductImageType,
    device: Device?,
    deviceProductId: DeviceProductId?,
    val sku: String? = null
) : ViewModel() {

    /**
     * The null start value is replaced by Loading before the constructor returns, so collectors
     * first see Loading.
     */
    private val _uiState = MutableStateFlow<ImageViewState?>(null)
    val uiState: StateFlow<ImageViewState?> = _uiState

    init {
        fetchImage(productImageType, device, deviceProductId)
    }

    private fun fetchImage(
        productImageType: ProductImageType,
        device: Device?,
        deviceProductId: DeviceProductId?
    ) {
        _uiState.value = ImageViewState.Loading
        viewModelScope.launch {
            try {
                // Prefer the device itself; otherwise look the image up by product id and SKU.
                val result = if (device != null) {
                    imageManager.request(productImageType, device)
                } else {
                    // If there is neither a device nor a product id, result stays null and the
                    // state becomes PlaceHolder without any request.
                    deviceProductId?.let { imageManager.request(productImageType, it, sku) }
                }
                if (result != null) {
                    _uiState.value = ImageViewState.Success(url = result)
                } else {
                    _uiState.value = ImageViewState.PlaceHolder
                }
            } catch (e: Exception) {
                _uiState.value = ImageViewState.Error
            }
        }
    }
}
