/*
 * Reads four video settings from the device one after another and copies each successful value
 * into the controller through its setter. The steps run in a fixed order: whiteboard support,
 * whiteboard status, second stream mode, then camera status. The first failure is logged and
 * returned at once, because fold is inline and the return leaves the whole function. Later steps
 * then never run, while values set by earlier steps stay in place. The camera status step also
 * decides which video mode query supplies the view mode.
 */
package unnamed

import android.util.Log

/**
 * Fetches the current video configuration settings from the device and stores them in the controller.
 *
 * @return A Result indicating success, or the first failure that occurred.
 */
internal suspend fun WhiteboardCameraController.fetchVideoSettingsCoroutine(): Result<Unit> {
    // 1. Whiteboard Support
    whiteboardSupport().fold(
        onSuccess = { isSupported ->
            setAutoFraming(isSupported)
        },
        onFailure = { error ->
            Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (whiteboardSupport) failure: ${error.message}")
            return Result.failure(error)
        }
    )

    // 2. Whiteboard Status
    whiteboardStatus().fold(
        onSuccess = { status ->
            setWhiteboardDetection(status)
        },
        onFailure = { error ->
            Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (whiteboardStatus) failure: ${error.message}")
            return Result.failure(error)
        }
    )

    // 3. Second Video Stream Mode
    secondVideoStreamMode().fold(
        onSuccess = { mode ->
            setWhiteboardMode(mode)
        },
        onFailure = { error ->
            Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (secondVideoStreamMode) failure: ${error.message}")
            return Result.failure(error)
        }
    )

    // 4. Camera Status, then the matching video mode
    getCameraStatusCoroutine().fold(
        onSuccess = { isOpen ->
            if (!isOpen) {
                // When the camera is reported closed, the view mode comes from the room default
                // rather than from the live video mode.
                getRoomDefaultVideoModeCoroutine().fold(
                    onSuccess = { mode -> setViewMode(mode) },
                    onFailure = { error ->
                        Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (Room default video mode: ${error.message}")
                        return Result.failure(error)
                    }
                )
            } else {
                // An open camera takes its view mode from the current video mode query.
                getVideoModeCoroutine().fold(
                    onSuccess = { mode -> setViewMode(mode) },
                    onFailure = { error ->
                        Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (videoMode) failure: ${error.message}")
                        return Result.failure(error)
                    }
                )
            }
        },
        onFailure = { error ->
            Log.e("BritetixCollaboration", "fetchVideoSettingsFromDevice (camera status: ${error.message}")
            return Result.failure(error)
        }
    )
    // This is reached only when all four steps, including whichever mode query ran, succeeded.
    return Result.success(Unit)
}
