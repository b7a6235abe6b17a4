/*
 * Sends read, write and event commands to a camera device as GnpPacket values through a weakly
 * held JCBLEDevice, and turns the replies into Result values. Most device calls follow one
 * pattern: get the device or fail with "No device", build a packet from a device type code, an
 * attribute and two numbers, queue it, and resume a suspended coroutine when a timeout or reply
 * callback fires. Public methods that need parsing launch a coroutine on the given context, call
 * one of the private or close() readers, and map the raw reply through a parse function that reads
 * payload index 1. Four nullable fields cache settings in memory; apart from handleEvent updating
 * viewMode, they change only through the setters and start/setEnabled, and the getters return them
 * as they are.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.device.JCBLEDevice
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements StreamingClient. The scope parameter is a CoroutineContext, used only to build a
 * fresh CoroutineScope for each launch below.
 */
class WhiteboardCameraController(
    deviceRef: WeakReference<JCBLEDevice>,
    private val scope: CoroutineContext
) : StreamingClient {

    /**
     * The setter is private and nothing in this class reassigns it. get() returns null once the
     * device is collected, so every sender checks it first and fails with "No device" instead of
     * throwing.
     */
    var deviceRef: WeakReference<JCBLEDevice> = deviceRef
        private set

    /**
     * Cached settings, null until a setter or a call such as start, handleEvent or setEnabled
     * writes them. No device reply fills these fields except viewMode, which handleEvent sets
     * after a reply.
     */
    private var autoFraming: Boolean? = null
    private var whiteboardDetection: Boolean? = null
    private var viewMode: ViewMode? = null
    private var whiteboardMode: WhiteboardMode? = null

    /**
     * Reads with the same two numbers (38, 11) that handleEvent writes with; stop() and flush()
     * parse the raw reply into a ViewMode.
     */
    private suspend fun readViewMode(): Result<GnpPacket> = suspendCoroutine { cont ->
        val device = deviceRef.get() as? JCBLEDevice
        // Resumes at once and returns from the lambda so no packet is queued without a device.
        if (device == null) {
            cont.resume(Result.failure(Exception("No device")))
            return@suspendCoroutine
        }

        val packet = GnpPacket(
            0, 0,
            GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
            GnpPacket.Attribute.READ,
            38,
            11
        )

        // onSuccess resumes nothing, so the caller stays suspended until onTimeout or
        // onReplyReceived fires. Exactly one of them must fire: a second resume on a
        // suspendCoroutine continuation throws IllegalStateException. A null reply becomes an
        // "Empty response" failure.
        device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {
            override fun onSuccess() {
                // idle
            }

            override fun onTimeout() {
                cont.resume(Result.failure(Exception("Timeout")))
            }

            override fun onReplyReceived(reply: GnpPacket?) {
                if (reply == null) {
                    cont.resume(Result.failure(Exception("Empty response")))
                } else {
                    cont.resume(Result.success(reply))
                }
            }
        })
    }

    /**
     * Wraps the close() read (19, 169) in a coroutine launched on the scope's context and parses
     * the reply with parseCameraStatus. Because mapCatching is used, an exception thrown while
     * parsing becomes a failed Result instead of escaping.
     */
    suspend fun toggleCameraPower(): Result<Boolean> =
        suspendCoroutine { cont ->
            CoroutineScope(scope).launch {
                cont.resume(close().mapCatching { parseCameraStatus(it) })
            }
        }

    /**
     * Bridges the private isWhiteboardCornersDefined into the caller: the launched coroutine does
     * the read and parse, and its Result resumes the outer continuation unchanged.
     */
    suspend fun requestWhiteboardDetection(): Result<Boolean> =
        suspendCoroutine { cont ->
            CoroutineScope(scope).launch {
                cont.resume(isWhiteboardCornersDefined())
            }
        }

    /**
     * Returns the raw readCameraVersion reply with no parsing; failures pass through as they are.
     */
    override suspend fun open(): Result<GnpPacket> =
        suspendCoroutine { cont ->
            CoroutineScope(scope).launch {
                cont.resume(readCameraVersion())
            }
        }

    /**
     * Reads with numbers (19, 170). isWhiteboardCornersDefined parses this same reply as eight
     * corner coordinates, and open() returns it raw.
     */
    private suspend fun readCameraVersion(): Result<GnpPacket> =
        suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.READ,
                19,
                170
            )

            device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {
                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Maps payload byte 1 to a Boolean: 1 gives true, and 0 or any other value gives false. Only
     * InvalidGnpPacketException is caught; it is logged and the method returns false.
     */
    fun parseCameraStatus(response: GnpPacket): Boolean {
        try {
            val payload = response.payload
            // Byte 0 is never read, so a payload needs at least two entries for this index.
            val statusCode = payload[1].toInt()

            return when (statusCode) {
                0 -> false
                1 -> true
                else -> false
            }

        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleCameraStatusPacket invalid packet!")
        }

        return false
    }

    /**
     * Reverses the mapping handleEvent uses for writing: 0, 1 and 2 give FULL_SCREEN,
     * INTELLIGENT_ZOOM and VIRTUAL_DIRECTOR, and any other value gives UNKNOWN. An
     * InvalidGnpPacketException also gives UNKNOWN, after logging. Used by flush().
     */
    fun parseVideoMode(packet: GnpPacket): ViewMode =
        try {
            val payload = packet.payload

            when (payload[1].toInt()) {
                0 -> ViewMode.FULL_SCREEN
                1 -> ViewMode.INTELLIGENT_ZOOM
                2 -> ViewMode.VIRTUAL_DIRECTOR
                else -> ViewMode.UNKNOWN
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleGetVideoModeReply invalid packet!")
            ViewMode.UNKNOWN
        }

    /**
     * Reads payload byte 1 and returns true only for 1. The early return inside the catch returns
     * false from the whole method, so modeValue is never evaluated for an invalid packet. Used by
     * resume() on the close() reply.
     */
    fun parseWhiteboardMode(packet: GnpPacket): Boolean {
        val mode = try {
            packet.payload[1]
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleWhiteboardModePacket invalid packet!")
            return false
        }

        val modeValue = mode.toInt()

        return when (modeValue) {
            1 -> true
            0 -> false
            else -> false
        }
    }

    /**
     * Same byte-1 mapping and the same fallback as parseVideoMode; used by stop().
     */
    fun parseVideoModeReply(packet: GnpPacket): ViewMode {
        return try {
            val payload = packet.payload
            when (payload[1].toInt()) {
                0 -> ViewMode.FULL_SCREEN
                1 -> ViewMode.INTELLIGENT_ZOOM
                2 -> ViewMode.VIRTUAL_DIRECTOR
                else -> ViewMode.UNKNOWN
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleGetVideoModeReply invalid packet!")
            ViewMode.UNKNOWN
        }
    }

    /**
     * Decides whether whiteboard corners are set from a reply of at least 17 payload entries. Byte
     * 0 is skipped. Each pair of bytes (1,2), (3,4) … (15,16) forms one value, with the higher
     * index as the high byte.
     */
    fun parseWhiteboardCorners(packet: GnpPacket): Boolean {
        try {
            val payload = packet.payload

            // Indices 1 to 16 are read below, so 17 is the smallest size that avoids an index
            // error. Shorter payloads log at debug level and return false.
            if (payload.size < 17) {
                android.util.Log.d(
                    "BritetixCollaboration",
                    "handleWhiteBoardCornersPacket: payload not valid!"
                )
                return false
            }

            // Eight little-endian 16-bit corner coordinates
            val top1 = (payload[2].toInt() shl 8) + payload[1].toInt()
            // Same layout as top1. For example, payload[4] = 0x01 and payload[3] = 0x20 give top2
            // = (1 shl 8) + 32 = 288.
            val top2 = (payload[4].toInt() shl 8) + payload[3].toInt()
            val bottom1 = (payload[6].toInt() shl 8) + payload[5].toInt()
            val bottom2 = (payload[8].toInt() shl 8) + payload[7].toInt()
            val left1 = (payload[10].toInt() shl 8) + payload[9].toInt()
            val left2 = (payload[12].toInt() shl 8) + payload[11].toInt()
            val right1 = (payload[14].toInt() shl 8) + payload[13].toInt()
            val right2 = (payload[16].toInt() shl 8) + payload[15].toInt()

            // Corners count as defined once any coordinate differs from the first one
            val corners = arrayListOf<Int?>(top1, top2, bottom1, bottom2, left1, left2, right1, right2)
            // The first pass compares top1 with itself and never returns, so in effect the other
            // seven values are checked against top1. If all eight are 0, or all are 288, the
            // result is false; if any one differs, the result is true.
            for (corner in corners) {
                if (corner != top1) {
                    return true
                }
            }
            return false

        } catch (e: InvalidGnpPacketException) {
            android.util.Log.e(
                "BritetixCollaboration",
                "handleWhiteBoardCornersPacket invalid packet!"
            )
            return false
        }
    }

    /**
     * Chains readCameraVersion into parseWhiteboardCorners. A transport failure is logged with its
     * message and passed on as the same failure. A parse problem never fails here, because
     * parseWhiteboardCorners returns false instead.
     */
    private suspend fun isWhiteboardCornersDefined(): Result<Boolean> =
        readCameraVersion().fold(
            onSuccess = { Result.success(parseWhiteboardCorners(it)) },
            onFailure = {
                Log.e("BritetixCollaboration", "isWhiteboardCornersDefined failure: " + it.message)
                Result.failure(it)
            }
        )

    /**
     * The setters here only assign the cached fields and send nothing to the device.
     */
    fun setWhiteboardMode(mode: WhiteboardMode?) {
        whiteboardMode = mode
    }

    fun setViewMode(mode: ViewMode?) {
        viewMode = mode
    }

    fun setAutoFraming(enabled: Boolean?) { autoFraming = enabled }

    fun setWhiteboardDetection(enabled: Boolean?) { whiteboardDetection = enabled }

    /**
     * Writes the view mode through handleEvent inside a launched coroutine. When propagate is
     * true, the cache is set before the write, so it holds source even if the write times out.
     * When propagate is false, handleEvent updates it only after a non-null reply.
     */
    override suspend fun start(propagate: Boolean, source: ViewMode?): Result<GnpPacket> = suspendCoroutine { cont ->
            CoroutineScope(scope).launch {
                // Runs before handleEvent; handleEvent sets the same value again on a successful
                // reply.
                if (propagate) setViewMode(source)
                cont.resume(handleEvent(source))
            }
        }

    /**
     * Reads the current view mode from the device with readViewMode and parses it with
     * parseVideoModeReply. The cached viewMode field is not updated by this read.
     */
    override suspend fun stop(): Result<ViewMode> = suspendCoroutine { cont ->
        CoroutineScope(scope).launch {
            cont.resume(readViewMode().mapCatching { parseVideoModeReply(it) })
        }
    }

    /**
     * A READ with the same two numbers (38, 33) that handleAction writes with; the reply is
     * returned unparsed.
     */
    override suspend fun pause(): Result<GnpPacket> = suspendCoroutine { cont ->
        val device = deviceRef.get() as? JCBLEDevice
        if (device == null) {
            cont.resume(Result.failure(Exception("No device")))
            return@suspendCoroutine
        }

        val packet = GnpPacket(
            0, 0,
            GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
            GnpPacket.Attribute.READ,
            38,
            33
        )

        device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {
            override fun onSuccess() {
                // idle
            }

            override fun onTimeout() {
                cont.resume(Result.failure(Exception("Timeout")))
            }

            override fun onReplyReceived(reply: GnpPacket?) {
                if (reply == null) {
                    cont.resume(Result.failure(Exception("Empty response")))
                } else {
                    cont.resume(Result.success(reply))
                }
            }
        })
    }

    /**
     * Sends an EVENT packet with the PYTHON_DEVICE type code, not the video device type used
     * elsewhere in this class, and a two-byte payload. For example, VOLUME_DOWN sends [0x08,
     * 0x00].
     */
    override suspend fun dispatch(volumeCommand: VolumeCommand): Result<GnpPacket> = suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            // The when covers every VolumeCommand constant, so adding a constant without a byte
            // here stops compilation.
            val audioCommand: Byte = when (volumeCommand) {
                VolumeCommand.VOLUME_UP   -> 0x04.toByte()
                VolumeCommand.VOLUME_DOWN -> 0x08.toByte()
                VolumeCommand.VOLUME_MUTE -> 0x02.toByte()
            }

            // Payload = [audioCommand, 0x00]
            val payload = listOf(
                audioCommand.toUByte(),
                0.toUByte()
            )

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_DEVICE.code,
                GnpPacket.Attribute.EVENT,
                26,
                33,
                payload
            )

            // Uses sendPacket rather than queuePacket; the callback handling is the same as in the
            // other methods.
            device.sendPacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Repeats the close() read used by toggleCameraPower, but parses byte 1 with
     * parseWhiteboardMode. For the same reply, both methods give the same Boolean, since 1 is true
     * and everything else is false in each.
     */
    override suspend fun resume(): Result<Boolean> = suspendCoroutine { cont ->
        CoroutineScope(scope).launch {
            cont.resume(close().mapCatching { parseWhiteboardMode(it) })
        }
    }

    /**
     * Writes to (38, 14), the pair processResponse also writes to, with [0x00, 0x01, 0x00, 0x01].
     * That payload has 0 in both positions where processResponse puts a pan or tilt byte.
     */
    override suspend fun reset(): Result<GnpPacket> = suspendCoroutine { cont ->
        val device = deviceRef.get() as? JCBLEDevice
        if (device == null) {
            cont.resume(Result.failure(Exception("No device")))
            return@suspendCoroutine
        }

        // Payload = [0x00, 0x01, 0x00, 0x01]
        val payload = listOf(
            0x00.toUByte(),
            0x01.toUByte(),
            0x00.toUByte(),
            0x01.toUByte()
        )

        val packet = GnpPacket(
            0, 0,
            GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
            GnpPacket.Attribute.WRITE,
            38,
            14,
            payload
        )

        device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

            override fun onSuccess() {
                // idle
            }

            override fun onTimeout() {
                cont.resume(Result.failure(Exception("Timeout")))
            }

            override fun onReplyReceived(reply: GnpPacket?) {
                if (reply == null) {
                    cont.resume(Result.failure(Exception("Empty response")))
                } else {
                    cont.resume(Result.success(reply))
                }
            }
        })
    }

    /**
     * Returns the cached whiteboardDetection value, which only setWhiteboardDetection and
     * setEnabled change; it is null until one of them runs.
     */
    override fun isEnabled(): Boolean? {
        return whiteboardDetection
    }

    /**
     * Writes one speed byte to (38, 33). The byte falls as the speed rises: SLOWEST sends 0x06,
     * FASTEST sends 0x00, and 2 and 4 are never produced. A null speed sends an empty payload
     * instead of failing.
     */
    override suspend fun handleAction(speed: PanTiltSpeed?): Result<GnpPacket> =
        suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            val payload = mutableListOf<UByte>()

            // The else branch matches only null, because all five PanTiltSpeed constants are
            // listed.
            when (speed) {
                PanTiltSpeed.SLOWEST -> payload.add(0x06.toUByte())
                PanTiltSpeed.SLOWER -> payload.add(0x05.toUByte())
                PanTiltSpeed.MEDIUM -> payload.add(0x03.toUByte())
                PanTiltSpeed.FASTER -> payload.add(0x01.toUByte())
                PanTiltSpeed.FASTEST -> payload.add(0x00.toUByte())
                else -> { /* default → empty payload */ }
            }

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.WRITE,
                38,
                33,
                payload
            )

            device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Does the same work as stop(), reading (38, 11) and mapping byte 1, but uses parseVideoMode
     * for the mapping.
     */
    override suspend fun flush(): Result<ViewMode> = suspendCoroutine { cont ->
        val scopeCoroutine = CoroutineScope(scope)
        scopeCoroutine.launch {
            cont.resume(readViewMode().mapCatching { parseVideoMode(it) })
        }
    }

    /**
     * Writes a four-byte payload to (38, 14). A null direction sends an empty payload to the same
     * numbers.
     */
    override suspend fun processResponse(direction: PanTiltDirection?): Result<GnpPacket> =
        suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            // Build payload based on direction
            val payload = mutableListOf<UByte>()

            // Left and right differ only in byte 0 (0x01 against 0xFF), with byte 2 set to 0. Up
            // and down differ only in byte 2, with byte 0 set to 0. Bytes 1 and 3 are always 0x01.
            when (direction) {
                PanTiltDirection.PAN_LEFT -> {
                    payload.add(0x01.toUByte())
                    payload.add(0x01.toUByte())
                    payload.add(0x00.toUByte())
                    payload.add(0x01.toUByte())
                }
                PanTiltDirection.PAN_RIGHT -> {
                    payload.add(0xFF.toUByte())
                    payload.add(0x01.toUByte())
                    payload.add(0x00.toUByte())
                    payload.add(0x01.toUByte())
                }
                PanTiltDirection.TILT_UP -> {
                    payload.add(0x00.toUByte())
                    payload.add(0x01.toUByte())
                    payload.add(0x01.toUByte())
                    payload.add(0x01.toUByte())
                }
                PanTiltDirection.TITL_DOWN -> {
                    payload.add(0x00.toUByte())
                    payload.add(0x01.toUByte())
                    payload.add(0xFF.toUByte())
                    payload.add(0x01.toUByte())
                }
                // This branch plus the four constants make the when exhaustive without else, so a
                // new PanTiltDirection constant must be handled here before the code compiles.
                null -> { /* no payload */ }
            }

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.WRITE,
                38,
                14,
                payload
            )

            device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Writes the wire value of the mode as a single byte to (38, 11). The value is chosen
     * explicitly, not from ordinal.
     */
    override suspend fun handleEvent(mode: ViewMode?): Result<GnpPacket> =
        suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            // Map mode → mode value
            val modeValue: Int = when (mode) {
                // Wire values do not match the enum order. For example, VIRTUAL_DIRECTOR has
                // ordinal 0 but is sent as 2. Null and UNKNOWN are both sent as 0, so they read
                // back later as FULL_SCREEN.
                ViewMode.FULL_SCREEN         -> 0
                ViewMode.INTELLIGENT_ZOOM       -> 1
                ViewMode.VIRTUAL_DIRECTOR    -> 2
                else                      -> 0  // fallback
            }

            // modeValue is always 0 to 2, so toUByte never truncates here.
            val payload = listOf(modeValue.toUByte())

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.WRITE,
                38,
                11,
                payload
            )

            device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        // The cache is updated only after a non-null reply. A timeout or an empty
                        // reply leaves viewMode as it was.
                        setViewMode(mode)
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Returns only what setWhiteboardMode stored; nothing in this class reads a whiteboard mode
     * from the device.
     */
    override fun getWhiteboardMode(): WhiteboardMode? = whiteboardMode

    /**
     * Returns the cached view mode set by setViewMode, start or handleEvent, not a fresh device
     * read.
     */
    override fun getEvent(): ViewMode? = viewMode

    /**
     * Returns autoFraming, which only setAutoFraming changes.
     */
    override fun isActive(): Boolean? = autoFraming

    /**
     * Reads with (19, 169) and returns the raw reply. toggleCameraPower and resume() depend on
     * this method for their parsed results.
     */
    override suspend fun close(): Result<GnpPacket> = suspendCoroutine { cont ->
        val device = deviceRef.get() as? JCBLEDevice
        if (device == null) {
            cont.resume(Result.failure(Exception("No device")))
            return@suspendCoroutine
        }

        val packet = GnpPacket(
            0, 0,
            GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
            GnpPacket.Attribute.READ,
            19,
            169
        )

        device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

            override fun onSuccess() {
                // idle
            }

            override fun onTimeout() {
                cont.resume(Result.failure(Exception("Timeout")))
            }

            override fun onReplyReceived(reply: GnpPacket?) {
                if (reply == null) {
                    cont.resume(Result.failure(Exception("Empty response")))
                } else {
                    cont.resume(Result.success(reply))
                }
            }
        })
    }

    /**
     * Writes two bytes to (38, 27): ZOOM_IN sends [0x01, 0x01] and ZOOM_OUT sends [0xFF, 0x01].
     * stopZoom writes [0x00, 0x01] to the same pair, and null sends an empty payload.
     */
    override suspend fun sendRequest(direction: ZoomDirection?): Result<GnpPacket> =
        suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            val payload = mutableListOf<UByte>()

            // The else branch catches only null, because both constants are listed.
            when (direction) {
                ZoomDirection.ZOOM_IN -> {
                    payload.add(0x01.toUByte())
                    payload.add(0x01.toUByte())
                }
                ZoomDirection.ZOOM_OUT -> {
                    payload.add(0xFF.toUByte())
                    payload.add(0x01.toUByte())
                }
                else -> { /* no payload */ }
            }

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.WRITE,
                38,
                27,
                payload
            )

            device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Same numbers as sendRequest, with 0x00 in the byte where the zoom directions put 0x01 or
     * 0xFF.
     */
    override suspend fun stopZoom(): Result<GnpPacket> =
        suspendCoroutine { cont ->
            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            // Payload = [0x00, 0x01]
            val payload = listOf(
                0x00.toUByte(),
                0x01.toUByte()
            )

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.WRITE,
                38,
                27,
                payload
            )

            device.queuePacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Writes [presetId, actionCode] to (38, 32) with sendPacket. presetId.toUByte() keeps only the
     * low 8 bits, so 300 is sent as 44 (300 − 256) and −1 as 255.
     */
    override suspend fun reportStatus(presetId: Int, action: PresetAction): Result<GnpPacket> =
        suspendCoroutine { cont ->

            val device = deviceRef.get() as? JCBLEDevice
            if (device == null) {
                cont.resume(Result.failure(Exception("No device")))
                return@suspendCoroutine
            }

            // Determine body based on action
            val actionCode: Byte = when (action) {
                // RECALL maps to 0 and STORE to 1. The when is exhaustive, so a new PresetAction
                // needs a code here.
                PresetAction.PRESET_RECALL -> 0
                PresetAction.PRESET_STORE -> 1
            }

            // Payload = [presetId, actionCode]
            val payload = listOf(
                presetId.toUByte(),
                actionCode.toUByte()
            )

            val packet = GnpPacket(
                0, 0,
                GnpPacket.DeviceType.PYTHON_VIDEO_DEVICE.code,
                GnpPacket.Attribute.WRITE,
                38,
                32,
                payload
            )

            // As in dispatch, this uses sendPacket instead of queuePacket, with the same callback
            // handling.
            device.sendPacket(packet, object : JCBLEDevice.PacketQueueCallback {

                override fun onSuccess() {
                    // idle
                }

                override fun onTimeout() {
                    cont.resume(Result.failure(Exception("Timeout")))
                }

                override fun onReplyReceived(reply: GnpPacket?) {
                    if (reply == null) {
                        cont.resume(Result.failure(Exception("Empty response")))
                    } else {
                        cont.resume(Result.success(reply))
                    }
                }
            })
        }

    /**
     * Sends nothing to the device: it caches the flag inside a launched coroutine and always
     * succeeds with the value it was given. Afterwards, isEnabled returns the same value.
     */
    override suspend fun setEnabled(enabled: Boolean): Result<Boolean> =
        suspendCoroutine { cont ->
            CoroutineScope(scope).launch {
                setWhiteboardDetection(enabled)
                cont.resume(Result.success(enabled))
            }
        }

    /**
     * Consumed only by sendRequest; stopZoom has its own payload.
     */
    enum class ZoomDirection {
        ZOOM_IN,
        ZOOM_OUT
    }

    /**
     * Each constant maps to a four-byte payload in processResponse.
     */
    enum class PanTiltDirection {
        PAN_LEFT,
        PAN_RIGHT,
        TILT_UP,
        TITL_DOWN
    }

    /**
     * Mapped to one payload byte in handleAction, where higher speeds give smaller bytes.
     */
    enum class PanTiltSpeed {
        SLOWEST,
        SLOWER,
        MEDIUM,
        FASTER,
        FASTEST
    }

    /**
     * Ordinals are not the wire values; handleEvent and the parse functions map each constant
     * explicitly. UNKNOWN only comes from parsing.
     */
    enum class ViewMode {
        VIRTUAL_DIRECTOR,
        FULL_SCREEN,
        INTELLIGENT_ZOOM,
        UNKNOWN
    }

    /**
     * Stored and returned only through setWhiteboardMode and getWhiteboardMode; no packet in this
     * class carries it.
     */
    enum class WhiteboardMode {
        DISABLED,
        WHITEBOARD_ONE,
        WHITEBOARD_TWO,
        AI_FULLSCREEN
    }

    /**
     * Each constant maps to a single command byte in dispatch.
     */
    enum class VolumeCommand {
        VOLUME_UP,
        VOLUME_DOWN,
        VOLUME_MUTE
    }

    /**
     * Sent as byte 1 of the reportStatus payload.
     */
    enum class PresetAction {
        PRESET_RECALL,
        PRESET_STORE
    }
}
