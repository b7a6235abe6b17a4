/*
 * Binds BritetixService through BritetixServiceConnector, using Robolectric's bind shadow, and
 * talks to it in Messenger messages. Each request goes out through connector.sendMessage with
 * client as the reply-to, and the service's answers collect in replies. Setup must run in this
 * order: create the service, register its binder for the component intent, open the connector,
 * then idle. The tests cover the ACL list (508 answered by 509), headset selection (500) followed
 * by headset info (400 answered by 401), and refusals of 2004 (answered by 2005).
 */
package com.cylarex.jabraservice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.test.core.app.ApplicationProvider
import com.britetix.sdk.api.BritetixError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BritetixServiceConnector

/** The headset service as the SDK's connector binds it, and what it answers the bound client. */
@RunWith(RobolectricTestRunner::class)
class BritetixServiceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val address = "50:C2:75:11:22:33"
    private val replies = mutableListOf<Message>()
    /**
     * Copies each reply with Message.obtain, because the looper recycles the original once the
     * callback returns. Returning true marks the message handled.
     */
    private val client = Messenger(Handler(Looper.getMainLooper()) { msg -> replies.add(Message.obtain(msg)); true })
    private lateinit var connector: BritetixServiceConnector
    private val controller = Robolectric.buildService(BritetixService::class.java)

    @Before
    fun bindService() {
        val service = controller.create().get()
        val component = ComponentName(context, BritetixService::class.java)
        val intent = Intent().setComponent(component)
        // Maps the component intent to the service's own binder, so the connector's bind reaches
        // this instance.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        connector = BritetixServiceConnector(context)
        // Idling afterwards lets the bind callback run before any test sends a message.
        assertEquals(BritetixError.NO_ERROR, connector.open())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopService() {
        // The connector is closed before the service is destroyed.
        connector.close()
        controller.destroy()
    }

    private fun request(what: Int, data: Bundle = Bundle()): Message {
        // Cleared before sending, so single() sees only the answer to this request; no reply or
        // two replies fails the test.
        replies.clear()
        assertTrue(connector.sendMessage(what, 0, 0, data, client))
        shadowOf(Looper.getMainLooper()).idle()
        return replies.single()
    }

    @Test
    fun answersWhichHeadsetsThePhoneIsLinkedTo() {
        // The phone's ACL link to a Britetix headset comes up; the service's boot receiver notes it.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        // The receiver is called directly rather than through a system broadcast.
        BootBroadcastReceiver().onReceive(context, Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))

        val reply = request(508)
        assertEquals(509, reply.what)
        // arg1 is 0 in this successful answer, where the refusal below carries -1.
        assertEquals(0, reply.arg1)
        assertEquals(listOf(address), reply.data.getStringArrayList("com.cylarex.jabraservice.headset_acl_connected"))
    }

    @Test
    fun listsAHeadsetWhoseLinkCameUpWhileItWasBonding() {
        // First pairing: the ACL link comes up before bonding ends.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        fun bond(state: Int) = BootBroadcastReceiver().onReceive(context, Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))
        // The order is BONDING, then the ACL link, then BONDED, and the address must still be
        // listed afterwards.
        bond(BluetoothDevice.BOND_BONDING)
        BootBroadcastReceiver().onReceive(context, Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        bond(BluetoothDevice.BOND_BONDED)

        val reply = request(508)
        assertEquals(listOf(address), reply.data.getStringArrayList("com.cylarex.jabraservice.headset_acl_connected"))
    }

    @Test
    fun answersForTheHeadsetTheClientSelected() {
        replies.clear()
        // Sent without request() because the selection's own reply is not checked. The address is
        // selected in lower case, yet the reply carries the upper-case form.
        connector.sendMessage(500, 0, 0, Bundle().apply { putString("com.cylarex.jabraservice.headsetaddress", address.lowercase()) }, client)
        shadowOf(Looper.getMainLooper()).idle()

        val reply = request(400)
        assertEquals(401, reply.what)
        val headset = reply.data.getSerializable("com.cylarex.jabraservice.headset") as Headset
        assertEquals(address, headset.bluetoothAddress)
        // No link came up for this address, so the selected headset reports NOTCONNECTED.
        assertEquals(Headset.ConnectStatus.NOTCONNECTED, headset.connected)
    }

    @Test
    fun answersAHeadsetRequestWhileTheSelectedHeadsetIsNotConnected() {
        connector.sendMessage(500, 0, 0, Bundle().apply { putString("com.cylarex.jabraservice.headsetaddress", address) }, client)
        shadowOf(Looper.getMainLooper()).idle()

        val reply = request(2004, Bundle().apply { putByteArray("com.cylarex.jabraservice.client_owned", ByteArray(6)) })
        assertEquals(2005, reply.what)
        // With a headset selected but not connected, the -1 comes back in arg2.
        assertEquals(-1, reply.arg2)
    }

    @Test
    fun refusesHeadsetRequestsBeforeAHeadsetIsSelected() {
        val reply = request(2004, Bundle().apply { putByteArray("com.cylarex.jabraservice.client_owned", ByteArray(6)) })
        assertEquals(2005, reply.what)
        // With no headset selected at all, the -1 comes back in arg1 instead.
        assertEquals(-1, reply.arg1)
    }
}
