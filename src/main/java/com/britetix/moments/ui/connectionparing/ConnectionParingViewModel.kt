/*
 * Shows the connecting screen and reacts to a stream of advanced connection states. init starts a
 * coroutine that fills the image and description: a default drawable and text when there is no
 * device definition, otherwise the product's connecting image and a speakerphone-specific text for
 * speakerphones. It then subscribes to the live data. dispatchConnectionState routes each state to
 * a Listener call or to a handler that compares it with the previous state. The state is stored
 * afterwards as lastConnectionState, so the handlers always see the state before the one being
 * handled.
 */
package com.britetix.moments.ui.connectionparing

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.DeviceDefinition
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getDrawablePath
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ConnectionParingViewModel(
    private val deviceDefinition: DeviceDefinition?,
    private val resourceProvider: ResourceProvider,
    private val listener: Listener,
    advancedConnectionStateLiveData: AdvancedConnectionStateLiveData,
    lifecycleOwner: LifecycleOwner,
    private val imageManager: ImageManager,
    dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {
    /**
     * Holds the state seen before the current one, written only at the end of dispatch. The
     * handlers read it to act on transitions rather than on single states.
     */
    private var lastConnectionState: AdvancedConnectionState? = null

    override val bindingLayoutRes: Int
        get() = R.layout.view_connection_paring

    /**
     * Holds either a drawable path or the product image returned by imageManager.request.
     */
    var image: ObservableField<Any> = ObservableField()
    var description: ObservableField<String> = ObservableField()

    init {
        CoroutineScope(dispatcher).launch {
            if (deviceDefinition == null) {
                image.set(getDrawablePath(R.drawable.product_connecting_waiting_default))
                description.set(resourceProvider.getString(R.string.connect_establishing_connection_txt))
            } else {
                image.set(
                    imageManager.request(
                        ProductImageType.CONNECTING,
                        deviceDefinition.productId
                    )
                )

                if (deviceDefinition.isSpeakerphone()) {
                    description.set(resourceProvider.getString(R.string.pair_speak_connect_establishing_connection_txt))
                } else {
                    description.set(resourceProvider.getString(R.string.connect_establishing_connection_txt))
                }
            }
        }
        // The subscription is made right after the coroutine is launched, so states may arrive
        // before image and description are set. The state handling does not read those fields.
        observe(advancedConnectionStateLiveData) { dispatchConnectionState(this, it) }
    }

    /**
     * Closes the screen only on the transition BTDeviceConnected then BluetoothOn. BluetoothOn
     * after any other state is ignored.
     */
    private fun handleBluetoothOnState() {
        if (lastConnectionState is AdvancedConnectionState.BTDeviceConnected) {
            listener.closeScreen()
        }
    }

    /**
     * Serves both BluetoothOff and BtDeviceDisconnected. For example, DeviceConfiguring followed
     * by BtDeviceDisconnected closes the screen, while BTDeviceConnected followed by BluetoothOff
     * does nothing.
     */
    private fun handleBtDeviceDisconnectedState() {
        if (lastConnectionState is AdvancedConnectionState.DeviceConfiguring) {
            listener.closeScreen()
        }
    }

    companion object {
        /**
         * Takes the model explicitly, and the observer lambda passes this. As a companion member
         * it can reach the model's private listener, handlers and lastConnectionState.
         */
        private fun dispatchConnectionState(
            model: ConnectionParingViewModel,
            connectionState: AdvancedConnectionState?
        ) {
            // States that carry data are matched with is, so DeviceConnected can hand its device
            // to the listener. BluetoothOn and BTDeviceConnected are matched by equality.
            when (connectionState) {
                is AdvancedConnectionState.DeviceConnected -> model.listener.onHeadsetConnected(
                    connectionState.device
                )

                is AdvancedConnectionState.UnsupportedDeviceConnected -> model.listener.navigateToUnsupportedDevices()

                is AdvancedConnectionState.BluetoothOff -> model.handleBtDeviceDisconnectedState()

                is AdvancedConnectionState.BtDeviceDisconnected -> model.handleBtDeviceDisconnectedState()

                AdvancedConnectionState.BluetoothOn -> model.handleBluetoothOnState()

                // No action is taken here, but the state is still recorded below. That record is
                // what lets a following BluetoothOn close the screen.
                AdvancedConnectionState.BTDeviceConnected -> {
                    // Nothing to do
                }

                is AdvancedConnectionState.DeviceConfiguring -> model.listener.showAnimation()

                // A null state is recorded as well, so neither handler will close the screen on
                // the next state.
                null -> {
                }
            }
            // Stored after the when so the handlers above compare against the previous state, not
            // the one being handled.
            model.lastConnectionState = connectionState
        }
    }

    interface Listener {
        fun onHeadsetConnected(device: Device)
        fun navigateToUnsupportedDevices()
        fun showAnimation()
        fun closeScreen()
    }
}
