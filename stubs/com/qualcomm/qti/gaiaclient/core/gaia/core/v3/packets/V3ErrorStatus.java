// Stand-in for the GAIA client library (not served): the status byte of a GAIA v3 error packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public enum V3ErrorStatus {
    SUCCESS(0),
    FEATURE_NOT_SUPPORTED(1),
    COMMAND_NOT_SUPPORTED(2),
    NOT_AUTHENTICATED(3),
    INSUFFICIENT_RESOURCES(4),
    AUTHENTICATING(5),
    INVALID_PARAMETER(6),
    INCORRECT_STATE(7),
    IN_PROGRESS(8),
    UNKNOWN(-1);

    private final int value;

    V3ErrorStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static V3ErrorStatus valueOf(int value) {
        for (V3ErrorStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
