/*
 * Builds the device list for the connect overview screen and forwards user actions to a Listener.
 * The constructor fills items once, in a fixed order: one clickable row per pairing guide, then a
 * coming-soon header with inert rows if any exist, then an optional footer. itemBinding picks each
 * entry's layout by its type. Between onStart and onStop it listens for headset connections, but
 * only when navigateHomeOnConnected is set.
 */
package com.britetix.moments.ui.moments.connections.overview

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableArrayList
import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.moments.connections.overview.items.ConnectDeviceItemViewModel
import com.britetix.moments.ui.moments.connections.overview.items.FooterItemViewModel
import com.britetix.moments.ui.moments.connections.overview.items.PairingGuideMenuItem
import com.britetix.moments.ui.moments.utils.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ConnectOverviewViewModel(
    val allowBackPress: Boolean,
    private val navigateHomeOnConnected: Boolean,
    private val dataProvider: ConnectGuideDataProvider,
    private val listener: Listener,
) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_connect_overview
    // 3 is the data-binding variable id the item layouts bind their view model to
    val itemBinding: ItemBinding<Any> =
        ItemBinding.of<Any> { binding, _, item ->
            when (item) {
                is ConnectDeviceItemViewModel ->
                    binding.set(3, R.layout.item_connect_device)
                is ComingSoonHeaderItemViewModel ->
                    binding.set(3, R.layout.coming_soon_header)
                is FooterItemViewModel ->
                    binding.set(3, R.layout.pairing_list_footer)
            }
        }

    /**
     * Filled only in init. With 2 guides, 1 coming-soon entry and the toggle on, it holds 5
     * entries: two rows, the header, one row and the footer.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList()

    init {
        addSupportedDevicesSection(items)
        addComingSoonSection(items)
        addUnsupportedFooter(items)
    }

    override fun onStart() {
        super.onStart()
        // Each change goes straight to listener.onHeadsetConnected. onStop checks the same flag,
        // so it unsubscribes only when a subscription was made.
        if (navigateHomeOnConnected) {
            dataProvider.subscribeToChanges(listener::onHeadsetConnected)
        }
    }

    override fun onStop() {
        super.onStop()
        if (navigateHomeOnConnected) {
            dataProvider.unsubscribeFromChanges()
        }
    }

    /**
     * The view argument is ignored.
     */
    fun closeScreen(view: View?) = listener.closeScreen()

    /**
     * Appends rather than replaces, so calling it again on the same list adds duplicate rows.
     */
    @VisibleForTesting
    fun addSupportedDevicesSection(items: ObservableArrayList<Any>) {
        val pairingGuides = dataProvider.getPairingGuides()
        items.addAll(
            pairingGuides.map {
                ConnectDeviceItemViewModel(PairingGuideMenuItem(it)) {
                    // Here it is the guide from map, since the click lambda takes no parameter, so
                    // each row opens its own guide id.
                    listener.openConnectGuideScreen(it.id)
                }
            },
        )
    }

    @VisibleForTesting
    fun addComingSoonSection(items: ObservableArrayList<Any>) {
        val unsupportedHeadsets = dataProvider.getUnsupportedHeadsets()
        if (unsupportedHeadsets.isNotEmpty()) {
            items.add(
                ComingSoonHeaderItemViewModel(),
            )
            items.addAll(
                unsupportedHeadsets.map {
                    // The empty lambda makes these rows do nothing when tapped.
                    ConnectDeviceItemViewModel(PairingGuideMenuItem(it)) {}
                },
            )
        }
    }

    @VisibleForTesting
    fun addUnsupportedFooter(items: ObservableArrayList<Any>) {
        // Without the toggle, the list ends after the last device row.
        if (FeatureToggles.UiFeatures.unsupportedDevicesList()) {
            items.add(
                FooterItemViewModel {
                    listener.navigateToUnsupportedDevices()
                },
            )
        }
    }

    interface Listener {
        fun openConnectGuideScreen(guideId: String)
        fun navigateToUnsupportedDevices()
        fun closeScreen()
        fun onHeadsetConnected(device: Device, alexaAvailable: Boolean)
    }
}
