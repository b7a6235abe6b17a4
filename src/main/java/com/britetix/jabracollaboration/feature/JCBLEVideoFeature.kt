/*
 * Exposes camera, zoom, video-mode, whiteboard, volume and preset controls of a BLE device as
 * suspend functions that each return a Result. Every device call builds a GnpPacket, passes it to
 * JCBLEDevice.request or attach with a callback, and resumes a suspendCoroutine continuation from
 * that callback. When the weak device reference is cleared or does not hold a JCBLEDevice, the
 * call fails with "No device" and sends nothing. Methods that must call other suspend functions
 * first launch a coroutine on ioDispatcher inside the suspendCoroutine block. Four nullable cached
 * fields are filled by fetchVideoSettingsFromDevice, and videoMode and whiteboardZoomOn are also
 * updated by their setters.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The device is read from the weak reference again on every call, so a device that is dropped
 * between calls makes later calls fail with "No device". ioDispatcher runs only the coroutines
 * launched by methods that chain other suspend calls; the methods that send a single request do
 * not use it.
 */
class JCBLEVideoFeature(
    override var device: WeakReference<JCDevice>,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : JCFeature, JCVideoFeature {

    /**
     * Cached mode; null until a getVideoMode inside fetchVideoSettingsFromDevice, a setVideoMode
     * or a toggleVideoMode succeeds.
     */
    override var videoMode: VideoMode? = null

    /**
     * Set only by fetchVideoSettingsFromDevice; through handleWhiteboardModePacket it is true only
     * when the video-mode reply byte is 0x01.
     */
    override var whiteboardSupport: Boolean? = null

    /**
     * Null until read; fetchVideoSettingsFromDevice can set it back to null when the zoom read
     * fails, and leaves it unchanged when whiteboard is unsupported.
     */
    override var whiteboardZoomOn: Boolean? = null

    /**
     * Set only by fetchVideoSettingsFromDevice; a failed read leaves the previous value.
     */
    override var secondVideoStreamMode: StreamMode? = null

    /**
     * Each step still runs after an earlier one fails. getVideoMode, isWhiteboardSupported and the
     * support check inside isWhiteboardZoomEnabled each send the same video-mode request, so a
     * fetch with whiteboard supported sends that request three times, plus the zoom read and the
     * stream read.
     */
    override suspend fun fetchVideoSettingsFromDevice(): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                // The continuation resumes only after every step has run, and the first failure,
                // if any, is returned in the Result.
                var failure: Throwable? = null
                // A failed mode read records a new Exception with no message instead of the error
                // from getVideoMode, and videoMode keeps its previous value.
                getVideoMode().getOrNull()?.let {
                    videoMode = it
                } ?: run { failure = Exception() }
                // failure ?: it keeps only the first error, so a later failure never replaces an
                // earlier one.
                isWhiteboardSupported().onFailure { failure = failure ?: it }.getOrNull()?.let {
                    whiteboardSupport = it
                    // Zoom is read only when whiteboard is supported; getOrNull() has no safe call
                    // after it, so a failed zoom read stores null in whiteboardZoomOn.
                    if (it) isWhiteboardZoomEnabled().onFailure { e -> failure = failure ?: e }.getOrNull().let { zoomStatus ->
                        whiteboardZoomOn = zoomStatus
                    }
                }
                // The stream mode is read even when whiteboard is unsupported or an earlier step
                // failed.
                getSecondVideoStreamMode().onFailure { failure = failure ?: it }.getOrNull()?.let { streamMode ->
                    println("JCSDKLugia fetchVideoSettingsFromDevice() Second video stream mode = $streamMode")
                    secondVideoStreamMode = streamMode
                }
                // Example: the mode read fails and the stream read also fails; failure still holds
                // the bare Exception from the mode step, so the caller gets that one.
                continuation.resume(failure?.let { Result.failure<Unit>(it) } ?: Result.success(Unit))
            }
        }

    /**
     * Transport failures from the corners read become Result.failure, while a short or invalid
     * payload gives success(false) from the decoder.
     */
    suspend fun isWhiteboardCornersDefined(): Result<Boolean> =
        getWhiteboardCornersFromDevice().fold(
            onSuccess = { result ->
                Result.success(handleWhiteBoardCornersPacket(result))
            },
            onFailure = { ex ->
                Result.failure<Boolean>(ex).also {
                    Log.e("BritetixCollaboration", "isWhiteboardCornersDefined failure: ${ex.message}")
                }
            },
        )

    /**
     * Command 19 and sub-command 170 are 0x13 and 0xAA, the same READ pair that
     * isWhiteboardZoomEnabled sends; the reply is returned undecoded.
     */
    suspend fun getWhiteboardCornersFromDevice(): Result<GnpPacket> =
        suspendCoroutine { continuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val packet = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.READ,
                    command = 19,
                    subCommand = 170,
                )
                // The callback's Result is passed on unchanged, so request errors reach the caller
                // as they are.
                bleDevice.request(packet) { result ->
                    continuation.resume(result)
                }
            } ?: run {
                continuation.resume(Result.failure(Exception("No device")))
            }
        }

    /**
     * Returns true only when the payload holds at least 17 bytes and its eight coordinates are not
     * all equal; an all-equal payload reads as undefined.
     */
    fun handleWhiteBoardCornersPacket(packet: GnpPacket): Boolean {
        try {
            // Reading packetPayload can throw InvalidGnpPacketException, which the catch below
            // turns into false.
            val p = packet.packetPayload
            val cornerList = arrayListOf<Int>()

            // 17 bytes are needed because the highest index read is 16; byte 0 is skipped and
            // bytes 1 to 16 hold the eight coordinates.
            if (p.size >= 17) {
                // Four corners, each coordinate a little-endian 16-bit value starting at byte 1
                val x1 = p[2].toInt().and(0xFF).shl(8).plus(p[1].toInt().and(0xFF))
                // Masking with 0xFF keeps each byte in 0..255 before the high byte is shifted; for
                // p[3] = 0x34 and p[4] = 0x12, y1 = 0x12 shl 8 plus 0x34 = 0x1234 = 4660.
                val y1 = p[4].toInt().and(0xFF).shl(8).plus(p[3].toInt().and(0xFF))
                val x2 = p[6].toInt().and(0xFF).shl(8).plus(p[5].toInt().and(0xFF))
                val y2 = p[8].toInt().and(0xFF).shl(8).plus(p[7].toInt().and(0xFF))
                val x3 = p[10].toInt().and(0xFF).shl(8).plus(p[9].toInt().and(0xFF))
                val y3 = p[12].toInt().and(0xFF).shl(8).plus(p[11].toInt().and(0xFF))
                val x4 = p[14].toInt().and(0xFF).shl(8).plus(p[13].toInt().and(0xFF))
                val y4 = p[16].toInt().and(0xFF).shl(8).plus(p[15].toInt().and(0xFF))
                // The list keeps the order x1, y1, x2, y2, x3, y3, x4, y4 and is used only by the
                // comparison below.
                cornerList.add(x1)
                cornerList.add(y1)
                cornerList.add(x2)
                cornerList.add(y2)
                cornerList.add(x3)
                cornerList.add(y3)
                cornerList.add(x4)
                cornerList.add(y4)

                // Corners count as defined unless every coordinate has the same value
                cornerList.forEach {
                    // Comparing with x1 is enough because if any value differs from x1 the eight
                    // are not all equal; for (5, 5, 5, 5, 5, 5, 5, 6), true is returned on the
                    // last value.
                    if (it != x1) {
                        return true
                    }
                }
            } else {
                Log.d("BritetixCollaboration", "handleWhiteBoardCornersPacket: payload not valid!")
                return false
            }

            // Reached only when all eight coordinates equal x1.
            return false
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleWhiteBoardCornersPacket invalid packet!")
            return false
        }
    }

    /**
     * Whiteboard support comes from the video-mode read (0x26/0x0b), not from a command of its
     * own, and is decoded by handleWhiteboardModePacket.
     */
    override suspend fun isWhiteboardSupported(): Result<Boolean> = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch {
            // A launched coroutine is needed because getVideoModeFromDevice is a suspend function
            // and the suspendCoroutine block is not a suspend context.
            getVideoModeFromDevice().fold(
                onSuccess = {
                    continuation.resume(Result.success(handleWhiteboardModePacket(it)))
                }, onFailure = {
                continuation.resume(Result.failure(it))
            },
            )
        }
    }

    /**
     * Needs two device round trips, a support check and then the zoom read. It fails without
     * sending the zoom read when support is false or the support read itself failed.
     */
    override suspend fun isWhiteboardZoomEnabled(): Result<Boolean> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                // getOrElse resumes with the support error and returns from launch, so execution
                // does not reach the zoom read.
                val isWhiteboardSupported = isWhiteboardSupported().getOrElse {
                    continuation.resume(Result.failure(it))
                    return@launch
                }
                if (!isWhiteboardSupported) {
                    continuation.resume(Result.failure(Exception("Whiteboard is not supported")))
                    return@launch
                }
                val bleDevice = device.get() as? JCBLEDevice
                if (bleDevice == null) {
                    continuation.resume(Result.failure(Exception("No device")))
                    return@launch
                }
                // 0x13/0xAA is read here and written by setWhiteboardZoomState; byte 1 of the
                // reply is decoded, and any value other than 1 counts as off.
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.READ,
                    command = 0x13,
                    subCommand = 0xAA,
                )

                // 0 - off, 1 = on
                bleDevice.request(p) { result ->
                    continuation.resume(result.map { handleWhiteboardModePacket(it) })
                }
            }
        }

    /**
     * Reads the current zoom state first and writes only when it differs from enable.
     * whiteboardZoomOn is updated only after a successful write or when no write is needed.
     */
    override suspend fun setWhiteboardZoomState(enable: Boolean): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                // Any read failure, including no whiteboard support or no device, gives null here
                // and ends in the "ZoomState is out of range.." failure, so the original error is
                // not passed on.
                isWhiteboardZoomEnabled().getOrNull()?.let { zoomState ->
                    if (enable != zoomState) {
                        val bleDevice = device.get() as? JCBLEDevice
                        if (bleDevice == null) {
                            continuation.resume(Result.failure(Exception("No device")))
                            return@launch
                        }
                        // Payload byte 0 is the new state, 1 for on or 0 for off, and byte 1 is
                        // always 1; enable = true sends [0x01, 0x01].
                        val p = GnpPacket(
                            destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                            attribute = GnpPacket.Attribute.WRITE,
                            command = 0x13,
                            subCommand = 0xAA,
                            payload = listOf<UByte>(if (enable) 0x01.toUByte() else 0x00.toUByte(), 0x01.toUByte()),
                        )

                        // 0 - off, 1 = on
                        bleDevice.request(p) { result ->
                            result.onSuccess { whiteboardZoomOn = enable }
                            continuation.resume(result.map { })
                        }
                    } else {
                        println("JCSDKLugia setWhiteboardZoomState, enable = $enable, zoomState=$zoomState, unChange")
                        // The cache is refreshed without a write because the read has just
                        // returned this same state.
                        whiteboardZoomOn = enable
                        continuation.resume(Result.success(Unit))
                    }
                } ?: run {
                    continuation.resume(Result.failure(Exception("ZoomState is out of range..")))
                }
            }
        }

    /**
     * Returns true only for byte 1 equal to 0x01; 0x00, every other value and an invalid packet
     * give false. It decodes both the video-mode reply and the zoom reply.
     */
    fun handleWhiteboardModePacket(packet: GnpPacket): Boolean {
        try {
            // The mask makes byte 1 unsigned, so a stored -1 compares as 255 and falls into else.
            return when (packet.packetPayload[1].toInt().and(0xFF)) {
                0x00 -> false
                0x01 -> true
                else -> false
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleWhiteboardModePacket invalid packet!")
            return false
        }
    }

    override suspend fun startZoom(zoomDirection: ZoomDirection): Result<Unit> =
        suspendCoroutine { continuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val zoomDirectionList: MutableList<UByte> = mutableListOf()
                // ZOOM_IN and ZOOM_OUT differ only in payload byte 0, 1 versus 255 (0xFF, which is
                // -1 as a signed byte); stopZoom sends 0 there on the same 0x26/0x1b command.
                when (zoomDirection) {
                    ZoomDirection.ZOOM_IN -> {
                        zoomDirectionList.add(1.toUByte())
                        zoomDirectionList.add(1.toUByte())
                    }
                    ZoomDirection.ZOOM_OUT -> {
                        zoomDirectionList.add(255.toUByte())
                        zoomDirectionList.add(1.toUByte())
                    }
                }
                val packet = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.WRITE,
                    command = 0x26,
                    subCommand = 0x1b,
                    payload = zoomDirectionList,
                )
                // Only success or failure is kept; result.map { } drops the reply packet.
                bleDevice.request(packet) { result ->
                    continuation.resume(result.map { })
                }
            } ?: run {
                continuation.resume(Result.failure(Exception("No device")))
            }
        }

    /**
     * Sends [0, 1] on the command that startZoom uses, so stopping is the zoom command with a zero
     * first byte.
     */
    override suspend fun stopZoom(): Result<Unit> = suspendCoroutine { continuation ->
        (device.get() as? JCBLEDevice)?.let { bleDevice ->
            val stopZoomList: MutableList<UByte> = mutableListOf()
            stopZoomList.add(0.toUByte())
            stopZoomList.add(1.toUByte())
            val packet = GnpPacket(
                destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                attribute = GnpPacket.Attribute.WRITE,
                command = 0x26,
                subCommand = 0x1b,
                payload = stopZoomList,
            )
            bleDevice.request(packet) { result ->
                continuation.resume(result.map { })
            }
        } ?: run {
            continuation.resume(Result.failure(Exception("No device")))
        }
    }

    override suspend fun moveCamera(direction: CameraDirection): Result<Unit> =
        suspendCoroutine { continuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val cameraDirectionList: MutableList<UByte> = mutableListOf()
                // The four-byte payload forms two pairs: pan changes bytes 0-1 and tilt changes
                // bytes 2-3, with 1 and 255 as the two directions and 0 in the first byte of the
                // other pair; PAN_RIGHT sends [255, 1, 0, 1].
                when (direction) {
                    CameraDirection.PAN_LEFT -> {
                        cameraDirectionList.add(1.toUByte())
                        cameraDirectionList.add(1.toUByte())
                        cameraDirectionList.add(0.toUByte())
                        cameraDirectionList.add(1.toUByte())
                    }
                    CameraDirection.PAN_RIGHT -> {
                        cameraDirectionList.add(255.toUByte())
                        cameraDirectionList.add(1.toUByte())
                        cameraDirectionList.add(0.toUByte())
                        cameraDirectionList.add(1.toUByte())
                    }
                    CameraDirection.TILT_UP -> {
                        cameraDirectionList.add(0.toUByte())
                        cameraDirectionList.add(1.toUByte())
                        cameraDirectionList.add(1.toUByte())
                        cameraDirectionList.add(1.toUByte())
                    }
                    CameraDirection.TITL_DOWN -> {
                        cameraDirectionList.add(0.toUByte())
                        cameraDirectionList.add(1.toUByte())
                        cameraDirectionList.add(255.toUByte())
                        cameraDirectionList.add(1.toUByte())
                    }
                }
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.WRITE,
                    command = 0x26,
                    subCommand = 0x0E,
                    payload = cameraDirectionList,
                )
                bleDevice.request(p) { result ->
                    continuation.resume(result.map { })
                }
            } ?: run {
                continuation.resume(Result.failure(Exception("No device")))
            }
        }

    /**
     * Sends [0, 1, 0, 1] on moveCamera's 0x26/0x0E command, with zero in the first byte of both
     * pairs.
     */
    override suspend fun stopPanOrTilt(): Result<Unit> = suspendCoroutine { continuation ->
        (device.get() as? JCBLEDevice)?.let { bleDevice ->
            val stopPanOrTiltList: MutableList<UByte> = mutableListOf()
            stopPanOrTiltList.add(0.toUByte())
            stopPanOrTiltList.add(1.toUByte())
            stopPanOrTiltList.add(0.toUByte())
            stopPanOrTiltList.add(1.toUByte())
            val p = GnpPacket(
                destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                attribute = GnpPacket.Attribute.WRITE,
                command = 0x26,
                subCommand = 0x0E,
                payload = stopPanOrTiltList,
            )
            bleDevice.request(p) { result ->
                continuation.resume(result.map { })
            }
        } ?: run {
            continuation.resume(Result.failure(Exception("No device")))
        }
    }

    /**
     * Does not update the videoMode field; only fetchVideoSettingsFromDevice, setVideoMode and
     * toggleVideoMode do.
     */
    override suspend fun getVideoMode(): Result<VideoMode> = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch {
            getVideoModeFromDevice().fold(
                onSuccess = {
                    continuation.resume(Result.success(handleVideoModeReply(it)))
                }, onFailure = {
                continuation.resume(Result.failure(it))
            },
            )
        }
    }

    /**
     * Uses the same video-mode reply as getVideoMode. handleCameraStatusPacket returns true only
     * for byte 1 = 0x01, so this is true exactly when getVideoMode would give INTELLIGENT_ZOOM for
     * that reply.
     */
    override suspend fun getVideoCameraStatus(): Result<Boolean> = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch {
            getVideoModeFromDevice().fold(
                onSuccess = {
                    continuation.resume(Result.success(handleCameraStatusPacket(it)))
                }, onFailure = {
                continuation.resume(Result.failure(it))
            },
            )
        }
    }

    /**
     * Same decoding as handleWhiteboardModePacket; only the log text differs.
     */
    fun handleCameraStatusPacket(packet: GnpPacket): Boolean {
        try {
            return when (packet.packetPayload[1].toInt().and(0xFF)) {
                0x00 -> false
                0x01 -> true
                else -> false
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleCameraStatusPacket invalid packet!")
            return false
        }
    }

    /**
     * Sends the same read as getVideoMode and decodes it with an identical mapping, so both return
     * the same value for the same reply.
     */
    override suspend fun getRoomDefaultVideoMode(): Result<VideoMode> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                getVideoModeFromDevice().fold(
                    onSuccess = {
                        continuation.resume(Result.success(handleRoomDefaultVideoModeReply(it)))
                    }, onFailure = {
                    continuation.resume(Result.failure(it))
                },
                )
            }
        }

    /**
     * Identical to handleVideoModeReply, log text included, so a mapping change has to be made in
     * both for the two reads to keep agreeing.
     */
    fun handleRoomDefaultVideoModeReply(packet: GnpPacket): VideoMode {
        try {
            return when (packet.packetPayload[1].toInt().and(0xFF)) {
                0x00 -> VideoMode.FULL_SCREEN
                0x01 -> VideoMode.INTELLIGENT_ZOOM
                0x02 -> VideoMode.VIRTUAL_DIRECTOR
                0xFF -> VideoMode.UNKNOWN
                else -> VideoMode.UNKNOWN
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleGetVideoModeReply invalid packet!")
            return VideoMode.UNKNOWN
        }
    }

    /**
     * 0x26/0x0b is also the pair that setVideoMode writes (38 and 11 in decimal); the raw reply is
     * handed to each caller's own decoder.
     */
    suspend fun getVideoModeFromDevice(): Result<GnpPacket> = suspendCoroutine { continuation ->
        (device.get() as? JCBLEDevice)?.let { bleDevice ->
            val p = GnpPacket(
                destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                attribute = GnpPacket.Attribute.READ,
                command = 0x26,
                subCommand = 0x0b,
            )
            bleDevice.request(p) { result ->
                continuation.resume(result)
            }
        } ?: run {
            continuation.resume(Result.failure(Exception("No device")))
        }
    }

    /**
     * Maps byte 1: 0x00 to FULL_SCREEN, 0x01 to INTELLIGENT_ZOOM and 0x02 to VIRTUAL_DIRECTOR;
     * 0xFF, any other value and an invalid packet give UNKNOWN.
     */
    fun handleVideoModeReply(packet: GnpPacket): VideoMode {
        try {
            return when (packet.packetPayload[1].toInt().and(0xFF)) {
                0x00 -> VideoMode.FULL_SCREEN
                0x01 -> VideoMode.INTELLIGENT_ZOOM
                0x02 -> VideoMode.VIRTUAL_DIRECTOR
                // 0xFF gives the same result as the else branch.
                0xFF -> VideoMode.UNKNOWN
                else -> VideoMode.UNKNOWN
            }
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleGetVideoModeReply invalid packet!")
            return VideoMode.UNKNOWN
        }
    }

    /**
     * When enable is false the videoMode argument is ignored and FULL_SCREEN is written.
     */
    override suspend fun toggleVideoMode(enable: Boolean, videoMode: VideoMode): Result<Unit> =
        suspendCoroutine { continuation ->
            CoroutineScope(ioDispatcher).launch {
                if (enable) {
                    // setVideoMode already updates the field on success, so the assignment here
                    // stores the same value again.
                    setVideoMode(videoMode).fold(
                        onSuccess = {
                            this@JCBLEVideoFeature.videoMode = videoMode
                            continuation.resume(Result.success(Unit))
                        }, onFailure = {
                            continuation.resume(Result.failure(it))
                        },
                    )
                } else {
                    setVideoMode(VideoMode.FULL_SCREEN).fold(
                        onSuccess = {
                            this@JCBLEVideoFeature.videoMode = VideoMode.FULL_SCREEN
                            continuation.resume(Result.success(Unit))
                        }, onFailure = {
                            continuation.resume(Result.failure(it))
                        },
                    )
                }
            }
        }

    /**
     * Unlike the other calls, this one goes to PYTHON_DEVICE as an EVENT through attach, not
     * request.
     */
    override suspend fun setVolume(volumeEvent: VolumeEvent): Result<Unit> =
        suspendCoroutine { coroutineContinuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val listVolumeEvent = when (volumeEvent) {
                    // Each event is a single bit, mute 0x02, up 0x04 and down 0x08, sent as byte 0
                    // with byte 1 set to zero.
                    VolumeEvent.VOLUME_MUTE -> 0x02
                    VolumeEvent.VOLUME_UP -> 0x04
                    VolumeEvent.VOLUME_DOWN -> 0x08
                }
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value,
                    attribute = GnpPacket.Attribute.EVENT,
                    command = 0x1A,
                    subCommand = 0x21,
                    payload = listOf<UByte>(listVolumeEvent.toUByte(), 0.toUByte()),
                )
                bleDevice.attach(p) { result ->
                    coroutineContinuation.resume(result.map { })
                }
            } ?: run {
                coroutineContinuation.resume(Result.failure(Exception("No device")))
            }
        }

    /**
     * Byte 0 is selectedPreset cut by toUByte to its low 8 bits, so 257 becomes 1 and -1 becomes
     * 255; byte 1 is 1 to store and 0 to recall. Sent through attach.
     */
    override suspend fun storeOrRecallPreset(selectedPreset: Int, presentEvent: PresetEvent): Result<Unit> = suspendCoroutine { coroutineContinuation ->
        (device.get() as? JCBLEDevice)?.let { bleDevice ->
            val presentEventValue = when (presentEvent) {
                PresetEvent.PRESET_STORE -> 0x01
                PresetEvent.PRESET_RECALL -> 0x00
            }
            val presetGnpCommand = GnpPacket(
                destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                attribute = GnpPacket.Attribute.WRITE,
                command = 0x26,
                subCommand = 0x20,
                payload = listOf<UByte>(selectedPreset.toUByte(), presentEventValue.toUByte()),
            )
            bleDevice.attach(presetGnpCommand) { result ->
                coroutineContinuation.resume(result.map { })
            }
        } ?: run {
            coroutineContinuation.resume(Result.failure(Exception("No device")))
        }
    }

    override suspend fun setVideoMode(videoMode: VideoMode): Result<Unit> =
        suspendCoroutine { coroutineContinuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val videoModeByte = when (videoMode) {
                    // FULL_SCREEN and UNKNOWN are both written as 0, so after writing UNKNOWN a
                    // read returns FULL_SCREEN.
                    VideoMode.VIRTUAL_DIRECTOR -> 0x02
                    VideoMode.INTELLIGENT_ZOOM -> 0x01
                    else -> 0x00
                }
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.WRITE,
                    command = 38,
                    subCommand = 11,
                    payload = listOf<UByte>(videoModeByte.toUByte()),
                )
                // The cached videoMode changes only when the write succeeds.
                bleDevice.request(p) { result ->
                    result.onSuccess { this.videoMode = videoMode }
                    coroutineContinuation.resume(result.map { })
                }
            } ?: run {
                coroutineContinuation.resume(Result.failure(Exception("No device")))
            }
        }

    override suspend fun setAutomaticZoomLatency(speed: AutomaticZoomSpeed): Result<Unit> =
        suspendCoroutine { continuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val speedList: MutableList<UByte> = mutableListOf()
                // Speeds use the bytes 6, 5, 3, 1 and 0, so 2 and 4 are never sent; these must
                // match the decoding in getAutomaticZoomLatency, which reads the same 38/33
                // (0x26/0x21) pair.
                when (speed) {
                    AutomaticZoomSpeed.SLOWEST -> {
                        speedList.add(6.toUByte())
                    }

                    AutomaticZoomSpeed.SLOWER -> {
                        speedList.add(5.toUByte())
                    }

                    AutomaticZoomSpeed.MEDIUM -> {
                        speedList.add(3.toUByte())
                    }

                    AutomaticZoomSpeed.FASTER -> {
                        speedList.add(1.toUByte())
                    }

                    AutomaticZoomSpeed.FASTEST -> {
                        speedList.add(0.toUByte())
                    }
                }
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.WRITE,
                    command = 38,
                    subCommand = 33,
                    payload = speedList,
                )
                bleDevice.request(p) { result ->
                    continuation.resume(result.map { })
                }
            } ?: run {
                continuation.resume(Result.failure(Exception("No device")))
            }
        }

    override suspend fun getAutomaticZoomLatency(): Result<AutomaticZoomSpeed> =
        suspendCoroutine { continuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.READ,
                    command = 38,
                    subCommand = 33,
                )
                // mapCatching turns both an unlisted byte, such as 2 or 4, and any exception from
                // reading the payload into Result.failure.
                bleDevice.request(p) { result ->
                    continuation.resume(
                        result.mapCatching { reply ->
                            when (reply.packetPayload[1].toInt().and(0xFF)) {
                                6 -> AutomaticZoomSpeed.SLOWEST
                                5 -> AutomaticZoomSpeed.SLOWER
                                3 -> AutomaticZoomSpeed.MEDIUM
                                1 -> AutomaticZoomSpeed.FASTER
                                0 -> AutomaticZoomSpeed.FASTEST
                                else -> throw Exception("Unknown automatic zoom speed")
                            }
                        },
                    )
                }
            } ?: run {
                continuation.resume(Result.failure(Exception("No device")))
            }
        }

    /**
     * 19 and 169 are 0x13 and 0xA9, the sub-command just below the 0xAA pair used for zoom and
     * corners.
     */
    override suspend fun getSecondVideoStreamMode(): Result<StreamMode> =
        suspendCoroutine { continuation ->
            (device.get() as? JCBLEDevice)?.let { bleDevice ->
                val p = GnpPacket(
                    destinationAddress = GnpPacket.Address.PYTHON_VIDEO_DEVICE.value,
                    attribute = GnpPacket.Attribute.READ,
                    command = 19,
                    subCommand = 169,
                )
                // Byte 1 is used as a StreamMode ordinal: 0 DISABLED, 1 WHITEBOARD_ONE, 2
                // WHITEBOARD_TWO and 3 AI_FULLSCREEN; 4 or more throws inside mapCatching and
                // becomes a failure.
                bleDevice.request(p) { result ->
                    continuation.resume(
                        result.mapCatching { reply ->
                            StreamMode.values()[reply.packetPayload[1].toInt().and(0xFF)]
                        },
                    )
                }
            } ?: run {
                continuation.resume(Result.failure(Exception("No device")))
            }
        }


    enum class ZoomDirection {
        ZOOM_IN, ZOOM_OUT
    }

    enum class CameraDirection {
        PAN_LEFT, PAN_RIGHT, TILT_UP, TITL_DOWN
    }

    /**
     * The bytes sent and read come from explicit mappings, not from ordinals, so reordering does
     * not change the encoding.
     */
    enum class AutomaticZoomSpeed {
        SLOWEST, SLOWER, MEDIUM, FASTER, FASTEST
    }

    /**
     * The decoders map bytes explicitly, so declaration order does not affect decoding.
     */
    enum class VideoMode {
        VIRTUAL_DIRECTOR, FULL_SCREEN, INTELLIGENT_ZOOM, UNKNOWN
    }

    /**
     * Declaration order is the encoding that getSecondVideoStreamMode reads, so inserting or
     * reordering constants changes decoding.
     */
    enum class StreamMode {
        DISABLED, WHITEBOARD_ONE, WHITEBOARD_TWO, AI_FULLSCREEN
    }

    /**
     * Ordinals are not sent; setVolume maps each constant to its own bit.
     */
    enum class VolumeEvent {
        VOLUME_UP, VOLUME_DOWN, VOLUME_MUTE
    }

    enum class PresetEvent {
        PRESET_RECALL, PRESET_STORE
    }
}
