/*
 * Connects to one remote device over Bluetooth LE GATT and carries GNP packets over a single data
 * characteristic on a service whose short UUID is FEFF. Connection setup is a chain of callbacks,
 * each starting the next step: GATT connect, a bond check, service discovery, a zero-length write
 * to the data characteristic, enabling notifications through its client configuration descriptor,
 * and an MTU request whose result marks the link as GNP-connected and tells the listener
 * CONNECTED. A shared cancellation flag is checked at most of these steps, and each teardown path
 * closes the GATT client, clears the connection flags and reports a DeviceConnectionState.
 * Outgoing requests are queued and sent one at a time: the pending handler blocks the next send
 * until a REPLY packet arrives, which completes it and releases the queue. Incoming notification
 * bytes are buffered in a packet stream, split into packets and routed either to the pending
 * request, to the attach handler or to device event handling.
 */
package com.britetix.jabracollaboration.communication

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpBleId
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.gnp.GnpPacketStream
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.util.JcObserver
import com.britetix.jabracollaboration.util.Util
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements JCCommunicator for jcDevice: the device's address is used to open the link, every
 * written and received packet is stored back on it as lastGnpPacketWrite and lastGnpPacketReply,
 * and event subscriptions are sent through jcDevice.request. Each connection-level change is
 * reported synchronously to gnpBleCommunicatorListener.
 */
