/*
 * Holds the display state for one connect-list row. The label and arrow flag are read from the
 * menu item once, at construction. The icon path is filled in by a coroutine on the given
 * dispatcher. Clicks are forwarded to the supplied callback.
 */
package com.britetix.moments.ui.connectoverview.items

import androidx.databinding.ObservableField
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.DeviceProductId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectDeviceItemViewModel(
    menuItem: MenuItem,
    imageManager: ImageManager,
    productId: DeviceProductId? = null,
    dispatcher: CoroutineContext = Dispatchers.Default,
    private val onItemClicked: () -> Unit,
) {
    /**
     * Starts empty and is set only when the init coroutine finishes, so bound views see the icon
     * arrive after the row is shown.
     */
    val guideIcon = ObservableField<String>()
    val headsetName = menuItem.textRes()
    val showArrow = menuItem.showArrow()

    init {
        // Falls back to the menu item's own image when no product image is available
        CoroutineScope(dispatcher).launch {
            guideIcon.set(productId?.let { imageManager.request(ProductImageType.LIST_IMAGE, productId) } ?: menuItem.imageRes())
        }
    }
    fun onConnectClicked() {
        onItemClicked()
    }
}
