package unnamed;

import android.os.Message;

import com.cylarex.jabraservice.BtPeer;

/**
 * Takes the body-monitor configuration and data requests of a bound client.
 */
public interface MessageHandler {
    void handleConfigSelectReply(BtPeer peer, Message message);

    void handleConfigSetReply(BtPeer peer, Message message);

    void handleDataSelectReply(BtPeer peer, Message message);
}