internal class JCGnpBleCommunicator internal constructor(
    private val jcDevice: JCDevice,
    private val bluetoothAdapter: BluetoothAdapter,
    private val gnpBleCommunicatorListener: GnpBleCommunicatorListener
) : JCCommunicator {

    companion object {
        private const val TAG = "BritetixCollaboration"
        /**
         * These three status codes are compared only against the status argument of
         * onConnectionStateChange, and each one selects its own handling branch there.
         */
        private const val GATT_CONN_TIMEOUT = 8
        private const val DISCONNECTED_BY_DEVICE = 19
        private const val GATT_CONNECTION_FAILURE = 257

        /**
         * Requested only after notifications are enabled; the MTU the peer grants replaces the mtu
         * field.
         */
        private const val PREFERRED_MTU = 72
    }

    /**
     * Stored by connect and used later by the retry and GATT_CONNECTION_FAILURE paths; before the
     * first connect it is null, so those paths do nothing.
     */
    private var context: Context? = null

    /**
     * Replaced by the instance passed to every GATT_SUCCESS connection callback, and closed and
     * set to null by every teardown path; the bond receiver ignores broadcasts while it is null.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Found during service discovery; while it is null, writeGnpData writes nothing.
     */
    private var gnpDataCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * connected becomes true once GATT is connected; gnpConnected becomes true only after the MTU
     * callback, and it gates request, activateNextRequest and incoming packet handling.
     */
    private var connected = false
    private var gnpConnected = false
    /**
     * Counts automatic reconnects after unrecognised connection errors; connect resets it to 0,
     * and it never goes past 2.
     */
    private var retryCount = 0

    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val ioDispatcher = Dispatchers.IO

    /**
     * Steps through the setup stages as callbacks arrive; the only decision that reads it is the
     * START_GNP_PAIRING check in handleOnCharacteristicWrite.
     */
    private var connectionState = ConnectionState.NONE

    /**
     * Set by cancelEstablishingConnection and cleared by handleCancel, handleError, the disconnect
     * handler and closeBluetoothConnection; atomic because it is read from GATT callback threads
     * and coroutines.
     */
    private val establishingConnectionCancelled = AtomicBoolean(false)

    private val bluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Log.d(
                TAG, "JCGnpBleCommunicator::onConnectionStateChange" +
                        " - status: ${printStatusCodeDescription(status)}, state: $newState" +
                        "  Thread: ${Thread.currentThread()}"
            )
            // The status is checked before newState, so any non-success status takes its own
            // branch whatever newState says. For example, status GATT_CONN_TIMEOUT with
            // STATE_DISCONNECTED goes to the timeout handler, not to handleOnGattDisconnected.
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    // The gatt given to the callback is stored even when connectGatt's return
                    // value was not kept, so later writes and the bond receiver use the instance
                    // that reported the change.
                    bluetoothGatt = gatt
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            handleOnGattConnected(gatt)
                        }
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            handleOnGattDisconnected(gatt, status, newState)
                        }
                    }
                }
                GATT_CONN_TIMEOUT -> {
                    handleOnGattConnectionTimeout(gatt, status, newState)
                }
                DISCONNECTED_BY_DEVICE -> {
                    handleOnGattDisconnected(gatt, status, newState)
                }
                GATT_CONNECTION_FAILURE -> {
                    context?.let { closeBluetoothConnection(it) }
                }
                else -> {
                    handleOnGattConnectionError(status, newState)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handleOnServicesDiscovered(gatt, status)
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int,
        ) {
            Log.d(TAG, "JCGnpBleCommunicator::onDescriptorRead")
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int,
        ) {
            // The only descriptor this class writes is the notification descriptor, so a
            // successful write here moves setup on to the MTU request.
            handleOnDescriptorWrite(gatt, status)
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int,
        ) {
            handleOnCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int,
        ) {
            handleOnCharacteristicWrite(gatt, characteristic, status)
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
        ) {
            // The value-less overload is used, so the received bytes are read from
            // characteristic.value in the handler.
            handleOnCharacteristicChanged(characteristic)
        }

        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onReliableWriteCompleted")
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // The MTU result is the last setup step and marks the link GNP-connected.
            handleOnMTU(mtu, status)
        }

        override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onPhyRead: $txPhy $rxPhy $status")
        }

        override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onPhyUpdate: $txPhy $rxPhy $status")
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onReadRemoteRssi: $rssi")
        }
    }

    /**
     * The order that connection setup actually reaches is CONNECT_INIT, START_GATT_CONNECTING,
     * GATT_CONNECTED, START_GATT_SERVICE_DISCOVERING, GATT_SERVICE_DISCOVERED, START_GNP_PAIRING,
     * START_ENABLING_CHARACTERISTIC_NOTIFICATION, START_REQUEST_MTU and then GNP_CONNECTED. Both
     * cancel and error end in CANCELLED, and close and disconnect return to NONE.
     */
    enum class ConnectionState {
        NONE,
        CONNECT_INIT,
        START_GATT_CONNECTING,
        GATT_CONNECTED,
        START_GATT_SERVICE_DISCOVERING,
        GATT_SERVICE_DISCOVERED,
        START_ENABLING_CHARACTERISTIC_NOTIFICATION,
        START_GNP_PAIRING,
        START_REQUEST_MTU,
        GNP_CONNECTED,
        CANCELLED
    }

    enum class ErrorType {
        NO_ERROR,
        INVALID_BLUETOOTH_ADDRESS,
        BLUETOOTH_DEVICE_NOT_FOUND
    }

    interface GnpBleCommunicatorListener {
        fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState)
    }

    fun getConnectionState(): ConnectionState {
        return connectionState
    }

    /**
     * Starts at 20 and is replaced only by a successful MTU callback. It is the count passed to
     * gnpOutputStream.take for each write; for example, after the peer grants 72, take(72) is
     * used.
     */
    private var mtu = 20

    /**
     * Starts a fresh attempt: it resets the retry count, keeps the context for later retries,
     * reports CONNECTING, and registers the bond receiver before the address is checked. The
     * result arrives later through bluetoothGattCallback, not as a return value.
     */
    override fun connect(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::connect() ${Thread.currentThread()}")

        retryCount = 0
        this.context = context

        connectionState = ConnectionState.CONNECT_INIT

        notifyDeviceConnectionStateChanged(DeviceConnectionState.CONNECTING)

        context.registerReceiver(
            bondStateBroadcastReceiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )

        // BluetoothAdapter.getRemoteDevice throws on a malformed address, so the address is
        // checked first; checkBluetoothAddress also returns false for null, so the empty-string
        // fallback below is never used with an invalid value.
        if (!BluetoothAdapter.checkBluetoothAddress(jcDevice.address)) {
            Log.e(TAG, "JCGnpBleCommunicator::connect() bluetooth device address error!")
            onError(ErrorType.INVALID_BLUETOOTH_ADDRESS)
            return
        }
        getRemoteDeviceByAddress(jcDevice.address ?: "")?.let {
            connectDevice(context, it)
        } ?: run {
            Log.e(
                TAG,
                "JCGnpBleCommunicator::connect() bluetooth device " + jcDevice.address + " not found!"
            )
            onError(ErrorType.BLUETOOTH_DEVICE_NOT_FOUND)
            return
        }
    }

    /**
     * Repeats connect without reporting CONNECTING again. The old receiver registration and GATT
     * client are released first, so a retry never holds two clients or registers the receiver
     * twice.
     */
    private fun retryConnect(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::retryConnect()  Thread: ${Thread.currentThread()}")

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so a failed unregister is ignored here and in closeBluetoothConnection.
        try {
            context.unregisterReceiver(bondStateBroadcastReceiver)
        } catch (ex: Exception) {
            // no action
        }

        bluetoothGatt?.close()
        bluetoothGatt = null

        connected = false
        gnpConnected = false


        // If the user did request a cancel, then we're done
        if (isEstablishingConnectionCancelled()) {
            handleCancel()
            return
        }

        connectionState = ConnectionState.CONNECT_INIT

        context.registerReceiver(
            bondStateBroadcastReceiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )

        if (!BluetoothAdapter.checkBluetoothAddress(jcDevice.address)) {
            Log.e(TAG, "JCGnpBleCommunicator::connect() bluetooth device address error!")
            onError(ErrorType.INVALID_BLUETOOTH_ADDRESS)
            return
        }
        getRemoteDeviceByAddress(jcDevice.address ?: "")?.let {
            connectDevice(context, it)
        } ?: run {
            Log.e(
                TAG,
                "JCGnpBleCommunicator::connect() bluetooth device " + jcDevice.address + " not found!"
            )
            onError(ErrorType.BLUETOOTH_DEVICE_NOT_FOUND)
            return
        }

    }

    /**
     * Only raises the flag; the teardown happens at the next setup step that checks it (GATT
     * connected, service discovery, services discovered, retry) or at the next received
     * notification. If no further callback arrives, nothing is torn down.
     */
    override fun cancelEstablishingConnection(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::cancel()  Thread: ${Thread.currentThread()}")
        setEstablishingConnectionCancelled(true)

        // The cancel request is handled at various points during the connection process.
    }

    /**
     * Reports CLOSING_CONNECTION and then CONNECTION_CLOSED around the cleanup. The cancel flag is
     * cleared so that a later connect does not cancel itself at its first check.
     */
    override fun closeBluetoothConnection(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::closeBluetoothConnection()  Thread: ${Thread.currentThread()}")
        notifyDeviceConnectionStateChanged(DeviceConnectionState.CLOSING_CONNECTION)
        try {
            context.unregisterReceiver(bondStateBroadcastReceiver)
        } catch (ex: Exception) {
            // no action
        }

        setEstablishingConnectionCancelled(false)

        connectionState = ConnectionState.NONE

        bluetoothGatt?.close()
        bluetoothGatt = null

        connected = false
        gnpConnected = false

        // resetQueues runs on a coroutine, so the queues may still hold data for a short time
        // after CONNECTION_CLOSED has been reported.
        resetQueues()
        notifyDeviceConnectionStateChanged(DeviceConnectionState.CONNECTION_CLOSED)
    }

    /**
     * autoConnect is false, so the system makes one direct connection attempt instead of waiting
     * in the background; TRANSPORT_LE forces an LE link. The returned client is not kept, because
     * the callback stores it.
     */
    private fun connectDevice(context: Context, device: BluetoothDevice) {
        Log.d(TAG, "JCGnpBleCommunicator::connectDevice: ${device.name} ${device.address}")

        connectionState = ConnectionState.START_GATT_CONNECTING
        device.connectGatt(context, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * Listens for bond state changes of the device behind the current GATT client only. When
     * bonding finishes while services are still empty, it starts the service discovery that
     * handleOnGattConnected skipped during BOND_BONDING.
     */
    private val bondStateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "JCGnpBleCommunicator::BroadcastReceiver::onReceive intent: $intent")
            val action = intent.action
            val btDevice: BluetoothDevice? =
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

            // don't handle devices until a gatt instance is available
            if (bluetoothGatt != null && btDevice != null) {

                // action handled for the chosen device to pair with only
                if (action != null && btDevice.address == bluetoothGatt?.device?.address) {
                    if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                        // A missing extra defaults to BluetoothDevice.ERROR, which falls into the
                        // no-action branch.
                        val bondState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE,
                            BluetoothDevice.ERROR
                        )
                        val previousBondState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                            -1
                        )

                        when (bondState) {
                            BluetoothDevice.BOND_NONE -> {
                                Log.d(
                                    TAG,
                                    "JCGnpBleCommunicator::BroadcastReceiver::onReceive: bondState (BOND_NONE): $bondState $previousBondState"
                                )
                            }
                            BluetoothDevice.BOND_BONDING -> {
                                Log.d(
                                    TAG,
                                    "JCGnpBleCommunicator::BroadcastReceiver::onReceive: bondState (BOND_BONDING): $bondState $previousBondState"
                                )
                            }
                            BluetoothDevice.BOND_BONDED -> {
                                Log.d(
                                    TAG,
                                    "JCGnpBleCommunicator::BroadcastReceiver::onReceive: bondState (BOND_BONDED): $bondState $previousBondState"
                                )

                                // Services are not discovered on connection while bonding is
                                // in progress, so discover them here once bonded.
                                if (bluetoothGatt?.services?.isEmpty() == true) {
                                    bluetoothGatt?.let {
                                        discoverServices(it, bondState)
                                    }
                                }
                            }
                            else -> {
                            } // no action
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the GATT link as connected and chooses how to go on from the bond state: when the bond
     * state is NONE or BONDED, services are discovered at once; during BONDING, the bond receiver
     * starts discovery once BOND_BONDED arrives; any other state only logs, and setup stops there.
     */
    private fun handleOnGattConnected(bluetoothGatt: BluetoothGatt) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattConnected::STATE_CONNECTED - bondState: ${bluetoothGatt.device.bondState}"
        )

        // If the user has requested a cancel, then we're done
        if (isEstablishingConnectionCancelled()) {
            handleCancel()
            return
        }

        // Continue connection process
        connectionState = ConnectionState.GATT_CONNECTED
        connected = true
        when (val bondState = bluetoothGatt.device.bondState) {
            BluetoothDevice.BOND_NONE -> {
                discoverServices(bluetoothGatt, bondState)
            }
            BluetoothDevice.BOND_BONDED -> {
                discoverServices(bluetoothGatt, bondState)
            }
            BluetoothDevice.BOND_BONDING -> {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnGattConnected: Waiting for bonding to complete.."
                )
            }
            else -> {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnGattConnected: BondState not handled: $bondState"
                )
            }
        }
    }

    /**
     * Used both for a normal disconnect and for DISCONNECTED_BY_DEVICE. It resets all connection
     * state and clears the cancel flag before reporting DISCONNECTED.
     */
    private fun handleOnGattDisconnected(bluetoothGatt: BluetoothGatt, status: Int, newState: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattDisconnected::STATE_DISCONNECTED status: $status newState: $newState"
        )

        setEstablishingConnectionCancelled(false)

        connectionState = ConnectionState.NONE

        // Cleanup:
        bluetoothGatt.close()
        this.bluetoothGatt = null

        connected = false
        gnpConnected = false

        resetQueues()
        notifyDeviceConnectionStateChanged(DeviceConnectionState.DISCONNECTED)
    }

    /**
     * Closes the client and reports DISCONNECTED; connectionState, the cancel flag and the queues
     * are left as they are.
     */
    private fun handleOnGattConnectionTimeout(bluetoothGatt: BluetoothGatt, status: Int, newState: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattConnectionTimeout status: $status newState: $newState"
        )

        // Cleanup:
        bluetoothGatt.close()
        this.bluetoothGatt = null

        connected = false
        gnpConnected = false

        notifyDeviceConnectionStateChanged(DeviceConnectionState.DISCONNECTED)
    }

    /**
     * Allows at most two retries. With retryCount 0 the first error retries (count 1), the second
     * error retries (count 2), and the third error sees 2 < 2 false, reports ERROR and resets the
     * count to 0, giving three attempts in total.
     */
    private fun handleOnGattConnectionError(status: Int, newState: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattConnectionError error: " +
                    "status: ${printStatusCodeDescription(status)} newState: $newState"
        )

        if (retryCount < 2) {
            retryCount++
            context?.let { retryConnect(it) }
        } else {
            handleError()
            retryCount = 0
        }
    }

    /**
     * Starts discovery, which the system answers through onServicesDiscovered. A delay applies
     * only to bonded devices on API level N or lower: on API 24, a bonded device waits 1000 ms on
     * the main looper; on API 26, or when the device is not bonded, discovery starts at once.
     */
    private fun discoverServices(bluetoothGatt: BluetoothGatt, bondState: Int) {
        Log.d(TAG, "JCGnpBleCommunicator::discoverServices()")

        // If the user did request a cancel, then we're done
        if (isEstablishingConnectionCancelled()) {
            handleCancel()
            return
        }

        // Continue connection process
        connectionState = ConnectionState.START_GATT_SERVICE_DISCOVERING

        // On older Android versions, postpone service discovery a bit for bonded devices.
        var delay: Long = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) 1000 else 0
        if (bondState != BluetoothDevice.BOND_BONDED) {
            delay = 0
        }
        if (delay > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ bluetoothGatt.discoverServices() }, delay)
        } else {
            bluetoothGatt.discoverServices()
        }
    }

    /**
     * Picks the FEFF service and its GNP data characteristic from the discovered services. If the
     * service is missing, it reports ERROR. If both are found, it moves to the pairing write.
     */
    private fun handleOnServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        Log.d(
            TAG, "JCGnpBleCommunicator::handleOnServicesDiscovered - status: $status" +
                    ", number of services: ${gatt.services.size}"
        )

        // If the user did request a cancel, then we're done
        if (isEstablishingConnectionCancelled()) {
            handleCancel()
            return
        }

        // Continue connection process
        connectionState = ConnectionState.GATT_SERVICE_DISCOVERED

        val serviceList: MutableList<BluetoothGattService> = gatt.services
        findGnpService(serviceList)?.let { gnpService ->
            val characteristicList: MutableList<BluetoothGattCharacteristic> =
                gnpService.characteristics
            gnpDataCharacteristic = findGnpDataCharacteristic(characteristicList)
            if (gnpDataCharacteristic == null) {
                Log.e(
                    TAG,
                    "JCGnpBleCommunicator::handleOnServicesDiscovered: " +
                            "GNP data characteristic not found! "
                )
                return
            }
        } ?: run {
            Log.e(
                TAG,
                "JCGnpBleCommunicator::handleOnServicesDiscovered: GNP Service not found! "
            )
            handleError()
            return
        }

        // Writing an empty value starts the pairing step; its completion in
        // handleOnCharacteristicWrite, seen in state START_GNP_PAIRING, goes on to enable
        // notifications.
        connectionState = ConnectionState.START_GNP_PAIRING
        gnpDataCharacteristic?.let { characteristic ->
            characteristic.value = ByteArray(0)
            Log.d(TAG, "JCGnpBleCommunicator::writeCharacteristic: 0 bytes array")
            gatt.writeCharacteristic(gnpDataCharacteristic)
        }
    }

    /**
     * Only a successful descriptor write leads to the MTU request; on failure nothing else is
     * started, so the connection never reaches GNP_CONNECTED.
     */
    private fun handleOnDescriptorWrite(bluetoothGatt: BluetoothGatt, status: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnDescriptorWrite status: $status"
        )
        if (status == BluetoothGatt.GATT_SUCCESS) {
            CoroutineScope(ioDispatcher).launch {
                bluetoothGatt.requestMtu(PREFERRED_MTU) // preferred MTU
                connectionState = ConnectionState.START_REQUEST_MTU
            }
        }
    }

    /**
     * Completes setup whatever the status. On failure the mtu field keeps its earlier value, 20 on
     * a first connection, and CONNECTED is still reported.
     */
    private fun handleOnMTU(mtu: Int, status: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::onMtuChanged mtu: $mtu status: $status"
        )
        if (status == BluetoothGatt.GATT_SUCCESS) {
            this.mtu = mtu
        } else {
            Log.d(TAG, "handleOnMTU error: $status")
        }
        connectionState = ConnectionState.GNP_CONNECTED
        gnpConnected = true
        notifyDeviceConnectionStateChanged(DeviceConnectionState.CONNECTED)
    }

    /**
     * Logs read results only. The serial number characteristic is decoded as ASCII text, and the
     * GNP data characteristic is logged as unsigned bytes.
     */
    private fun handleOnCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        val uuidString = characteristic.uuid.toString()
        val statusString = printStatusCodeDescription(status)
        val data = characteristic.value.clone()

        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnCharacteristicRead UUID: $uuidString status: $statusString " +
                    "Data: ${data.asUByteArray()}  Thread: ${Thread.currentThread()}"
        )

        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e(
                TAG,
                "JCGnpBleCommunicator::handleOnCharacteristicRead error: " +
                        "Read failed for characteristic: ${characteristic.uuid}, " +
                        "status ${printStatusCodeDescription(status)}"
            )

            gatt.close()
            gatt.connect()
            gatt.readCharacteristic(characteristic)
            return
        }

        when (characteristic.uuid) {
            GnpBleId.SIG_DIS_SERIAL_NUMBER_CHARACTERISTIC -> {
                Log.d(TAG, "Serial no: ${String(characteristic.value, Charset.forName("ascii"))}")
            }
            GnpBleId.GNP_DATA_CHARACTERISTIC -> {
                Log.d(
                    TAG,
                    "handleOnCharacteristicRead value: ${characteristic.value.clone().asUByteArray()}"
                )
            }
            else -> {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnCharacteristicRead: " +
                            "Unknown characteristic $characteristic"
                )
            }
        }
    }

    /**
     * Runs after every write. It always records the written bytes on jcDevice, and during the
     * pairing stage it starts enabling notifications. After the pairing write, connectionState is
     * no longer START_GNP_PAIRING, so the enabling branch runs only once per connection.
     */
    private fun handleOnCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        val data = characteristic.value.clone()
        // The second GnpPacket argument is true only before the link is GNP-connected, which
        // covers the zero-length pairing write.
        val packet = GnpPacket(data.asUByteArray().toList(), !gnpConnected)
        jcDevice.lastGnpPacketWrite = packet

        if (gnpConnected) {
            Log.d(
                TAG,
                "OnCharacteristicWrite   ${packet.description()} - status: $status"
            )
        } else {
            Log.d(TAG, "OnCharacteristicWrite - status: $status")
        }

        if (connectionState == ConnectionState.START_GNP_PAIRING) {
            gnpDataCharacteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            connectionState = ConnectionState.START_ENABLING_CHARACTERISTIC_NOTIFICATION
            // Notifications need both the local setCharacteristicNotification call and writing
            // ENABLE_NOTIFICATION_VALUE to the client configuration descriptor on the peer. That
            // descriptor write is what triggers handleOnDescriptorWrite; if the descriptor is
            // missing, only an error is logged and setup stops.
            gnpDataCharacteristic?.let { characteristic ->
                CoroutineScope(ioDispatcher).launch {
                    // Enable notifications on the GNP data characteristic
                    gatt.setCharacteristicNotification(characteristic, true)
                    val descriptor: BluetoothGattDescriptor? =
                        characteristic.getDescriptor(GnpBleId.STANDARD_CLIENT_CHARACTERISTIC)
                    if (descriptor != null) {
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gatt.writeDescriptor(descriptor)
                        Log.d(
                            TAG,
                            "JCGnpBleCommunicator::enableCharacteristicNotification: success!"
                        )
                    } else {
                        Log.e(
                            TAG,
                            "JCGnpBleCommunicator::enableCharacteristicNotification: failed!"
                        )
                    }
                }
            }
            return
        }

        if (!gnpConnected) {
            return
        }

        when (characteristic.uuid) {
            GnpBleId.SIG_DIS_SERIAL_NUMBER_CHARACTERISTIC -> {
            }
            GnpBleId.GNP_DATA_CHARACTERISTIC -> {
            }
            else -> {
            }
        }
    }

    /**
     * Every notification is recorded as jcDevice.lastGnpPacketReply. Data that arrives before the
     * link is GNP-connected is logged and then dropped. A pending cancel is honoured here too, so
     * cancelling after setup tears down the link at the next received notification.
     */
    private fun handleOnCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        val data = characteristic.value.clone()
        val packet = GnpPacket(data.asUByteArray().toList())
        jcDevice.lastGnpPacketReply = packet

        if (gnpConnected) {
            Log.d(TAG, "OnCharacteristicChanged ${packet.description()}")
        } else {
            Log.d(
                TAG,
                "OnCharacteristicChanged raw data: ${characteristic.value.clone().asUByteArray()}"
            )
        }

        if (!gnpConnected) {
            return
        }

        // If the user has requested a cancel, then we're done
        if (isEstablishingConnectionCancelled()) {
            handleCancel()
            return
        }

        when (characteristic.uuid) {
            GnpBleId.GNP_DATA_CHARACTERISTIC -> {
                appendDataAndHandleGnpPackets(characteristic.value.clone().asUByteArray().toList())
            }
            GnpBleId.SIG_DIS_SERIAL_NUMBER_CHARACTERISTIC -> {
                // Handled when the characteristic is being read
            }
            else -> {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnCharacteristicChanged: " +
                            "Unknown characteristic $characteristic"
                )
            }
        }
    }

    /**
     * handleCancel and handleError do the same cleanup and both set connectionState to CANCELLED;
     * only the reported state differs, CANCELLED here and ERROR below. The cancel flag is cleared
     * so that the next connect starts clean.
     */
    private fun handleCancel() {
        setEstablishingConnectionCancelled(false)

        connectionState = ConnectionState.CANCELLED

        bluetoothGatt?.close()
        bluetoothGatt = null
        connected = false
        gnpConnected = false

        resetQueues()

        notifyDeviceConnectionStateChanged(DeviceConnectionState.CANCELLED)
    }

    private fun handleError() {
        setEstablishingConnectionCancelled(false)

        connectionState = ConnectionState.CANCELLED

        bluetoothGatt?.close()
        bluetoothGatt = null
        connected = false
        gnpConnected = false

        resetQueues()

        notifyDeviceConnectionStateChanged(DeviceConnectionState.ERROR)
    }

    /**
     * Bytes from one notification may hold part of a packet or several packets. The stream buffers
     * them, and the loop takes whole packets until takePacket returns null, so any partial
     * remainder waits for the next notification.
     */
    private fun appendDataAndHandleGnpPackets(data: List<UByte>) {
        CoroutineScope(ioDispatcher).launch {
            gnpInputStream.append(data)
            while (true) {
                val packet: GnpPacket = gnpInputStream.takePacket() ?: return@launch
                handleInputPacket(packet)
            }
        }
    }

    /**
     * Reports only the GNP-level connection, not the plain GATT connection held in connected.
     */
    fun isConnected(): Boolean {
        return gnpConnected
    }
    /**
     * attachRequestHandler receives attach events. pendingRequestHandler is non-null exactly while
     * a queued request waits for its reply. Both are read and written under their own mutex in
     * coroutines.
     */
    private var attachRequestHandler: ((Result<GnpPacket>) -> Unit)? = null
    private var pendingRequestHandler: ((Result<GnpPacket>) -> Unit)? = null
    private val gnpInputStream = GnpPacketStream()
    private val gnpOutputStream = GnpPacketStream()
    private val pendingRequestHandlerMutex = Mutex()
    /**
     * Queue of requests not yet sent, in FIFO order; activateNextRequest takes from index 0.
     */
    private var outstandingRequests = mutableListOf<Pair<GnpPacket, (Result<GnpPacket>) -> Unit>>()
    private val attachRequestHandlerMutex = Mutex()
    /**
     * When the link is not GNP-connected, the request is dropped and its handler is never called.
     * Otherwise it is queued, and sending happens only when no other request is pending.
     */
    override fun request(packet: GnpPacket, requestHandler: (Result<GnpPacket>) -> Unit) {
        if (!gnpConnected) {
            return
        }
        outstandingRequests.add(Pair(packet, requestHandler))
        activateNextRequest()
    }

    /**
     * Under the pending-handler mutex: if a request is in flight or the queue is empty, it does
     * nothing; otherwise it takes the oldest request, stores its handler as pending, and writes
     * the first mtu-sized chunk of the encoded packet. The REPLY branch of handleInputPacket
     * clears the pending handler and calls this again, which sends requests strictly one at a
     * time.
     */
    private fun activateNextRequest() {
        CoroutineScope(ioDispatcher).launch {
            pendingRequestHandlerMutex.withLock {
                if (pendingRequestHandler != null) { // A request is executing
                    return@launch
                }
                if (!gnpConnected || outstandingRequests.size == 0) {
                    return@launch
                }
                val (packet, requestHandler) = outstandingRequests.removeAt(0)

                pendingRequestHandler = requestHandler

                gnpOutputStream.appendPacket(packet)
                val bytes = gnpOutputStream.take(mtu)
                if (bytes.isNotEmpty()) {
                    val packetToBeSent = GnpPacket(bytes)
                    writeGnpData(packetToBeSent)
                }
            }
        }
    }

    /**
     * Does not use the request queue or check gnpConnected: it writes at once and keeps
     * requestHandler as the receiver for later attach events. resetQueues leaves that handler in
     * place.
     */
    override fun attach(packet: GnpPacket, requestHandler: (Result<GnpPacket>) -> Unit) {
        attachRequestHandler = requestHandler
        gnpOutputStream.appendPacket(packet)
        val bytes = gnpOutputStream.take(mtu)
        if (bytes.isNotEmpty()) {
            val packet = GnpPacket(bytes)
            writeGnpData(packet)
        }
    }

    /**
     * Converts the packet's unsigned bytes to signed bytes for the characteristic value and starts
     * an asynchronous write; its completion arrives in onCharacteristicWrite. Nothing is written
     * while the characteristic or the client is null, and exceptions are only logged.
     */
    private fun writeGnpData(packet: GnpPacket) {
        try {
            gnpDataCharacteristic?.let { gnpDataCharacteristic ->
                val bytes = packet.getBytes().map { it.toByte() }.toByteArray()

                gnpDataCharacteristic.value = bytes
                bluetoothGatt?.writeCharacteristic(gnpDataCharacteristic)
            }
        } catch (ex: Exception) {
            Log.d(TAG, "JCGnpBleCommunicator::writeGnpData exception: $ex")
        }
    }

    private suspend fun getPendingRequestHandler(): ((Result<GnpPacket>) -> Unit)? {
        return pendingRequestHandlerMutex.withLock {
            pendingRequestHandler
        }
    }

    private suspend fun setPendingRequestHandler(pendingRequestHandler: ((Result<GnpPacket>) -> Unit)?) {
        pendingRequestHandlerMutex.withLock {
            this.pendingRequestHandler = pendingRequestHandler
        }
    }

    private suspend fun getAttachRequestHandler(): ((Result<GnpPacket>) -> Unit)? {
        return attachRequestHandlerMutex.withLock {
            attachRequestHandler
        }
    }

    /**
     * Not private, so callers can replace or clear the attach handler outside attach.
     */
    suspend fun setAttachRequestHandler(attachRequestHandler: ((Result<GnpPacket>) -> Unit)?) {
        attachRequestHandlerMutex.withLock {
            this.attachRequestHandler = attachRequestHandler
        }
    }

    /**
     * Clears the unsent requests, both byte streams and the pending handler on an IO coroutine, so
     * a reply to an old request cannot complete a new one. attachRequestHandler is kept on
     * purpose.
     */
    private fun resetQueues() {
        // not clear the attachRequestHandler
        CoroutineScope(ioDispatcher).launch {
            outstandingRequests.clear()
            gnpOutputStream.reset()
            gnpInputStream.reset()
            setPendingRequestHandler(null)
        }
    }

    /**
     * UUID.toString gives the 36-character lowercase form, and characters 4 to 7 hold the 16-bit
     * short id in the Bluetooth base UUID layout. For example,
     * "0000feff-0000-1000-8000-00805f9b34fb" gives "feff", which matches regardless of case. The
     * first matching service wins.
     */
    private fun findGnpService(serviceList: List<BluetoothGattService>): BluetoothGattService? {
        serviceList.forEach { service ->
            // Extract the 16-bit part of the UUID and match it against "FEFF"
            val uuid: String = service.uuid.toString()
            val result = uuid.substring(4, 8)
            if (result.equals("FEFF", ignoreCase = true)) {
                return service
            }
        }
        return null
    }

    /**
     * Returns the first characteristic whose UUID equals GnpBleId.GNP_DATA_CHARACTERISTIC, or
     * null.
     */
    private fun findGnpDataCharacteristic(characteristicList: MutableList<BluetoothGattCharacteristic>): BluetoothGattCharacteristic? {
        characteristicList.forEach { char ->
            when (char.uuid) {
                GnpBleId.GNP_DATA_CHARACTERISTIC -> {
                    return char
                }
            }
        }
        return null
    }

    /**
     * Calls the listener on the calling thread, which may be a GATT callback thread or an IO
     * coroutine.
     */
    private fun notifyDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        gnpBleCommunicatorListener.onDeviceConnectionStateChanged(deviceConnectionState)
    }

    /**
     * Only INVALID_BLUETOOTH_ADDRESS is mapped to a listener state; the other error types report
     * nothing.
     */
    private fun onError(errorType: ErrorType) {
        when (errorType) {
            ErrorType.INVALID_BLUETOOTH_ADDRESS -> {
                notifyDeviceConnectionStateChanged(DeviceConnectionState.INVALID_BLUETOOTH_ADDRESS_ERROR)
            }
            else -> {
            }
        }
    }

    /**
     * getRemoteDevice is called twice, once for the log line and once for the result; callers
     * validate the address first because the call throws on a malformed one.
     */
    private fun getRemoteDeviceByAddress(address: String): BluetoothDevice? {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::getRemoteDeviceByAddress type: ${
                bluetoothAdapter.getRemoteDevice(address)
            }"
        )
        return bluetoothAdapter.getRemoteDevice(address)
    }

    private fun isEstablishingConnectionCancelled(): Boolean {
        return establishingConnectionCancelled.get()
    }

    private fun setEstablishingConnectionCancelled(value: Boolean) {
        establishingConnectionCancelled.set(value)
    }

    private fun printBondStateDescription(bondState: Int) {
        when (bondState) {
            BluetoothDevice.BOND_NONE ->
                Log.d(
                    TAG,
                    "bondState: $bondState (BOND_NONE) - Indicates the remote device is not bonded (paired)."
                )
            BluetoothDevice.BOND_BONDING ->
                Log.d(
                    TAG,
                    "bondState: $bondState (BOND_BONDING) - Indicates bonding (pairing) is in progress with the remote device."
                )
            BluetoothDevice.BOND_BONDED ->
                Log.d(
                    TAG,
                    "bondState: $bondState (BOND_BONDED) - Indicates the remote device is bonded (paired)."
                )
            else ->
                Log.d(TAG, "bondState: $bondState")
        }
    }

    /**
     * Turns known status codes into "code (NAME)" text for logs, for example 0 becomes "0
     * (GATT_SUCCESS)"; any other code is shown as a plain number.
     */
    private fun printStatusCodeDescription(statusCode: Int) : String {
        return when (statusCode) {
            BluetoothGatt.GATT_SUCCESS -> "$statusCode (GATT_SUCCESS)"
            BluetoothGatt.GATT_READ_NOT_PERMITTED -> "$statusCode (GATT_READ_NOT_PERMITTED)"
            133 -> "$statusCode (GATT_ERROR)"
            BluetoothGatt.GATT_FAILURE -> "$statusCode (GATT_FAILURE)"
            else -> statusCode.toString()
        }
    }

    //
    // =====================================================================
    //  Events
    // =====================================================================
    //

    private val gnpEventObserverSet: MutableSet<Pair<String, JcObserver>> =
        CopyOnWriteArraySet()

    /**
     * Bit mask built by OR-ing the subscription values of all observers added; the full mask is
     * sent to the device after each change.
     */
    private var eventSubscriptions: UInt = 0u

    /**
     * The client id becomes a 16-digit uppercase hex key, for example 255 gives
     * "event.00000000000000FF". The subscription bits are merged into the mask, for example 0b01
     * OR 0b10 gives 0b11, and the whole mask is sent again on an IO coroutine.
     */
    internal fun addEventObserver(observer: JcObserver, clientId: Int, subscriptionValue: UInt) {
        Log.d(TAG, "JCGnpBleCommunicator::addEventObserver")
        val id = String.format("%016X", clientId)
        addObserver("event.$id", observer)
        eventSubscriptions = eventSubscriptions or subscriptionValue
        CoroutineScope(ioDispatcher).launch {
            subscribeToEvents(eventSubscriptions)
                .onSuccess { data ->
                    Log.e(TAG, "addEventObserver success")
                }
                .onFailure { error ->
                    Log.e(TAG, "addEventObserver failure: ${error.message}")
                }
        }
    }

    /**
     * Clears this observer's bits with AND NOT, for example 0b11 AND NOT 0b01 gives 0b10, and then
     * sends the reduced mask.
     */
    internal fun removeEventObserver(observer: JcObserver, clientId: Int, subscriptionValue: UInt) {
        Log.d(TAG, "JCGnpBleCommunicator::removeEventObserver")
        val id = String.format("%016X", clientId)
        removeObserver("event.$id", observer)
        eventSubscriptions = eventSubscriptions and subscriptionValue.inv()
        CoroutineScope(ioDispatcher).launch {
            subscribeToEvents(eventSubscriptions)
                .onSuccess { data ->
                    Log.e(TAG, "removeEventObserver success")
                }
                .onFailure { error ->
                    Log.e(TAG, "removeEventObserver failure: ${error.message}")
                }
        }
    }

    private fun addObserver(domain: String, observer: JcObserver) {
        gnpEventObserverSet.add(Pair(domain, observer))
    }

    /**
     * Removes only the pair whose domain and observer both match.
     */
    private fun removeObserver(domain: String, observer: JcObserver) {
        val eventPair: Pair<String, JcObserver>? = gnpEventObserverSet.find {
            it.first == domain && it.second == observer
        }
        eventPair?.let { gnpEventObserverSet.remove(it) }
    }

    private fun removeAllObservers(domain: String) {
        gnpEventObserverSet.clear()
    }

    /**
     * Invokes the handler of each observer in the set with results.
     */
    private fun notifyObservers(domain: String, results: Any) {
        for (observerData in gnpEventObserverSet) {
            observerData.second.handler.invoke(results)
        }
    }

    /**
     * Encodes the mask with Util.toUByteList and sends it as a WRITE request through
     * jcDevice.request. The coroutine suspends until the request handler is called and resumes
     * with its result.
     */
    private suspend fun subscribeToEvents(events: UInt): Result<GnpPacket> {
        val productType = Util.toUByteList(events, false)
        val packet = GnpPacket(
            destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
            attribute = GnpPacket.Attribute.WRITE,
            command = 13,
            subCommand = 76,
            payload = productType
        )
        packet.packetPayload
        return suspendCoroutine { continuation ->
            jcDevice.request(packet) { result ->
                continuation.resume(result)
            }
        }
    }

    /**
     * Routes one complete packet on an IO coroutine. Events go to the camera status handler or the
     * attach handler. A REPLY completes the pending request, as a failure for a command-254 NACK
     * and as a success otherwise, then releases the queue. InvalidGnpPacketException from the
     * packet's accessors is logged and the packet is dropped.
     */
    private fun handleInputPacket(packet: GnpPacket) {
        CoroutineScope(ioDispatcher).launch {
            try {
                when (packet.packetAttribute) {
                    GnpPacket.Attribute.EVENT -> {
                        when (packet.packetCommand) {
                            18 -> {
                                when (packet.packetSubcommand) {
                                    23 -> {
                                        jcDevice
                                            .jcEventFeature
                                            .handleOnCameraStatusEvent(packet)
                                    }
                                }
                            }
                            // Command 13 with subcommand 1 is passed to handleOnDeviceAttachEvent
                            // together with the current attach handler, which may be null.
                            13 -> {
                                when (packet.packetSubcommand) {
                                    1 -> { // onDevice attached event
                                        val handler = getAttachRequestHandler()
                                        handleOnDeviceAttachEvent(
                                            packet = packet,
                                            requestHandler = handler
                                        )
                                    }
                                }
                            }
                            else -> {
                                Log.d(TAG, "handleInputPacket unhandled event!")
                            }
                        }
                    }
                    GnpPacket.Attribute.REPLY -> {
                        val requestHandler: ((Result<GnpPacket>) -> Unit)?
                        if (packet.packetId == 0) {
                            Log.d(
                                TAG,
                                "Got packet with ID 0."
                            )
                            return@launch
                        } else if (pendingRequestHandler == null) {
                            Log.d(
                                TAG,
                                "No handler for ${packet.packetId}."
                            )
                            return@launch
                        }
                        requestHandler = getPendingRequestHandler()
                        requestHandler?.let { reqHandler ->
                            if (packet.packetCommand == 254) { // NACK
                                reqHandler(Result.failure(Exception("NACK")))
                            } else {
                                reqHandler(Result.success(packet))
                            }
                        }
                        // Clearing the pending handler before activateNextRequest is required;
                        // otherwise the next call sees a request in flight and the queue stalls.
                        setPendingRequestHandler(null)
                        activateNextRequest()
                    }
                    else -> {
                    }
                }
            } catch (exception: InvalidGnpPacketException) {
                Log.e(TAG, "handleInputPacket InvalidGnpPacketException: ${exception.message}")
            }
        }
    }

    /**
     * Passes the packet to the attach handler only when payload byte 2 equals the
     * REMOTE_CONTROL_APP address; attach events from other addresses are ignored. A packet that
     * cannot be parsed, or a payload shorter than three bytes, is reported to the handler as a
     * failure.
     */
    private fun handleOnDeviceAttachEvent(
        packet: GnpPacket,
        requestHandler: ((Result<GnpPacket>) -> Unit)?
    ) {
        try {
            if (packet.packetPayload[2] == GnpPacket.Address.REMOTE_CONTROL_APP.value) {
                if (requestHandler != null) {
                    requestHandler(Result.success(packet))
                }
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e(TAG, "handleOnDeviceAttachEvent invalidGnpPacketException: ${e.message}")
            requestHandler?.let {
                it(Result.failure(Exception("invalidGnpPacketException")))
            }
        } catch (ex: Exception) {
            Log.e(TAG, "handleOnDeviceAttachEvent exception: ${ex.message}")
            requestHandler?.let {
                it(Result.failure(Exception("exception")))
            }
        }
    }
}
