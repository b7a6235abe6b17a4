/*
 * Binder interface for a location callback; each call may throw RemoteException across processes.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationUpdateListener extends IInterface {
    void onLocationUpdated(Location location) throws RemoteException;
}
