package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cylarex.jabraservice.BtPeer;

/**
 * Reads a GNP headset's status (GNP_STATUS_CMD, 18) once a minute while its link is up; the
 * answer comes back through the service's GNP response path.
 */
public class GnpPoller {
    private static final long PERIOD_MS = 60000L;
    private final BtPeer peer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (peer.getConnectionState() != 3 || peer.getDeviceType() != BtPeer.DeviceType.GNP) {
                return;
            }
            peer.serviceRwRequests(new BtPeer.ReadWriteRequest(Packet.create((byte) 18, (byte) 0x00, (byte) 0x01, (byte) 6)));
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public GnpPoller(BtPeer peer) {
        this.peer = peer;
    }

    public void start() {
        handler.removeCallbacks(poll);
        handler.post(poll);
    }
}
