// Stand-in for the GAIA client library (not served): a GAIA v3 command packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class CommandPacket extends V3Packet {
    public CommandPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, COMMAND, command, payload);
    }
}
