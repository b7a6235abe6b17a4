/*
 * Supplies the power-on step of the pairing guide: a title, two description lines and a product
 * image, all taken from an optional PairingGuidePage. The texts are computed once during
 * construction. The image is fetched in a coroutine started from init and published later through
 * the observable pairStartImage. With no page, the title falls back to a fixed string, both
 * descriptions are empty and no image is requested. Button actions are only forwarded to the
 * Listener.
 */
package com.britetix.moments.ui.connectguide

import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.PairingGuidePage
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.jabralib.devices.definition.getOrNull
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PowerOnGuideViewModel(
    deviceDefinition: DeviceDefinition,
    page: PairingGuidePage?,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
    private val imageManager: ImageManager,
    dispatcher: CoroutineContext = Dispatchers.Default
) : BaseViewModel() {

    override val bindingLayoutRes: Int
        get() = R.layout.view_power_on_guide

    /**
     * Declared before description1 and description2, which pass it as a format argument. Property
     * initializers run in declaration order, so this line must stay above them.
     */
    val deviceName: String = deviceDefinition.getDeviceNameStringValue()
    val pairStartImage: ObservableField<String> = ObservableField()

    init {
        // The request runs in a new scope on the given dispatcher, Default unless another is
        // passed. pairStartImage is set from that context once the request returns.
        CoroutineScope(dispatcher).launch {
            page?.let {
                // An image value that ProductImageType.from cannot map gives null, which falls
                // back to BASIC.
                val imageType = ProductImageType.from(it.imageInfo.image) ?: ProductImageType.BASIC
                pairStartImage.set(imageManager.request(imageType, deviceDefinition.productId))
            }
        }
    }

    /**
     * Only the first header entry is used. A missing page, header list or first entry gives the
     * default title.
     */
    val title: Int = page?.headerText?.getOrNull(0)?.getResId()
        ?: R.string.connect_hdr_turn_off_device

    /**
     * Entry 0 of descriptionTop is resolved to a resource and formatted with deviceName. When any
     * step is absent the result is an empty string rather than null.
     */
    val description1: String = page?.descriptionTop
        ?.getOrNull(0)
        ?.getResId()
        ?.let { resourceProvider.getString(it, deviceName) } ?: ""

    /**
     * Same as description1 but uses entry 1. A descriptionTop with one entry leaves description2
     * as an empty string.
     */
    val description2: String = page?.descriptionTop
        ?.getOrNull(1)
        ?.getResId()
        ?.let { resourceProvider.getString(it, deviceName) } ?: ""

    fun closeScreen() {
        listener.closeScreen()
    }

    fun onNextClicked() {
        listener.showGoToSettingsScreenButton()
    }

    interface Listener {
        fun closeScreen()
        fun showGoToSettingsScreenButton()
    }
}
