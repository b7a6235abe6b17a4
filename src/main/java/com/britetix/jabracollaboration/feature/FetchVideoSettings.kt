/*
 * Refreshes the video feature's cached settings by reading them from the device one by one. The
 * order is whiteboard support, whiteboard zoom, second stream mode, camera status, then video
 * mode. Each value is stored as soon as it is read. At the first failed read the error is logged
 * and returned. Settings read before that failure stay updated, so a failure can leave a partial
 * refresh.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log

internal suspend fun JCBLEVideoFeature.fetchVideoSettings(): Result<Unit> {
    // r is a var so the three Boolean reads (whiteboard support, zoom, camera status) can share
    // it.
    var r: Result<Boolean> = isWhiteboardSupported()
    r.exceptionOrNull()?.let { fail ->
        Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (whiteboardSupport) failure: ${fail.message}")
        return Result.failure(fail)
    }
    // getOrThrow cannot throw here, because a failure has already returned above.
    whiteboardSupport = r.getOrThrow()

    r = isWhiteboardZoomEnabled()
    r.exceptionOrNull()?.let { fail ->
        Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (whiteboardStatus) failure: ${fail.message}")
        return Result.failure(fail)
    }
    whiteboardZoomOn = r.getOrThrow()

    val rSvm: Result<JCBLEVideoFeature.StreamMode> = getSecondVideoStreamMode()
    rSvm.exceptionOrNull()?.let { fail ->
        Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (secondVideoStreamMode) failure: ${fail.message}")
        return Result.failure(fail)
    }
    secondVideoStreamMode = rSvm.getOrThrow()

    r = getVideoCameraStatus()
    r.exceptionOrNull()?.let { fail ->
        Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (camera status: ${fail.message}")
        return Result.failure(fail)
    }

    // Camera status is not stored; it only selects which video mode query runs next.
    val cameraIsOn = r.getOrThrow()

    // With the camera off, the room's default video mode is used instead of the current one
    val rVm: Result<JCBLEVideoFeature.VideoMode>
    if (!cameraIsOn) {
        rVm = getRoomDefaultVideoMode()
        rVm.exceptionOrNull()?.let { fail ->
            Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (Room default video mode: ${fail.message}")
            return Result.failure(fail)
        }
    } else {
        rVm = getVideoMode()
        rVm.exceptionOrNull()?.let { fail ->
            Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (videoMode) failure: ${fail.message}")
            return Result.failure(fail)
        }
    }

    // videoMode holds the room default while the camera is off and the live mode while it is on.
    videoMode = rVm.getOrThrow()
    return Result.success(Unit)
}
