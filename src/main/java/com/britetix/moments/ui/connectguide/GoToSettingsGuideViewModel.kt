/*
 * Builds the go-to-settings guide screen from a single pairing-guide page: a title resource, up to
 * three formatted description strings, the device name and a product image. Text is resolved once
 * when the object is created; a missing page or missing entry falls back to a default title
 * resource or an empty description. The image loads in a coroutine on the given dispatcher and
 * fills an observable field. Button clicks go to the listener.
 */
package com.britetix.moments.ui.connectguide

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.PairingGuidePage
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.jabralib.devices.definition.getOrNull
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getResId
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoToSettingsGuideViewModel(
    deviceDefinition: DeviceDefinition,
    page: PairingGuidePage?,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
    private val imageManager: ImageManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {
    /**
     * Resolved once and used both as a format argument in the descriptions and as the name exposed
     * to the layout.
     */
    private val deviceName = deviceDefinition.getDeviceNameStringValue()
    /**
     * Typed as Any because it holds whatever imageManager.request returns; it stays empty when
     * page is null.
     */
    val goToSettingsImage = ObservableField<Any>()

    /**
     * Holds a string resource id, not text. If the page, its header list or the first header entry
     * is missing, R.string.connect_hdr_put_in_pairing is used.
     */
    private val title =
        page?.headerText?.getOrNull(0)?.run {
                this.getResId()
            }
            ?: R.string.connect_hdr_put_in_pairing

    /**
     * The first description is formatted with the device name passed twice, while the other two
     * pass it once; if an entry is missing, the result is an empty string, not null.
     */
    private val description1 =
        page?.descriptionTop?.getOrNull(0)?.run {
            this.getResId()
        }?.let {
            resourceProvider.getString(it, deviceName, deviceName)
        } ?: ""

    private val description2 =
        page?.descriptionTop?.getOrNull(1)?.run {
            this.getResId()
        }?.let {
            resourceProvider.getString(it, deviceName)
        } ?: ""

    private val description3 =
        page?.descriptionTop?.getOrNull(2)?.run {
            this.getResId()
        }?.let {
            resourceProvider.getString(it, deviceName)
        } ?: ""

    init {
        // The scope is created here and never stored, so nothing cancels the image request when
        // the view model goes away. An unknown image type falls back to ProductImageType.BASIC.
        CoroutineScope(dispatcher).launch {
            page?.let {
                goToSettingsImage.set(
                    imageManager.request(
                        ProductImageType.from(it.imageInfo.image) ?: ProductImageType.BASIC,
                        deviceDefinition.productId
                    )
                )
            }
        }
    }

    @get:LayoutRes
    override val bindingLayoutRes: Int get() = R.layout.view_go_to_settings_guide

    /**
     * Asks the listener to close the screen
     */
    fun closeScreen() = listener.closeScreen()

    /**
     * Plain getters that expose the values computed at construction to the data-binding layout.
     */
    fun getDescription1() = description1

    fun getDescription2() = description2

    fun getDescription3() = description3

    fun getDeviceName() = deviceName

    fun getTitle() = title

    /**
     * Handles Go to settings button click i.e. navigates to Bluetooth settings.
     */
    fun onGoToSettingsClicked() = listener.openBluetoothSettingsScreen()

    /**
     * Implemented by ConnectGuideViewModel, which forwards these calls to its own listener.
     */
    interface Listener {
        fun closeScreen()

        fun openBluetoothSettingsScreen()
    }
}
