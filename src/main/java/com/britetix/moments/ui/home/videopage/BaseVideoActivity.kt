/*
 * Base activity for video pages that finishes itself when the collaboration device connection is
 * lost. Two LiveData observers, bound to the activity's lifecycle in the constructor, react to
 * connection changes. A Bluetooth broadcast receiver, registered in onCreate, keeps isDisconnected
 * current for the second observer. A lost connection shows a disconnected dialog, and both of its
 * callbacks set a result and finish the activity. onResume and onWindowFocusChanged also check the
 * device directly, and a switch to a different headset sends the user back to HomeActivity.
 */
package com.britetix.moments.ui.home.videopage

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.activities.BaseActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState as ConnectionState
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.livedata.JCDeviceConnectionStateLiveData

abstract class BaseVideoActivity : BaseActivity() {

    companion object {
        /**
         * Result extra set to true when the activity finishes after the disconnected dialog.
         */
        const val HAS_DISCONNECTED_DIALOG_BEEN_SHOWN = "hasDisconnectedDialogBeenShown"
    }

    /**
     * Written only by the Bluetooth receiver: true after STATE_OFF, false after STATE_ON.
     */
    private var isDisconnected = false
    private var context: BaseVideoActivity = this
    /**
     * Chosen once at construction: the controller's active device, or a new JCBLEDevice when none
     * is active. The connection LiveData, the dialog text and the connection checks all use this
     * same instance.
     */
    private var jcDevice: JCDevice = DeviceStateController.jcManager.activeDevice ?: JCBLEDevice()
    private val headsetDeviceConnectionStateLiveData = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider)
    private val jcDeviceConnectionStateLiveData = JCDeviceConnectionStateLiveData(jcDevice)
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main

    // Track if Bluetooth is turned off
    private val bluetoothBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra gives ERROR. ERROR and states other than ON and OFF, such as
                // turning on or off, leave isDisconnected unchanged.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        isDisconnected = false
                        Log.d("BritetixCollaboration", "Connected: $state")
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        isDisconnected = true
                        Log.d("BritetixCollaboration", "Disconnected: $state")
                    }
                }
                Log.d("BritetixCollaboration", "BaseVideoActivity: $state")
            }
        }
    }

    /**
     * Ignores updates once the activity is finishing. A Connected state for a device other than
     * the provider's connectedDevice returns to HomeActivity; all other states do nothing.
     */
    private val headsetDeviceConnectionStateLiveDataObserver =
        Observer<DeviceConnectionState> { state ->
            if (isFinishing) {
                return@Observer
            }
            val connectedDevice = HeadsetManager.deviceProvider.connectedDevice
            when (state) {
                is DeviceConnectionState.Connected -> {
                    if (connectedDevice != state.device) {
                        launchActivity(HomeActivity.getIntent(this@BaseVideoActivity), Transition.IN_FROM_RIGHT)
                        finishActivity()
                    }
                }
                else -> {}
            }
        }

    private val jcDeviceConnectionStateLiveDataObserver =
        Observer<ConnectionState> { state ->
            if (isFinishing) {
                return@Observer
            }
            // isDisconnected is read only when a new connection state arrives, so a Bluetooth-off
            // broadcast alone does not show the dialog.
            if (state == ConnectionState.DISCONNECTED || state == ConnectionState.CONNECTION_CLOSED || isDisconnected) {
                showDisconnectedDialog()
            }
        }

    /**
     * Observers bound to this lifecycle get updates only while the activity is started, and they
     * are removed when it is destroyed.
     */
    init {
        headsetDeviceConnectionStateLiveData.observe(this, headsetDeviceConnectionStateLiveDataObserver)
        jcDeviceConnectionStateLiveData.observe(this, jcDeviceConnectionStateLiveDataObserver)
    }

    private fun showDisconnectedDialog() {
        if (isFinishing) {
            return
        }
        // isFinishing is checked before launching, and the dialog is posted to the main
        // dispatcher. Both callbacks finish the activity, so every way of closing the dialog ends
        // the page.
        CoroutineScope(dispatcher).launch {
            DialogHelper.showMessageDialog(
                this@BaseVideoActivity,
                getString(R.string.v_pop_disconnected_hdr),
                getString(R.string.v_pop_disconnected, jcDevice.name ?: ""),
                DialogHelper.ButtonSetup.OK(R.string.ok),
                { showDisconnectedOnDismiss() },
                { showDisconnectedOnDismiss() }
            )
        }
    }
    private fun showDisconnectedOnDismiss() {
        // always finish if disconnected
        val intent = Intent()
        // Lets the activity that started this one for a result tell that the disconnected dialog
        // ended it.
        intent.putExtra(HAS_DISCONNECTED_DIALOG_BEEN_SHOWN, true)
        setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    private fun unregisterReceiver() {
        // Skipped once isFinishing is true. Any exception from unregistering, such as for a
        // receiver that is not registered, is ignored.
        if (!isFinishing) {
            try {
                // Because of its argument, this calls
                // Activity.unregisterReceiver(BroadcastReceiver), not this private method.
                unregisterReceiver(bluetoothBroadcastReceiver)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register receiver to listen to Bluetooth actions
        ContextCompat.registerReceiver(
            context,
            bluetoothBroadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    override fun onResume() {
        super.onResume()
        CoroutineScope(dispatcher).launch {
            // Runs on every resume, so returning to the page with the device disconnected shows
            // the dialog again.
            if (!jcDevice.isConnected()) {
                showDisconnectedDialog()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        try {
            // When focus returns with Bluetooth off, a device that still reports connected is
            // disconnected. Any exception here is ignored.
            if (hasFocus && !DeviceStateController.isBluetoothEnabled()) {
                CoroutineScope(dispatcher).launch {
                    if (jcDevice.isConnected()) {
                        DeviceStateController.jcManager.disconnect(context, jcDevice)
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
