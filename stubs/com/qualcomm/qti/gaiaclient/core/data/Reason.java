// Stand-in for the GAIA client library (not served): why a request or packet failed.
package com.qualcomm.qti.gaiaclient.core.data;

import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3ErrorStatus;

public enum Reason {
    UNKNOWN,
    NOT_SUPPORTED,
    NOT_CONNECTED,
    NO_RESPONSE,
    SENDING_FAILED,
    MALFORMED_REQUEST,
    INCORRECT_STATE,
    IN_PROGRESS;

    /** Maps a v3 error status; a null or unknown status gives UNKNOWN. */
    public static Reason valueOf(V3ErrorStatus status) {
        if (status == null) {
            return UNKNOWN;
        }
        switch (status) {
            case FEATURE_NOT_SUPPORTED:
            case COMMAND_NOT_SUPPORTED:
                return NOT_SUPPORTED;
            case INVALID_PARAMETER:
                return MALFORMED_REQUEST;
            case INCORRECT_STATE:
                return INCORRECT_STATE;
            case IN_PROGRESS:
                return IN_PROGRESS;
            default:
                return UNKNOWN;
        }
    }

    public static Reason from(V3ErrorStatus status) {
        return valueOf(status);
    }

    public static Reason fromInfo(V3ErrorStatus status) {
        return valueOf(status);
    }

    public static Reason fromErrorStatus(V3ErrorStatus status) {
        return valueOf(status);
    }

    public static Reason fromErrorDetail(V3ErrorStatus status) {
        return valueOf(status);
    }
}
