// Stand-in for the GAIA client library (not served): builds a v3 command packet.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket;

public final class PacketBuilder {
    private PacketBuilder() {
    }

    public static CommandPacket build(int vendor, int feature, int command, byte[] payload) {
        return new CommandPacket(vendor, feature, command, payload);
    }
}
