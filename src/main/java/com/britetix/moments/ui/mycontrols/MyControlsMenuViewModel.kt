/*
 * Backs the My Controls menu list with data-binding state. On creation it starts watching the
 * connection state and fills items with one generic row per menu entry. Row clicks pass through
 * dispatchItemClick to onItemClicked, which calls the matching Listener method, so the host
 * activity does all of the navigation. A Disconnected state closes the screen through the same
 * listener.
 */
package com.britetix.moments.ui.mycontrols

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isVoiceAssistantLockedInMyControls
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MyControlsMenuViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    deviceProvider: DeviceProvider,
    private val listener: Listener,
) : LifecycleViewModel(lifecycleOwner = lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_my_controls_menu

    /**
     * Evaluated once at construction. With no connected device, the extension is called with a
     * null definition, and later connection changes do not update this flag.
     */
    val showMyControlsSettings =
        ObservableBoolean(
            deviceProvider.connectedDevice?.definition.isVoiceAssistantLockedInMyControls(),
        )

    // 4 is the data binding variable id of the item layout
    val itemBinding: ItemBinding<GenericItemViewModel> = ItemBinding.of<GenericItemViewModel>(4, R.layout.item_generic)

    val items: ObservableArrayList<GenericItemViewModel> = ObservableArrayList()

    init {
        observe(connectionStateLiveData) { onConnectionStateChanged(it) }
        updateMyControlsMenuList()
    }

    /**
     * Only Disconnected reacts; every other state leaves the screen open.
     */
    private fun onConnectionStateChanged(connectionState: DeviceConnectionState) {
        if (connectionState is DeviceConnectionState.Disconnected) {
            listener.closeScreen()
        }
    }

    private fun dispatchItemClick(menu: MyControlsMenuItems) {
        onItemClicked(menu)
    }

    private fun getMyControlsMenuItems(): List<MyControlsMenuItems> =
        listOf(
            MyControlsMenuItems.MEDIA,
            MyControlsMenuItems.INCOMING_CALLS,
            MyControlsMenuItems.ONGOING_CALLS,
        )

    /**
     * Clearing before adding means repeated calls never duplicate rows. Each row's click lambda
     * captures its own menu entry. Example: the three entries give three rows, in MEDIA,
     * INCOMING_CALLS, ONGOING_CALLS order.
     */
    private fun updateMyControlsMenuList() {
        items.clear()
        val newItems =
            getMyControlsMenuItems().map { menuItem ->
                GenericItemViewModel(
                    text = menuItem.text.get(resourceProvider = resourceProvider),
                    icon = resourceProvider.getDrawable(menuItem.iconResId),
                    onItemClicked = { dispatchItemClick(menuItem) },
                )
            }
        items.addAll(newItems)
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Each menu entry maps to exactly one Listener callback; the activity decides how that screen
     * is launched.
     */
    fun onItemClicked(menu: MyControlsMenuItems) {
        when (menu) {
            MyControlsMenuItems.MEDIA -> {
                listener.openMediaScreen()
            }

            MyControlsMenuItems.INCOMING_CALLS -> {
                listener.openIncomingCallsScreen()
            }

            MyControlsMenuItems.ONGOING_CALLS -> {
                listener.openOngoingCallsScreen()
            }
        }
    }

    fun openSettings() {
        listener.openSettingScreen()
    }

    /**
     * Implemented by MyControlsMenuActivity, which turns each callback into finishing itself or
     * launching an activity.
     */
    interface Listener {
        fun closeScreen()

        fun openMediaScreen()

        fun openIncomingCallsScreen()

        fun openOngoingCallsScreen()

        fun openSettingScreen()
    }
}
