/*
 * Declares the video camera contract: nullable cached properties for video mode, second stream
 * mode and whiteboard state, plus suspend calls that read or write camera settings, move and zoom
 * the camera, and store or recall presets. Every call returns a Result, so callers check success
 * or failure on the returned value and read the wrapped setting only on success.
 */
package com.britetix.jabracollaboration.feature

import kotlin.Result
import kotlin.Unit

@Suppress("TooManyFunctions")
interface JCVideoFeature {
    var videoMode: JCBLEVideoFeature.VideoMode?
    var secondVideoStreamMode: JCBLEVideoFeature.StreamMode?
    var whiteboardSupport: Boolean?
    var whiteboardZoomOn: Boolean?
    suspend fun fetchVideoSettingsFromDevice(): Result<Unit>
    suspend fun getVideoCameraStatus(): Result<Boolean>
    suspend fun setVideoMode(videoMode: JCBLEVideoFeature.VideoMode): Result<Unit>
    suspend fun getVideoMode(): Result<JCBLEVideoFeature.VideoMode>
    suspend fun setVolume(volumeEvent: JCBLEVideoFeature.VolumeEvent): Result<Unit>
    suspend fun getSecondVideoStreamMode(): Result<JCBLEVideoFeature.StreamMode>
    suspend fun setAutomaticZoomLatency(speed: JCBLEVideoFeature.AutomaticZoomSpeed): Result<Unit>
    suspend fun getAutomaticZoomLatency(): Result<JCBLEVideoFeature.AutomaticZoomSpeed>
    /**
     * VideoModeToggle in this package shows the mapping: enable true applies videoMode, enable
     * false applies FULL_SCREEN whatever videoMode holds.
     */
    suspend fun toggleVideoMode(enable: Boolean, videoMode: JCBLEVideoFeature.VideoMode): Result<Unit>
    suspend fun storeOrRecallPreset(selectedPreset: Int, presentEvent: JCBLEVideoFeature.PresetEvent): Result<Unit>
    suspend fun moveCamera(direction: JCBLEVideoFeature.CameraDirection): Result<Unit>
    suspend fun startZoom(zoomDirection: JCBLEVideoFeature.ZoomDirection):Result<Unit>
    suspend fun stopZoom(): Result<Unit>
    suspend fun stopPanOrTilt(): Result<Unit>
    suspend fun isWhiteboardSupported(): Result<Boolean>
    suspend fun setWhiteboardZoomState(enable : Boolean):Result<Unit>
    suspend fun isWhiteboardZoomEnabled(): Result<Boolean>
    suspend fun getRoomDefaultVideoMode(): Result<JCBLEVideoFeature.VideoMode>
}
