/*
 * Stands in for a device by implementing the same feature interfaces as the real features, with
 * methods that finish at once and report success without sending anything to a device. Each nested
 * class takes a weak device reference only to satisfy JCFeature and never reads it. Calls that
 * would return packets hand back a packet built from an empty list, calls with nothing to return
 * give Unit, and queries give fixed answers. Only the video feature keeps state that a caller can
 * change and read back, through its whiteboard support flag, so the order of calls otherwise
 * changes nothing.
 */
package com.britetix.jabracollaboration.feature

import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class EmulatedDeviceFeatureHandler {
    class EmulatedJCTestGnpFeautre(override var device: WeakReference<JCDevice>): JCFeature, JCTestGnpFeature {
        /**
         * Succeeds with a packet made from an empty list, so callers that inspect the packet
         * contents find nothing in it.
         */
        override suspend fun sendGnpPacket(): Result<GnpPacket> {
            return Result.success(GnpPacket(listOf()))
        }
    }
    class EmulatedJCManualBusyLightFeature(override var device: WeakReference<JCDevice>) : JCFeature, JCManualBusyLightFeature {
        /**
         * No state is stored between calls, so repeated toggles all return the same empty packet.
         */
        override suspend fun toggle(): Result<GnpPacket> {
            return Result.success(GnpPacket(listOf()))
        }
    }
    class EmulatedJCSoundModeFeature(override var device: WeakReference<JCDevice>) : JCFeature, JCSoundModeFeature {
        /**
         * Listeners are neither stored nor called, so an added listener never hears a sound mode
         * change, and removing one does nothing even if it was never added.
         */
        override fun addSoundModeFeatureListener(soundModeFeatureListener: JCBLESoundModeFeature.JCSoundModeFeatureListener) {
        }

        override fun removeSoundModeFeatureListener(soundModeFeatureListener: JCBLESoundModeFeature.JCSoundModeFeatureListener) {
        }

        /**
         * The mode argument is ignored, and every mode gets the same result.
         */
        override suspend fun setSoundMode(mode: JCBLESoundModeFeature.Mode): Result<GnpPacket> {
            return Result.success(GnpPacket(listOf()))
        }
    }
    class EmulatedJCInfoFeature(override var device: WeakReference<JCDevice>, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : JCFeature, JCInfoFeature {
        /**
         * These values are set at construction, and fetchInfoFromDevice leaves them unchanged.
         * Because they are vars, a caller can overwrite them, and later reads then see the new
         * values.
         */
        override var firmwareVersion: String? = "1.50.0"
        override var productId: Int? = 12306
        override var serialNumber: String? = "70BF92FE8DBD"
        override var skuId: String? = ""
        override suspend fun fetchInfoFromDevice(): Result<Unit> {
            return Result.success(Unit)
        }
        /**
         * Returns the same fixed string on every call, independent of the info properties above.
         */
        override suspend fun getHardwareVersion(): Result<String> {
            return Result.success("0x07")
        }
    }
    class EmulatedJCEventFeature(override var device: WeakReference<JCDevice>, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : JCFeature, JCEventFeature {
        /**
         * attach and detach succeed in any order and any number of times, because neither records
         * whether the feature is attached.
         */
        override suspend fun attach(): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun detach(): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun fetchCameraStatusFromDevice(): Result<Unit> {
            return Result.success(Unit)
        }
        /**
         * As in the sound mode emulation, listeners are dropped and handleOnCameraStatusEvent
         * ignores its packet, so no event ever reaches a listener.
         */
        override fun addEventFeatureListener(eventFeatureListener: JCBLEEventFeature.JCEventFeatureListener) {
        }
        override fun handleOnCameraStatusEvent(packet: GnpPacket) {
        }
        override fun removeEventFeatureListener(eventFeatureListener: JCBLEEventFeature.JCEventFeatureListener) {
        }
    }
    class EmulatedJCVideoFeature(override var device: WeakReference<JCDevice>): JCFeature, JCVideoFeature {
        /**
         * All four properties start null, and no suspend method here writes them, so
         * fetchVideoSettingsFromDevice leaves them null.
         */
        override var secondVideoStreamMode: JCBLEVideoFeature.StreamMode? = null
        override var videoMode: JCBLEVideoFeature.VideoMode? = null
        override var whiteboardSupport: Boolean? = null
        override var whiteboardZoomOn: Boolean? = null
        override suspend fun fetchVideoSettingsFromDevice(): Result<Unit> {
            return Result.success(Unit)
        }
        /**
         * Besides assigning the property directly, this is the only way to change
         * whiteboardSupport, and isWhiteboardSupported reads it back.
         */
        fun setWhiteboardSupported(supported: Boolean) {
            this.whiteboardSupport = supported
        }
        /**
         * The zoom, camera movement, volume and preset calls ignore their arguments and keep no
         * state, so a stop call succeeds even without a matching start.
         */
        override suspend fun startZoom(zoomDirection: JCBLEVideoFeature.ZoomDirection): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun stopZoom(): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun moveCamera(direction: JCBLEVideoFeature.CameraDirection): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun stopPanOrTilt(): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun setWhiteboardZoomState(enable: Boolean): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun toggleVideoMode(enable: Boolean, videoMode: JCBLEVideoFeature.VideoMode): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun setVolume(volumeEvent: JCBLEVideoFeature.VolumeEvent): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun storeOrRecallPreset(selectedPreset: Int, presentEvent: JCBLEVideoFeature.PresetEvent): Result<Unit> {
            return Result.success(Unit)
        }
        /**
         * Returns true whatever setWhiteboardZoomState received and whatever whiteboardZoomOn
         * holds.
         */
        override suspend fun isWhiteboardZoomEnabled(): Result<Boolean> {
            return Result.success(true)
        }
        /**
         * The requested mode is not stored: after setVideoMode, getVideoMode still returns
         * VIRTUAL_DIRECTOR and the videoMode property keeps its old value.
         */
        override suspend fun setVideoMode(videoMode: JCBLEVideoFeature.VideoMode): Result<Unit> {
            return Result.success(Unit)
        }
        override suspend fun getVideoMode(): Result<JCBLEVideoFeature.VideoMode> {
            return Result.success(JCBLEVideoFeature.VideoMode.VIRTUAL_DIRECTOR)
        }
        override suspend fun getVideoCameraStatus(): Result<Boolean> {
            return Result.success(true)
        }
        override suspend fun getRoomDefaultVideoMode(): Result<JCBLEVideoFeature.VideoMode> {
            return Result.success(JCBLEVideoFeature.VideoMode.VIRTUAL_DIRECTOR)
        }
        /**
         * An unset flag counts as unsupported, so null gives false, and after
         * setWhiteboardSupported(true) the result is true.
         */
        override suspend fun isWhiteboardSupported(): Result<Boolean> {
            return Result.success(whiteboardSupport ?: false)
        }
        override suspend fun setAutomaticZoomLatency(speed: JCBLEVideoFeature.AutomaticZoomSpeed): Result<Unit> {
            return Result.success(Unit)
        }
        /**
         * Returns MEDIUM no matter what an earlier setAutomaticZoomLatency call passed.
         */
        override suspend fun getAutomaticZoomLatency(): Result<JCBLEVideoFeature.AutomaticZoomSpeed> {
            return Result.success(JCBLEVideoFeature.AutomaticZoomSpeed.MEDIUM)
        }
        /**
         * Returns WHITEBOARD_TWO even while the secondVideoStreamMode property is still null.
         */
        override suspend fun getSecondVideoStreamMode(): Result<JCBLEVideoFeature.StreamMode> {
            return Result.success(JCBLEVideoFeature.StreamMode.WHITEBOARD_TWO)
        }
    }
}
