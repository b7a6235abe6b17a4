/*
 * Names six camera settings as constants whose ordinals follow declaration order.
 */
package unnamed;

public enum CameraProperty {
    CENTER,
    ZOOM,
    BEARING,
    PITCH,
    ANCHOR,
    PADDING
}
