/*
 * Forwards the response to a client-generated write command back to the client that asked for it.
 * ACK and NAK responses take the same path: an optional debug log, then a reply Message whose
 * Bundle holds the raw packet bytes, sent to the request's replyTo.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.cylarex.jabraservice.BtPeer;

class ClientWriteResponseHandler extends HeadsetCommand {

    /**
     * The base class takes both values; getReplyWhat supplies the what code of the reply.
     */
    public ClientWriteResponseHandler(int what, int replyExpected) {
        super(what, replyExpected);
    }

    private void sendWriteResponse(BtPeer peer, BtPeer.ReadWriteRequest request, Packet response)
            throws RemoteException {

        // The reply's what comes from getReplyWhat(), not from the request.
        Message reply = ServiceMessages.obtain(getReplyWhat());

        Bundle bundle = new Bundle();
        // The client reads the whole packet under this key and must parse the bytes itself.
        bundle.putByteArray("com.cylarex.jabraservice.client_owned", response.toBytes());

        ServiceMessages.send(request.replyTo, reply, bundle, peer);
    }

    @Override
    public void onNakResponse(BtPeer peer, BtPeer.ReadWriteRequest request, Packet packet)
            throws RemoteException {

        if(DebugFlags.enabled) {
            Log.d("ClientWriteResponseHand", "MSG_CLIENT_GENERATED_GNP_WRITE_COMMAND NAK response");
        }
        // A NAK is not turned into an error; the client gets the NAK packet and has to tell it
        // apart.
        sendWriteResponse(peer, request, packet);
    }

    @Override
    protected void onAckResponse(BtPeer peer, BtPeer.ReadWriteRequest request, Packet response, int what)
            throws RemoteException {

        if(DebugFlags.enabled) {
            Log.d("ClientWriteResponseHand", "MSG_CLIENT_GENERATED_GNP_WRITE_COMMAND response");
        }

        // The what argument is not used; the reply code always comes from getReplyWhat().
        sendWriteResponse(peer, request, response);
    }
}
