/*
 * Builds the item list behind the pairing-guide bottom sheet. It creates one
 * ConnectDeviceItemViewModel per pairing guide from the data provider, then an optional
 * video-setup item. The work starts in a coroutine launched at construction, and the list is
 * changed only on Dispatchers.Main because it is an ObservableArrayList the UI observes. Item
 * clicks go to the shared ConnectOverviewViewModel.Listener.
 */
package com.britetix.moments.ui.connectoverview

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.ui.connectoverview.items.ConnectDeviceItemViewModel
import com.britetix.moments.ui.connectoverview.items.BritetixPanacast50MenuItem
import com.britetix.moments.ui.connectoverview.items.PairingGuideMenuItem
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import kotlinx.coroutines.Dispatchers

class PairingGuideBottomSheetViewModel(
    lifecycleOwner: LifecycleOwner,
    private val dataProvider: ConnectGuideDataProvider,
    private val listener: ConnectOverviewViewModel.Listener,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_pairing_guide_bottom_sheet

    /**
     * Only ConnectDeviceItemViewModel items get a layout here; any other item type would be left
     * unbound.
     */
    val itemBinding = ItemBinding.of<Any> { itemBinding, _, item ->
        if (item is ConnectDeviceItemViewModel) {
            // 4 is the binding variable id of the item layout
            itemBinding.set(4, R.layout.item_connect_device)
        }
    }

    /**
     * Empty at construction and filled asynchronously, so observers first see an empty list.
     */
    val items = ObservableArrayList<Any>()

    init {
        // Sections are built on the given dispatcher and added to the list on the main thread. The supported-devices section finishes
        // before the video section is appended, so the video item, when enabled, always comes
        // last.
        CoroutineScope(dispatcher).launch {
            addSupportedDevicesSection(items)
            // The toggle is read when the coroutine reaches this point, not when the object is
            // constructed.
            if (FeatureToggles.UiFeatures.isVideoEnabled) {
                withContext(Dispatchers.Main) { addBritetixPanacast50Section(items) }
            }
        }
    }

    /**
     * Adds to the list directly, so callers must be on the main thread, as init ensures with
     * withContext.
     */
    fun addBritetixPanacast50Section(items: ObservableArrayList<Any>) {
        val britetixPanacast50Section = ConnectDeviceItemViewModel(
            menuItem = BritetixPanacast50MenuItem(),
            imageManager = imageManager,
            dispatcher = dispatcher,
            onItemClicked = {
                openVideoSetup()
            }
        )
        items.add(britetixPanacast50Section)
    }

    private fun openVideoSetup() {
        listener.openVideoSetupScreens()
    }

    /**
     * getPairingGuides runs on the caller's context, which in init is the injected dispatcher.
     * With no guides, an empty list is added, and the video item, if enabled, becomes the only
     * entry.
     */
    suspend fun addSupportedDevicesSection(items: ObservableArrayList<Any>) {
        val pairingGuides = dataProvider.getPairingGuides()
        // A single addAll keeps the guides' order and posts one change to observers instead of one
        // per item.
        withContext(Dispatchers.Main) { items.addAll(
            pairingGuides.map { pairingGuideDefinition ->
                ConnectDeviceItemViewModel(
                    menuItem = PairingGuideMenuItem(headsetNameRes = pairingGuideDefinition.deviceName.resourceId),
                    imageManager = imageManager,
                    productId = pairingGuideDefinition.productId,
                    dispatcher = dispatcher,
                    onItemClicked = { listener.openConnectGuideScreen(pairingGuideDefinition.productId) }
                )
            }
        ) }
    }
}
