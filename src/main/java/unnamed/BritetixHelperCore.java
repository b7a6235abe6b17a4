/*
 * Connects an app to the headset service. doConnect picks a callback handler, checks Bluetooth,
 * binds the service connector and starts a shared connection manager. It then posts either the
 * error or that manager to the listener on the chosen handler. The connector and manager are
 * created lazily on the first successful connect and reused until doClose drops them. Both public
 * methods are synchronized on this object, so a connect and a close cannot overlap.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.britetix.sdk.api.BritetixConnectionManager;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;

/**
 * The SDK's shared core behind BritetixHelper: it opens the service connector and starts one
 * BluetoothBritetixConnectionManager, then hands that manager to every caller of doConnect.
 * Collaborators passed as null are built on the first connect.
 */
public class BritetixHelperCore {
    private BritetixServiceConnector connector;
    private BluetoothBritetixConnectionManager manager;
    private final Handler defaultHandler;

    public BritetixHelperCore(BritetixServiceConnector connector, BluetoothBritetixConnectionManager manager, Handler callbackHandler) {
        this.connector = connector;
        this.manager = manager;
        this.defaultHandler = callbackHandler;
    }

    public synchronized void doConnect(Context context, Listener<BritetixConnectionManager> listener, Handler callbackHandler) {
        // The handler is chosen in this order: the per-call handler, then the constructor's
        // handler, else a new main-looper handler. manager.start and both listener callbacks use
        // the handler chosen here.
        Handler handler = callbackHandler != null ? callbackHandler
                : defaultHandler != null ? defaultHandler : new Handler(Looper.getMainLooper());
        BritetixError error = BritetixServiceConnector.checkPrerequisites(context);
        if (error == BritetixError.NO_ERROR) {
            if (connector == null) {
                connector = new BritetixServiceConnector(context);
            }
            // open returns NO_ERROR at once when the connector is already bound, so repeated
            // connects reuse one binding.
            error = connector.open();
        }
        if (error != BritetixError.NO_ERROR) {
            // error is reassigned above, so it is copied to a final local for the posted lambda to
            // capture.
            final BritetixError reported = error;
            handler.post(() -> listener.onError(reported, null));
            return;
        }
        if (manager == null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            manager = new BluetoothBritetixConnectionManager(connector, new BritetixDeviceFactory(),
                    adapter == null ? null : new BluetoothAdapterWrapper(adapter), new LeAudioProfileListener());
        }
        // start runs on every successful connect, including for a manager built by an earlier call
        // or passed to the constructor.
        manager.start(handler);
        final BluetoothBritetixConnectionManager provided = manager;
        handler.post(() -> listener.onProvided(provided));
    }

    public synchronized void doClose() {
        // When a manager exists, only manager.close is called here, and the connector is closed
        // directly only when no manager was made. Both references are then null, so the next
        // doConnect builds new ones.
        if (manager != null) {
            manager.close();
            manager = null;
        } else if (connector != null) {
            connector.close();
        }
        connector = null;
    }
}
