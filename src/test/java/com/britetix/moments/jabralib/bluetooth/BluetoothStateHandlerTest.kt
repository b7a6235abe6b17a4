package com.britetix.moments.jabralib.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.MomentsApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The home header's Bluetooth state: the handler's receiver, registered through ContextCompat as not
// exported, gets the system's adapter broadcasts and passes the settled states to its listeners.
@RunWith(RobolectricTestRunner::class)
class BluetoothStateHandlerTest {

    @Test
    fun adapterBroadcastsReachTheListener() {
        val app = ApplicationProvider.getApplicationContext<MomentsApp>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val seen = mutableListOf<BluetoothState>()
        BluetoothStateHandlerImpl(app).addBluetoothStateChangeListener { seen.add(it) }

        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()

        // The first is the state read when the listener is added (the adapter is on).
        assertEquals(listOf(BluetoothState.BluetoothOn, BluetoothState.BluetoothOff, BluetoothState.BluetoothOn), seen)
    }
}
