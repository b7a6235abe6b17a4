package unnamed;

import android.location.Location;
import android.os.RemoteException;

import java.util.Objects;

/**
 * A location listener that forwards location updates to a delegate.
 * Remote errors during delegation are reported but not propagated.
 */
final class LocationRelay implements LocationApi.LocationListener {

    /** Receiver of the forwarded location updates. */
    final LocationUpdateListener delegate;

    /**
     * Creates a relay with the specified delegate listener.
     *
     * @param client Owning client; only checked for null
     * @param listener The delegate that receives forwarded location updates
     */
    LocationRelay(LocationClient client, LocationUpdateListener listener) {
        super();
        this.delegate = listener;
        // Checked after the delegate is stored; a null client throws NullPointerException, and the
        // client is never kept.
        Objects.requireNonNull(client);
    }

    /**
     * Forwards a location update to the delegate, reporting remote errors.
     *
     * @param location The new location fix
     */
    @Override
    public final void onLocationChanged(Location location) {
        try {
            this.delegate.onLocationUpdated(location);
        } catch (RemoteException e) {
            // A RemoteException is reported and swallowed, so the caller of onLocationChanged
            // never sees the delegate's failure.
            ErrorReporter.report(e);
        }
    }
}
