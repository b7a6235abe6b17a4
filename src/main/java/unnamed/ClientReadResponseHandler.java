/*
 * Sends the result of a client-generated read command back to the client that asked for it. The
 * normal and NAK callbacks do the same thing: they pass the packet's bytes to sendResponse, but
 * only when request.d is non-null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

class ClientReadResponseHandler extends k3 {

    public ClientReadResponseHandler(int messageId, int messageType) {
        super(messageId, messageType);
    }

    /**
     * Builds a reply Message from d() and sends the packet bytes in a Bundle under the
     * client_owned key. If the client has gone away, the RemoteException is swallowed so the rest
     * of the read/write list is still processed.
     */
    private void sendResponse(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e request, po4 packet) {
        Message responseMessage = com.cylarex.jabraservice.c.f(d());
        try {
            Bundle bundle = new Bundle();
            bundle.putByteArray("com.cylarex.jabraservice.client_owned", packet.n());
            com.cylarex.jabraservice.c.c(request.d, responseMessage, bundle, btPeer);
        } catch (RemoteException e) {
            if (am0.a) {
                Log.w("ClientReadResponseHandl", "handleResponse - client is gone, continuing to process RW list");
            }
        }
    }

    @Override
    public void b(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e request, po4 packet) {
        if (request.d != null) {
            if (am0.a) {
                Log.d("ClientReadResponseHandl", "MSG_CLIENT_GENERATED_GNP_READ_COMMAND response");
            }
            sendResponse(btPeer, request, packet);
        }
    }

    @Override
    public void c(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e request, po4 packet) {
        if (request.d != null) {
            if (am0.a) {
                Log.d("ClientReadResponseHandl", "MSG_CLIENT_GENERATED_GNP_READ_COMMAND NAK response");
            }
            sendResponse(btPeer, request, packet);
        }
    }
}
