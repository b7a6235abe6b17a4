/*
 * Device parts, each paired with an int native code, which fromNativeCode maps back to a constant.
 */
package com.britetix.sdk.api;

/**
 * Enum list of the supported device components
 */
public enum DeviceComponent {
    PRIMARYHEADSET(0),
    SECONDARYHEADSET(1),
    CRADLE(2),
    OTHER(3),
    UNKNOWN(-1);

    private final int nativeCode;

    DeviceComponent(int nativeCode) {
        this.nativeCode = nativeCode;
    }

    /**
     * Scans values() in order; any unmatched code, such as 7, falls through to UNKNOWN.
     */
    public static DeviceComponent fromNativeCode(int nativeCode) {
        for (DeviceComponent DeviceComponent : DeviceComponent.values()) {
            if (DeviceComponent.nativeCode == nativeCode) {
                return DeviceComponent;
            }
        }
        return UNKNOWN;
    }
}
