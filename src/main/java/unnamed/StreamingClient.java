/*
 * Declares operations for controlling a whiteboard camera stream: starting, pausing, resuming,
 * stopping and resetting it, and sending zoom, pan-tilt, preset, view-mode and volume commands.
 * All methods but four take a parameter named continuation last and return Object. isEnabled,
 * isActive, getMode and getEvent instead answer directly with the current state.
 */
package unnamed;

public interface StreamingClient {
    Object start(boolean flag, WhiteboardCameraController.ViewMode viewMode, d22 continuation);

    Object stop(d22 continuation);

    Object pause(d22 continuation);

    Object dispatch(WhiteboardCameraController.VolumeCommand volumeCommand, d22 continuation);

    Object resume(d22 continuation);

    Object reset(d22 continuation);

    Boolean isEnabled();

    Object handleAction(WhiteboardCameraController.PanTiltSpeed panTiltSpeed, d22 continuation);

    Object flush(d22 continuation);

    Object processResponse(WhiteboardCameraController.PanTiltDirection panTiltDirection, d22 continuation);

    Object handleEvent(WhiteboardCameraController.ViewMode viewMode, d22 continuation);

    Boolean isActive();

    Object close(d22 continuation);

    Object sendRequest(WhiteboardCameraController.ZoomDirection zoomDirection, d22 continuation);

    WhiteboardCameraController.WhiteboardMode getMode();

    Object open(d22 continuation);

    Object connect(d22 continuation);

    Object reportStatus(int index, WhiteboardCameraController.PresetAction presetAction, d22 continuation);

    WhiteboardCameraController.ViewMode getEvent();

    Object setEnabled(boolean enabled, d22 continuation);
}
