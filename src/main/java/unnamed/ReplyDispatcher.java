package unnamed;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cylarex.jabraservice.BtPeer;

/**
 * Carries bound clients' requests to their headset and the headset's answers back to them.
 */
public interface ReplyDispatcher {
    void dispatchCommand(BtPeer peer, Message message, int retries);

    void dispatchRequest(BtPeer peer, Message message);

    void dispatchQuery(BtPeer peer, Message message);

    void dispatchToClient(BtPeer peer, Messenger replyTo);

    /** Sends a command on behalf of a client that is gone (no reply). */
    void cancelFor(BtPeer peer, Message command);

    void dispatchResponse(BtPeer peer, Packet packet) throws RemoteException;

    void dispatchError(BtPeer peer, Packet packet) throws RemoteException;

    void dispatchEvent(BtPeer peer, Packet packet) throws RemoteException;
}
