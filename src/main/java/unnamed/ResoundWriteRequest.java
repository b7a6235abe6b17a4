/*
 * Handles a client write request by taking a byte array from the message's data bundle, setting it
 * as the payload of a new packet and delivering that packet as the reply over the given
 * connection.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

class ResoundWriteRequest extends ClientWriteRequestHandler {
    public ResoundWriteRequest(int i, byte b, byte b2) {
        super(i, b, b2);
    }

    @Override
    public void handleRequest(com.cylarex.jabraservice.c connection, Message message) {
        byte[] byteArray = message.getData().getByteArray("com.cylarex.jabraservice.resounddata");
        // A missing array is logged when debug output is enabled and replaced with an empty one,
        // so a reply is still sent.
        if (byteArray == null) {
            if (DebugFlags.enabled) {
                Log.d("AbstractClientWriteRequ", "no data passed in Resound write request");
            }
            byteArray = new byte[0];
        }
        // Packet size is the payload length plus 6: 10 data bytes give 16, and an empty payload
        // gives 6.
        Packet buildPacket = buildPacket(byteArray.length + 6);
        buildPacket.setPayload(byteArray);
        deliverReply(connection, message, buildPacket);
    }
}
