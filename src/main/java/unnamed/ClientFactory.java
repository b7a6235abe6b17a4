/*
 * Builds the API client for a Play services Api: buildClient casts the options and returns a new
 * ConnectionImpl carrying the context, looper, request and both callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    ClientFactory(byte[] unused) {
    }

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ConnectionRequest connectionRequest, Object options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException for options of any other type, and the cast value is
        // not passed on.
        options = (com.google.android.gms.common.api.a.d.a_2) options;
        return new ConnectionImpl(context, looper, connectionRequest, connectionCallbacks, connectionFailedListener, null);
    }
}
