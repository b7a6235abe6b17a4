// Stand-in for the GAIA client library (not served): state of the link to the headset.
package com.qualcomm.qti.gaiaclient.core.data;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
