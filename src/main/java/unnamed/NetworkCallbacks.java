/*
 * Registers the given callback to follow the system's default network through the supplied
 * ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkCallbacks {

    public static final void registerDefaultCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback networkCallback) {
        manager.registerDefaultNetworkCallback(networkCallback);
    }
}
