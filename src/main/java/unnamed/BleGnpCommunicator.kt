/*
 * Keeps one Bluetooth LE GATT link to the device at deviceConfig.address and carries GNP packets
 * over a single data characteristic. connect3 registers a bond-state receiver and opens GATT, and
 * the callbacks then run a fixed chain: connect, service discovery, a zero-length write to the
 * data characteristic, a descriptor write that enables notifications, and an MTU request, after
 * which gnpReady is set and CONNECTED is reported. Outgoing requests go through enqueue, which
 * keeps at most one request awaiting a reply in pendingHandler under handlerLock. Notification
 * bytes are gathered in inboundQueue and parsed into packets; a REPLY completes that request and
 * releases the next one. Cancellation is a flag checked at several points of the chain, and close,
 * the abort paths and disconnect handling all close the GATT, reset the flags and clear the queues
 * on an IO coroutine.
 */
package unnamed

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
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.nio.charset.Charset
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers

/**
 * Built with the target config, the adapter used to resolve its address, and the listener that
 * receives every ConnectionEvent2 through notifyState.
 */
internal class BleGnpCommunicator(
    private val deviceConfig: DeviceConfig,
    private val bluetoothAdapter: BluetoothAdapter,
    private val listener: StateListener
) {
    /**
     * Stored by connect3. Retries and the GATT_FAILURE branch use it, so both do nothing before
     * connect3 has run.
     */
    private var appContext: Context? = null

    /**
     * Set by connectDevice and again by each GATT_SUCCESS connection callback; set back to null by
     * every teardown path.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Found during service discovery; writeGnpData sends nothing while it is null.
     */
    private var dataCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * True from a successful GATT connect until teardown; the bond receiver ignores broadcasts
     * while it is false.
     */
    private var gattConnected = false

    /**
     * Set only in handleMtuChanged, at the end of the setup chain. Until then enqueue drops
     * packets and notification data is not queued for parsing.
     */
    private var gnpReady = false


    private val connectScope: CoroutineDispatcher = Dispatchers.Main

    /**
     * Every coroutine this class launches runs on a fresh CoroutineScope over this dispatcher, so
     * parsing, reply dispatch and sends can run on different IO threads.
     */
    private val ioScope: CoroutineDispatcher = Dispatchers.IO

    /**
     * reportError turns only INVALID_BLUETOOTH_ADDRESS into a listener event; the other values
     * produce no event.
     */
    enum class ConnectError {
        NO_ERROR, INVALID_BLUETOOTH_ADDRESS, BLUETOOTH_DEVICE_NOT_FOUND
    }

    interface StateListener {
        fun onEvent(event: ConnectionEvent2)
    }

    /**
     * Progress marker for the setup chain. Only START_GNP_PAIRING is read back, in
     * handleCharacteristicWrite, to pick the next step; the other values are only assigned.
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

    private var state =  ConnectionState.NONE
    /**
     * Set by cancel3 and read from the GATT callback threads, which is why it is atomic; teardown
     * paths set it back to false.
     */
    private val cancelled = AtomicBoolean(false)
    /**
     * Chunk size passed to outboundQueue.take. It starts at 20 and changes only when the MTU
     * request succeeds, e.g. a granted 72 makes later writes carry up to 72 bytes.
     */
    private var mtu = 20
    /**
     * handleConnectionError allows two retries per connect3; connect3 and the final abort reset it
     * to 0.
     */
    private var retryCount = 0


    /**
     * Notification bytes are appended here and read back as packets by next() until it returns
     * null.
     */
    private val inboundQueue = PacketQueue()
    /**
     * Each send puts a whole packet here and takes at most mtu bytes back out for one
     * characteristic write.
     */
    private val outboundQueue = PacketQueue()

    /**
     * Guards pendingHandler and the removal from pendingPackets, so only one caller at a time can
     * claim the single in-flight slot.
     */
    private val handlerLock = Mutex()
    /**
     * Callback of the one enqueued request awaiting a REPLY. While it is non-null startSendLoop
     * sends nothing; handleInputPacket clears it after invoking it.
     */
    private var pendingHandler: Function1<Result<GnpPacket>, Unit>? = null
    private val replyLock = Mutex()
    /**
     * Callback given to send or setReplyHandler. handleInputPacket passes it to handleDeviceAttach
     * for an EVENT with command 13 and sub-command 1, and it is not cleared afterwards.
     */
    private var replyHandler: Function1<Result<GnpPacket>, Unit>? = null

    /**
     * FIFO of packets waiting for the in-flight slot, each paired with its result callback:
     * enqueue appends, startSendLoop takes from the head and clearQueues empties it.
     */
    private var pendingPackets: MutableList<Pair<GnpPacket, (Result<GnpPacket>) -> Unit>> = Collections.synchronizedList(ArrayList())

    // SEND LOOP
    private fun startSendLoop() {
        // Sends at most one packet per call. It returns early while a reply is awaited, before
        // setup finishes or when nothing waits, so enqueue calls it after each add and
        // handleInputPacket after each reply.
        CoroutineScope(ioScope).launch {
            handlerLock.withLock {
                if (pendingHandler != null) return@withLock
                if (!gnpReady) return@withLock
                if (pendingPackets.size == 0) return@withLock

                // Taking the head and setting pendingHandler inside one lock stops two concurrent
                // calls from sending two requests at once.
                val pkt = pendingPackets.removeAt(0)
                val packet = pkt.first
                val nandler = pkt.second

                pendingHandler = nandler

                // ✔ BLE output queue
                outboundQueue.put(packet)
                // The bytes taken are wrapped in a new GnpPacket so writeGnpData can write them to
                // the data characteristic.
                val nextOut = outboundQueue.take(mtu)
                if (nextOut.isNotEmpty()) {
                    val send = GnpPacket(nextOut)
                    writeGnpData(send)
                }
            }
        }
    }
    // --------- INPUT QUEUES ---------


    // Called when BLE notifies
    private fun queueNotification(bytes: List<UByte>) {
        // Moves parsing off the GATT callback thread; the bytes are appended before the loop so a
        // packet spread over several notifications can still come out whole.
        CoroutineScope(ioScope).launch {
            inboundQueue.addAll(bytes)
            // Handle every complete packet that is now in the queue
            while (true) {
                // Each packet goes to handleInputPacket, which launches its own coroutine, so two
                // replies from one notification are handled concurrently.
                val pkt = inboundQueue.next() ?: break
                handleInputPacket(pkt)
            }
        }
    }

    /**
     * Sends every GATT callback to a handle* method; the callbacks that setup and data transfer
     * don't use only log.
     */
    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Log.d(
                TAG,
                "JCGnpBleCommunicator::onConnectionStateChange - status: ${describeStatus(status)}, state: $newState  Thread: ${Thread.currentThread()}"
            )

            // Besides connectDevice, only a GATT_SUCCESS callback stores the callback's gatt; the
            // other branches work on the instance passed in.
            when (status) {
                // newState decides between connected and disconnected handling only on
                // GATT_SUCCESS; other newState values are ignored there.
                BluetoothGatt.GATT_SUCCESS -> {
                    this@BleGnpCommunicator.gatt = gatt
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> handleGattConnected(gatt)
                        BluetoothProfile.STATE_DISCONNECTED -> handleGattDisconnected(
                            gatt,
                            status,
                            newState
                        )
                    }
                }

                // 133, which describeStatus labels GATT_ERROR, gets the same retry logic as any
                // unlisted status.
                133 -> handleConnectionError(status, newState)
                // GATT_FAILURE skips retries and goes straight to close, which also unregisters
                // the bond receiver.
                BluetoothGatt.GATT_FAILURE -> appContext?.let {
                    close(it)
                }

                // Status 8 and status 19 are matched before the catch-all, so they skip the retry
                // logic whatever newState is.
                8 -> handleConnectionTimeout(gatt, status, newState)
                19 -> handleGattDisconnected(gatt, status, newState)

                else -> handleConnectionError(status, newState)
            }

        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handleServicesDiscovered(gatt, status)
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            handleCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            handleCharacteristicWrite(gatt, characteristic, status)
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            handleCharacteristicChanged(characteristic)
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            Log.d(TAG, "JCGnpBleCommunicator::onDescriptorRead")
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            // The descriptor write's status alone decides whether the MTU request follows.
            handleDescriptorWrite(gatt, status)
        }

        override fun onMtuChanged(gatt: BluetoothGatt, MTU: Int, status: Int) {
            handleMtuChanged(MTU, status)
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onReadRemoteRssi: $rssi")
        }

        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onReliableWriteCompleted")
        }

        override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onPhyUpdate: $txPhy $rxPhy $status")
        }

        override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
            Log.d(TAG, "JCGnpBleCommunicator::onPhyRead: $txPhy $rxPhy $status")
        }
    }

    /**
     * autoConnect false makes a direct connection attempt, and TRANSPORT_LE forces LE on dual-mode
     * devices. The returned gatt is stored at once so teardown can close it before any callback
     * arrives.
     */
    private fun connectDevice(context: Context, device: BluetoothDevice) {
        Log.d(TAG, "JCGnpBleCommunicator::connectDevice: ${device.name} ${device.address}")
        this.state =  ConnectionState.START_GATT_CONNECTING

        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * A bonded device on API 24 or lower gets a one-second delay posted on the main looper before
     * discovery. Example: SDK 24 with BOND_BONDED waits 1000 ms, SDK 26 or BOND_NONE starts at
     * once.
     */
    private fun discoverServices2(gatt: BluetoothGatt, bondState: Int) {
        Log.d(TAG, "JCGnpBleCommunicator::discoverServices()")
        if (isCancelled()) {
            abortConnection()
            return
        }
        this.state =  ConnectionState.START_GATT_SERVICE_DISCOVERING
        val delay = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {1000L} else {0L}
        val actualDelay = if (bondState == BluetoothDevice.BOND_BONDED) {delay} else {0L}
        if (actualDelay > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ gatt.discoverServices() }, actualDelay)
        } else {
            gatt.discoverServices()
        }
    }

    /**
     * Linear search by exact UUID. The first match wins; null sends handleServicesDiscovered into
     * its early return.
     */
    private fun findDataCharacteristic(characteristicList: List<BluetoothGattCharacteristic>): BluetoothGattCharacteristic? {
        for (characteristic in characteristicList) {
            if (characteristic.uuid == GnpUuids.dataCharacteristicUuid()) return characteristic
        }
        return null
    }

    private fun findGnpService(services: List<BluetoothGattService>): BluetoothGattService? {
        for (service in services) {
            // UUID.toString is lowercase and characters 4 to 7 are the 16-bit short-form part:
            // "0000feff-0000-1000-8000-00805f9b34fb" gives "feff", matched ignoring case, and the
            // first such service is returned.
            val uuid1 = service.uuid.toString().substring(4, 8)
            if (uuid1.startsWith("FEFF", true)) return service
        }
        return null
    }

    private fun getRemoteDevice(address: String): BluetoothDevice? {
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException on an invalid address,
        // which is why the callers check the address first.
        val deviceType = bluetoothAdapter.getRemoteDevice(address)
        Log.d(TAG, "JCGnpBleCommunicator::getRemoteDeviceByAddress type: $deviceType")
        return bluetoothAdapter.getRemoteDevice(address)
    }


    /**
     * Covers a bond that finishes after the GATT link is up. handleGattConnected waits while the
     * device is bonding, and this receiver starts discovery when the same device reports
     * BOND_BONDED.
     */
    private val bondReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "JCGnpBleCommunicator::BroadcastReceiver::onReceive intent: $intent")

            val action = intent.action
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

            // The broadcast covers every device, so events before GATT connect or for another
            // address are dropped.
            if (!gattConnected) return
            if (device == null) return
            if (action == null) return
            if (device.address != gatt?.device?.address) return

            when (action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val bondState =
                        intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Int.MIN_VALUE)
                    val prevBondState =
                        intent.getIntExtra(
                            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                            -1
                        )
                    when (bondState) {
                        BluetoothDevice.BOND_NONE -> Log.d(
                            TAG,
                            "JCGnpBleCommunicator::BroadcastReceiver::onReceive: bondState (BOND_NONE): $bondState $prevBondState"
                        )

                        BluetoothDevice.BOND_BONDING -> {
                            Log.d(
                                TAG,
                                "JCGnpBleCommunicator::BroadcastReceiver::onReceive: bondState (BOND_BONDING): $bondState $prevBondState"
                            )
                        }

                        BluetoothDevice.BOND_BONDED -> {
                            Log.d(
                                TAG,
                                "JCGnpBleCommunicator::BroadcastReceiver::onReceive: bondState (BOND_BONDED): $bondState $prevBondState"
                            )
                            if (gatt != null) {
                                // Discovery is skipped if the GATT already holds services, so a
                                // bond completing after discovery does not start it again.
                                if (gatt?.services?.isEmpty() == true) {
                                    gatt?.let {
                                        discoverServices2(it, bondState)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Teardown for a cancel: it clears the flag so a later connect3 is not aborted at once, closes
     * and drops the GATT, clears the queues asynchronously and reports CANCELLED.
     */
    private fun abortConnection() {
        setCancelled(false)
        state =  ConnectionState.CANCELLED

        gatt?.close()
        gatt = null
        gattConnected = false
        gnpReady = false

        clearQueues()

        notifyState(ConnectionEvent2.CANCELLED)
    }

    /**
     * Same teardown as abortConnection but reports ERROR; reached when the GNP service is missing
     * or the retries run out.
     */
    private fun abortWithError() {
        setCancelled(false)
        state = ConnectionState.CANCELLED

        gatt?.close()
        gatt = null
        gattConnected = false
        gnpReady = false

        clearQueues()

        notifyState(ConnectionEvent2.ERROR)
    }

    /**
     * Entry point for a new connection. It resets the retry budget and keeps the context for
     * retries and close. CONNECTING is reported before validation, so an invalid address gives
     * CONNECTING followed by INVALID_BLUETOOTH_ADDRESS_ERROR.
     */
    fun connect3(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::connect() " + Thread.currentThread())
        retryCount = 0
        this.appContext = context

        state = ConnectionState.CONNECT_INIT
        notifyState(ConnectionEvent2.CONNECTING)

        // Registered before the address checks; close and retryConnect unregister it.
        context.registerReceiver(
            bondReceiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
        if (!BluetoothAdapter.checkBluetoothAddress(deviceConfig.address)) {
            Log.e(TAG, "JCGnpBleCommunicator::connect() bluetooth device address error!")
            reportError(ConnectError.INVALID_BLUETOOTH_ADDRESS)
            return
        }

        // A null address has already failed checkBluetoothAddress above, so the elvis fallback
        // only satisfies the String parameter.
        val device: BluetoothDevice? = getRemoteDevice(deviceConfig.address ?: "")
        if (device == null) {
            Log.e(TAG, "JCGnpBleCommunicator::connect() bluetooth device " + deviceConfig.address + " not found!")
            reportError(ConnectError.BLUETOOTH_DEVICE_NOT_FOUND)
            return
        }
        connectDevice(context, device)
    }

    /**
     * Reads go through the same lock as writes, so a read cannot interleave with a concurrent set.
     */
    private suspend fun getReplyHandler(): ((Result<GnpPacket>) -> Unit)? = replyLock.withLock { replyHandler }
    private suspend fun getHandler(): ((Result<GnpPacket>) -> Unit)? = handlerLock.withLock { pendingHandler }

    /**
     * Writes one mtu-sized chunk right away, bypassing pendingPackets and the in-flight slot, and
     * works before gnpReady once the data characteristic is known. The handler is kept as
     * replyHandler and is answered by the command 13, sub-command 1 event, not by a REPLY.
     */
    fun send(packet: GnpPacket, handler: (Result<GnpPacket>) -> Unit) {
        replyHandler = handler

        outboundQueue.put(packet)
        val nextOut = outboundQueue.take(mtu)
        if (nextOut.isNotEmpty()) {
            val send = GnpPacket(nextOut)
            writeGnpData(send)
        }
    }


    /**
     * Routes by packet kind on its own coroutine. An InvalidGnpPacketException thrown while
     * reading the packet is logged and the packet dropped, leaving any handler uncalled.
     */
    private fun handleInputPacket(p: GnpPacket) {
        CoroutineScope(ioScope).launch {
            try {
                when (p.attribute) {
                    GnpPacket.GnpPacketKind.EVENT -> {
                        when (p.command) {
                            // A command-18 or command-13 event with another sub-command matches
                            // the outer branch and is dropped without the unhandled log.
                            18 -> when(p.subCommand) {
                                23 -> deviceConfig.eventDispatcher().dispatch(p)
                            }
                            13 -> when(p.subCommand) {
                                1 -> {
                                    val fe = getReplyHandler()
                                    handleDeviceAttach(p, fe)
                                }
                            }
                            else -> Log.d(TAG, "handleInputPacket unhandled event!")
                        }
                    }
                    GnpPacket.GnpPacketKind.REPLY -> {
                        val sourceId = p.sourceId
                        // A source id of 0 is dropped before any handler runs, so the in-flight
                        // request stays pending.
                        if (sourceId == 0) {
                            Log.d(TAG, "Got packet with ID 0.")
                            return@launch
                        }

                        if (pendingHandler == null) {
                            Log.d(TAG, "No handler for $sourceId.")
                            return@launch
                        }
                        // A failure result is built from the reply's command field; every other
                        // value completes the request successfully with the whole packet.
                        val fe = getHandler()

                        val errorCode = p.command

                        // 254 marks a NACK reply
                        if (errorCode == 254) {fe?.invoke(Result.failure(Exception("NACK")))} else fe?.invoke(Result.success(p))
                        // Clearing the slot and then calling startSendLoop releases the next
                        // queued packet.
                        setHandler(null)
                        startSendLoop()
                    }
                    else -> {

                    }
                }
            } catch (e: InvalidGnpPacketException) {
                Log.e(TAG, "handleInputPacket InvalidGnpPacketException: ${e.message}")
            }
        }
    }

    /**
     * Completes fe with the packet only when the third payload byte equals the REMOTE_CONTROL_APP
     * code; otherwise fe is not called. Any exception, an index beyond a short payload included,
     * completes fe with a failure.
     */
    private fun handleDeviceAttach(packet: GnpPacket, fe: ((Result<GnpPacket>) -> Unit)?) {
        try {
            if (packet.payload[2] == GnpPacket.GnpApp.REMOTE_CONTROL_APP.code && fe != null) {
                fe(Result.success(packet))
                return
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e(TAG, "handleOnDeviceAttachEvent invalidGnpPacketException: ${e.message}")
            fe?.invoke(Result.failure(Exception("invalidGnpPacketException")))
        } catch (e: Exception) {
            Log.e(TAG, "handleOnDeviceAttachEvent exception: ${e.message}")
            fe?.invoke(Result.failure(Exception("exception")))
        }
    }

    /**
     * Every notification is first reported to deviceConfig.onPacketReceived, even during setup.
     * Only once gnpReady is set does data from the data characteristic go to inboundQueue, so
     * notifications before the MTU step completes are never parsed.
     */
    private fun handleCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        val bleData = characteristic.value.toUByteArray()
        val packet = GnpPacket(bleData.toMutableList())
        deviceConfig.onPacketReceived(packet)
        if (gnpReady) {
            Log.d(TAG, "OnCharacteristicChanged " + packet.description2())
        } else {
            Log.d(
                TAG,
                "OnCharacteristicChanged raw data: " + characteristic.value.toUByteArray()
            )
        }
        if (gnpReady) {
            // A pending cancel after setup takes effect here, on the next notification.
            if (isCancelled()) {
                abortConnection()
                return
            }
            if (characteristic.uuid == GnpUuids.dataCharacteristicUuid()) {
                queueNotification(characteristic.value.toUByteArray().toMutableList())
            } else if (characteristic.uuid == GnpUuids.serialNumberUuid()) {
            } else {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnCharacteristicChanged: Unknown characteristic $characteristic"
                )
            }

        }
    }

    /**
     * On success it only logs, decoding the serial number characteristic as ASCII text.
     */
    private fun handleCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        val uuidString = characteristic.uuid.toString()
        val statusString = describeStatus(status)
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnCharacteristicRead UUID: " + uuidString + " status: " + statusString + " Data: " +
                characteristic.value.toUByteArray() + "  Thread: " + Thread.currentThread()
        )
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (characteristic.uuid == GnpUuids.serialNumberUuid()) {
                Log.d(TAG, "Serial no: " + String(characteristic.value, Charset.forName("ascii")))
            } else if (characteristic.uuid == GnpUuids.dataCharacteristicUuid()) {
                Log.d(
                    TAG,
                    "handleOnCharacteristicRead value: " + characteristic.value.toUByteArray()
                )
            } else {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnCharacteristicRead: Unknown characteristic $characteristic"
                )
            }
        } else {
            Log.e(
                TAG,
                "JCGnpBleCommunicator::handleOnCharacteristicRead error: Read failed for characteristic: " + characteristic.uuid + ", status " + describeStatus(
                    status
                )
            )
            gatt.close()
            gatt.connect()
            gatt.readCharacteristic(characteristic)
        }
    }

    /**
     * Each completed write goes to deviceConfig.onPacketSent, with the second GnpPacket argument
     * true during setup.
     */
    private fun handleCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        val bytes = characteristic.value.toUByteArray()
        val packet = GnpPacket(bytes.toMutableList(), !gnpReady)
        deviceConfig.onPacketSent(packet)
        if (gnpReady) {
            Log.d(
                TAG,
                "OnCharacteristicWrite   " + packet.description2() + " - status: " + status
            )
        } else {
            Log.d(TAG, "OnCharacteristicWrite - status: $status")
        }
        // Only the zero-length write from handleServicesDiscovered matches, since state leaves
        // START_GNP_PAIRING here and later data writes fall through.
        if (this.state === ConnectionState.START_GNP_PAIRING) {
            val notifyCharacteristic = dataCharacteristic
            notifyCharacteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            state = ConnectionState.START_ENABLING_CHARACTERISTIC_NOTIFICATION
            notifyCharacteristic?.let {
                CoroutineScope(ioScope).launch {
                    val descriptor =
                        it.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
                    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    // This write's completion reaches handleDescriptorWrite, which starts the MTU
                    // request.
                    gatt.writeDescriptor(descriptor)
                    gatt.setCharacteristicNotification(it, true)
                }
            }
        } else if (gnpReady) {
            if (characteristic.uuid == GnpUuids.serialNumberUuid()) {
            } else if (characteristic.uuid == GnpUuids.dataCharacteristicUuid()) {
            }
        }
    }

    /**
     * On a non-success status the chain stops here: no MTU request is made, so gnpReady stays
     * false and no event is sent.
     */
    private fun handleDescriptorWrite(gatt: BluetoothGatt, status: Int) {
        Log.d(TAG, "JCGnpBleCommunicator::handleOnDescriptorWrite status: $status")
        if (status == BluetoothGatt.GATT_SUCCESS) {
            CoroutineScope(ioScope).launch {
                // The device may grant a different size than asked; handleMtuChanged stores
                // whatever comes back.
                gatt.requestMtu(72)
                state = ConnectionState.START_REQUEST_MTU
            }

        }
    }

    /**
     * Converts the packet's unsigned bytes to a signed ByteArray and starts the write, whose
     * completion arrives in handleCharacteristicWrite. An exception is logged and the packet is
     * not retried.
     */
    private fun writeGnpData(packet: GnpPacket) {
        try {
            if (dataCharacteristic != null) {
                dataCharacteristic!!.value = packet.bytes.toUByteArray().toByteArray()

                gatt?.writeCharacteristic(dataCharacteristic)
            }
        } catch (e: Exception) {
            Log.d(TAG, "JCGnpBleCommunicator::writeGnpData exception: $e")
        }
    }

    /**
     * Ends setup whatever the status: on failure mtu keeps its old value, 20 at first, but the
     * link is still marked ready and CONNECTED is reported.
     */
    private fun handleMtuChanged(newMtu: Int, status: Int) {
        Log.d(TAG, "JCGnpBleCommunicator::onMtuChanged mtu: $newMtu status: $status")
        if (status == BluetoothGatt.GATT_SUCCESS) {
            mtu = newMtu
        } else {
            Log.d(TAG, "handleOnMTU error: $status")
        }
        this.state =  ConnectionState.GNP_CONNECTED
        gnpReady = true
        notifyState(ConnectionEvent2.CONNECTED)
    }

    /**
     * The status is only logged. A missing GNP service aborts with ERROR, while a missing data
     * characteristic returns with no event and no teardown.
     */
    private fun handleServicesDiscovered( gatt: BluetoothGatt, status: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnServicesDiscovered - status: " + status + ", number of services: " + gatt.services.size
        )
        if (isCancelled()) {
            abortConnection()
            return
        }
        this.state =  ConnectionState.GATT_SERVICE_DISCOVERED
        val gnpService = findGnpService(gatt.services)
        if (gnpService == null) {
            Log.e(TAG, "JCGnpBleCommunicator::handleOnServicesDiscovered: GNP Service not found! ")
            abortWithError()
            return
        }
        dataCharacteristic = findDataCharacteristic(gnpService.characteristics)
        if (dataCharacteristic == null) {
            Log.e(
                TAG,
                "JCGnpBleCommunicator::handleOnServicesDiscovered: GNP data characteristic not found! "
            )
            return
        }
        // The state must be set before the write so its completion callback sees
        // START_GNP_PAIRING.
        state =  ConnectionState.START_GNP_PAIRING
        dataCharacteristic!!.value = ByteArray(0)
        Log.d(TAG, "JCGnpBleCommunicator::writeCharacteristic: 0 bytes array")
        gatt.writeCharacteristic(dataCharacteristic)
    }

    /**
     * Only raises the flag. Teardown happens when the next checking step (connect, discovery,
     * notification after setup, or retry) sees it and calls abortConnection.
     */
    fun cancel3(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::cancel()  Thread: " + Thread.currentThread())
        setCancelled(true)
    }

    /**
     * Full shutdown bracketed by CLOSING_CONNECTION and CONNECTION_CLOSED. unregisterReceiver
     * throws if the receiver is not registered, so the catch lets this run without a prior
     * connect3, and the GATT steps then do nothing.
     */
    fun close(context: Context) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::closeBluetoothConnection()  Thread: " + Thread.currentThread()
        )
        notifyState(ConnectionEvent2.CLOSING_CONNECTION)
        try {
            context.unregisterReceiver(bondReceiver)
        } catch (e: Exception) {
        }
        setCancelled(false)
        state = ConnectionState.NONE

        gatt?.close()
        gatt = null
        gattConnected = false
        gnpReady = false

        clearQueues()

        notifyState(ConnectionEvent2.CONNECTION_CLOSED)
    }

    /**
     * Bond state picks the next step: unbonded or bonded devices go straight to discovery, while a
     * bond in progress leaves discovery to bondReceiver.
     */
    private fun handleGattConnected(gatt: BluetoothGatt) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattConnected::STATE_CONNECTED - bondState: " + gatt.device.bondState
        )
        if (isCancelled()) {
            abortConnection()
            return
        }
        state = ConnectionState.GATT_CONNECTED
        gattConnected = true
        val bondState = gatt.device.bondState
        when (bondState) {
            BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDED -> discoverServices2(
                gatt,
                bondState
            )

            BluetoothDevice.BOND_BONDING -> Log.d(
                TAG,
                "JCGnpBleCommunicator::handleOnGattConnected: Waiting for bonding to complete.."
            )

            else -> {
                Log.d(
                    TAG,
                    "JCGnpBleCommunicator::handleOnGattConnected: BondState not handled: " + bondState
                )
            }
        }
    }

    /**
     * Example: the first two errors raise retryCount to 1 and 2 and reconnect; the third finds 2,
     * aborts with ERROR and resets the count to 0.
     */
    private fun handleConnectionError(status: Int, newState: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattConnectionError error: status: " + describeStatus(status) + " newState: " + newState
        )
        if (retryCount < 2) {
            retryCount++
            appContext?.let {
                retryConnect(it)
                return
            }
        } else {
            abortWithError()
            retryCount = 0
        }
    }

    /**
     * Unlike handleGattDisconnected it leaves state, the cancel flag and the queues as they are.
     */
    private fun handleConnectionTimeout(gatt: BluetoothGatt, status: Int, newState: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattConnectionTimeout" + " status: " + status + " newState: " + newState
        )
        gatt.close()
        this.gatt = null
        gattConnected = false
        gnpReady = false
        notifyState(ConnectionEvent2.DISCONNECTED)
    }

    /**
     * Reached for status 19 and for a successful disconnect; clearing the flag lets a later
     * connect3 start clean.
     */
    private fun handleGattDisconnected(gatt: BluetoothGatt, status: Int, newState: Int) {
        Log.d(
            TAG,
            "JCGnpBleCommunicator::handleOnGattDisconnected::STATE_DISCONNECTED" + " status: " + status + " newState: " + newState
        )

        setCancelled(false)
        state = ConnectionState.NONE

        gatt.close()
        this.gatt = null
        gattConnected = false
        gnpReady = false

        clearQueues()

        notifyState(ConnectionEvent2.DISCONNECTED)
    }

    /**
     * Repeats connect3's steps without resetting retryCount or reporting CONNECTING. The receiver
     * is unregistered first so it is registered once per attempt, and a cancel requested meanwhile
     * aborts here.
     */
    private fun retryConnect(context: Context) {
        Log.d(TAG, "JCGnpBleCommunicator::retryConnect()  Thread: " + Thread.currentThread())
        try {
            context.unregisterReceiver(bondReceiver)
        } catch (e: Exception) {
        }
        gatt?.close()
        gatt = null
        gattConnected = false
        gnpReady = false

        if (isCancelled()) {
            abortConnection()
            return
        }
        state = ConnectionState.CONNECT_INIT

        context.registerReceiver(
            bondReceiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
        if (!BluetoothAdapter.checkBluetoothAddress(deviceConfig.address)) {
            Log.e(TAG, "JCGnpBleCommunicator::connect() bluetooth device address error!")
            reportError(ConnectError.INVALID_BLUETOOTH_ADDRESS)
            return
        }

        val device: BluetoothDevice? = getRemoteDevice(deviceConfig.address ?: "")
        if (device == null) {
            Log.e(TAG, "JCGnpBleCommunicator::connect() bluetooth device " + deviceConfig.address + " not found!")
            reportError(ConnectError.BLUETOOTH_DEVICE_NOT_FOUND)
            return
        }
        connectDevice(context, device)
    }

    /**
     * Packets offered before gnpReady are dropped and their callback is never invoked.
     */
    fun enqueue(packet: GnpPacket, fe: (Result<GnpPacket>) -> (Unit)) {
        if (!gnpReady) {
            return
        }

        pendingPackets.add(Pair(packet, fe))
        startSendLoop()
    }

    /**
     * Runs asynchronously, so the queues can still hold data just after a teardown returns.
     * pendingPackets is cleared under handlerLock so startSendLoop cannot take from it mid-clear,
     * and the queued callbacks are discarded uncalled.
     */
    private fun clearQueues() {
        CoroutineScope(ioScope).launch {
            handlerLock.withLock { pendingPackets.clear() }

            outboundQueue.clear()

            inboundQueue.clear()

            setHandler(null)
        }
    }

    /**
     * Public way to install or clear the handler fed by the command 13, sub-command 1 event.
     */
    suspend fun setReplyHandler(handler: ((Result<GnpPacket>) -> Unit)?) {
        replyLock.withLock {
            replyHandler = handler
        }
    }

    private suspend fun setHandler(handler: ((Result<GnpPacket>) -> Unit)?) {
        val newHandler = handler
             handlerLock.withLock {
                pendingHandler = newHandler
            }
    }
    /**
     * Calls the listener on the calling thread.
     */
    private fun notifyState(event: ConnectionEvent2) {
        listener.onEvent(event)
    }

    private val callbacks: MutableSet<*> = CopyOnWriteArraySet<Any>()

    private fun isCancelled(): Boolean = cancelled.get()

    private fun setCancelled(value: Boolean) {
        cancelled.set(value)
    }

    private fun reportError(error: ConnectError) {
        when (error) {
            ConnectError.INVALID_BLUETOOTH_ADDRESS -> notifyState(ConnectionEvent2.INVALID_BLUETOOTH_ADDRESS_ERROR)
            else -> {}
        }
    }

    /**
     * True from the MTU step until any teardown path resets it.
     */
    fun isGnpReadyPublic(): Boolean {
        return gnpReady
    }

    /**
     * Labels a few statuses for the logs: 133 shows as GATT_ERROR and any other unlisted code as
     * the bare number.
     */
    private fun describeStatus(status: Int): String {
        return when (status) {
            BluetoothGatt.GATT_SUCCESS -> "$status (GATT_SUCCESS)"
            BluetoothGatt.GATT_READ_NOT_PERMITTED -> "$status (GATT_READ_NOT_PERMITTED)"
            BluetoothGatt.GATT_FAILURE -> "$status (GATT_FAILURE)"
            133 -> "$status (GATT_ERROR)"
            else -> "$status"
        }
    }

    companion object {
        private const val TAG = "HeadsetLink"
    }
}
