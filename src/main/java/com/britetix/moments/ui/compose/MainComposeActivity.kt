/*
 * Hosts the app's Compose UI and turns system Bluetooth broadcasts and SDK connection broadcasts
 * into calls on a shared view model. onCreate first gives the view model a storage directory and
 * the raw device-info stream, then starts three lifecycle-scoped collectors and sets the content.
 * The collectors and the UI share only the view model. Connection changes go through
 * processBroadcast or updateBroadcastState, and adapter power goes through updateBluetoothState.
 */
package com.britetix.moments.ui.compose

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.os.Bundle
import android.os.Environment
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.britetix.moments.R
import com.britetix.moments.jabralib.util.isHeadsetConnectedEvent
import com.britetix.moments.jabralib.util.isHeadsetDisconnectedEvent
import com.britetix.moments.jabralib.util.isBritetixConnectionEvent
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.util.registerReceiverAsFlow
import dagger.hilt.android.AndroidEntryPoint
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class MainComposeActivity : Hilt_MainComposeActivity() {
    /**
     * Read inside setContent, so flipping it recomposes the theme. It is a plain field, so it
     * resets to light mode whenever the activity is recreated.
     */
    private val isDarkMode = mutableStateOf(false)
    /**
     * The activity is a Hilt entry point, but this view model is resolved lazily through Koin's
     * delegate.
     */
    private val viewModel: MainViewModel by viewModel()

    @Suppress("DEPRECATION")
    private companion object {
        @Deprecated("SDK state change action is deprecated")
        const val SDK_STATE_CHANGE_ACTION = "com.cylarex.jabraservice.action.STATE_CHANGED"
    }

    /**
     * A2DP and headset intents are both read through BluetoothA2dp.EXTRA_STATE, which works
     * because both profiles use the same shared profile state extra key.
     */
    private fun registerBtBroadcast() {
        lifecycleScope.launchWhenCreated {
            registerReceiverAsFlow(
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothAdapter.ACTION_STATE_CHANGED,
            )
                .collect { intent ->
                    if (intent.action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        // adapter state change
                        val state =
                            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                        // Only STATE_TURNING_OFF is acted on, so the disconnect is reported once
                        // as the adapter starts shutting down rather than again at STATE_OFF.
                        if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                            viewModel.processBroadcast(BroadcastState.DISCONNECTED)
                        }
                    } else {
                        // EDR state change
                        val state =
                            intent.getIntExtra(
                                BluetoothA2dp.EXTRA_STATE,
                                -1,
                            )
                        // Connecting and disconnecting states, and the -1 default for a missing
                        // extra, match no branch and are ignored.
                        when (state) {
                            BluetoothA2dp.STATE_CONNECTED -> {
                                viewModel.processBroadcast(BroadcastState.CONNECTED)
                            }

                            BluetoothA2dp.STATE_DISCONNECTED -> {
                                viewModel.processBroadcast(BroadcastState.DISCONNECTED)
                            }
                        }
                    }
                }
        }
    }

    private fun registerBtStateBroadcast() {
        // initial state startup
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // A null adapter, meaning the device has no Bluetooth, counts as OFF. This seeds the view
        // model before any broadcast arrives.
        val startupState =
            if (bluetoothAdapter != null &&
                bluetoothAdapter.isEnabled &&
                bluetoothAdapter.state == BluetoothAdapter.STATE_ON
            ) {
                AppState.BtState.ON
            } else {
                AppState.BtState.OFF
            }
        viewModel.updateBluetoothState(startupState)

        lifecycleScope.launchWhenCreated {
            registerReceiverAsFlow(
                BluetoothAdapter.ACTION_STATE_CHANGED,
            )
                .collect { intent ->
                    val state =
                        intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR,
                        )
                    // Only the settled ON and OFF states update the view model. Transitional
                    // states and the ERROR default leave the last value in place.
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            viewModel.updateBluetoothState(AppState.BtState.ON)
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            viewModel.updateBluetoothState(AppState.BtState.OFF)
                        }
                    }
                }
        }
    }

    /**
     * Unlike the system collector, this one reports through updateBroadcastState rather than
     * processBroadcast.
     */
    private fun registerSdkBroadcast() {
        lifecycleScope.launchWhenCreated {
            registerReceiverAsFlow(
                SDK_STATE_CHANGE_ACTION,
            ).collect { intent ->
                if (intent.isBritetixConnectionEvent()) {
                    // The when has no else branch, so SDK connection events that are neither
                    // connect nor disconnect are dropped.
                    when {
                        intent.isHeadsetConnectedEvent() -> {
                            viewModel.updateBroadcastState(
                                BroadcastState.CONNECTED,
                            )
                        }

                        intent.isHeadsetDisconnectedEvent() -> {
                            viewModel.updateBroadcastState(
                                BroadcastState.DISCONNECTED,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // read device info from the raw resource and provide it to the view model
        val deviceInfoInputStream = resources.openRawResource(R.raw.device_info)
        // This can be null when shared storage is unavailable, and it is passed on unchecked.
        val externalStorageDefaultPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

        // Runs before any collector starts, so the connection setup exists before the first
        // broadcast reaches the view model.
        viewModel.setupConnection(externalStorageDefaultPath, deviceInfoInputStream)
        registerSdkBroadcast()
        registerBtBroadcast()
        registerBtStateBroadcast()

        setContent {
            BritetixMomentsTheme(isDarkMode.value) {
                AppNavigator(viewModel)
            }
        }
    }

    /**
     * Called from outside this class and visible immediately through the state read in setContent.
     */
    fun toggleDarkMode() {
        isDarkMode.value = !isDarkMode.value
    }
}
