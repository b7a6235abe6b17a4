// Stand-in for the GAIA client library (not served): a GAIA v3 response packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class ResponsePacket extends V3Packet {
    public ResponsePacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, RESPONSE, command, payload);
    }
}
