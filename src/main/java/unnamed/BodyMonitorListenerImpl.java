package unnamed;

import android.content.Context;
import android.os.Handler;

import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;

import java.lang.ref.WeakReference;

/**
 * A connected headset's news goes out when it is updated; a change of connection that leaves
 * it unconnected goes out on the state change.
 */
public class BodyMonitorListenerImpl implements BodyMonitorListener {
    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private BoundClientHandler clients;
    private ReplyDispatcher dispatcher;
    private Handler handler;

    public void attach(Context context, BoundClientHandler clients, ReplyDispatcher dispatcher, Handler handler) {
        this.contextRef = new WeakReference<>(context);
        this.clients = clients;
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    /** A client that starts watching a headset hears its state at once. */
    @Override
    public void watch(BtPeer peer) {
        if (clients != null) {
            clients.notifyUnsolicited(peer);
        }
    }

    @Override
    public void onUpdated(BtPeer peer) {
        if (clients != null && peer.getConnectionState() == 3) {
            clients.notifyUnsolicited(peer);
        }
    }

    @Override
    public void onStateChanged(BtPeer peer) {
        if (clients != null && peer.getConnectionState() != 3 && peer.consumeConnectChange()) {
            clients.notifyUnsolicited(peer);
        }
    }

    @Override
    public void onDisconnected(BtPeer peer) {
        peer.getTransport().cancelConnection();
    }
}
