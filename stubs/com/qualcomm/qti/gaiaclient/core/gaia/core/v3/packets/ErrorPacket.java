// Stand-in for the GAIA client library (not served): a GAIA v3 error packet; its first payload
// byte is the error status.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class ErrorPacket extends V3Packet {
    public ErrorPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, ERROR, command, payload);
    }

    public V3ErrorStatus getV3ErrorStatus() {
        return getPayload().length > 0 ? V3ErrorStatus.valueOf(getPayload()[0] & 0xFF) : null;
    }

    public V3ErrorStatus getErrorStatus() {
        return getV3ErrorStatus();
    }

    public V3ErrorStatus getError() {
        return getV3ErrorStatus();
    }

    public V3ErrorStatus getInfo() {
        return getV3ErrorStatus();
    }

    public V3ErrorStatus getDetails() {
        return getV3ErrorStatus();
    }
}
