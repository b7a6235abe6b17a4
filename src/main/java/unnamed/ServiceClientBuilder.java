/*
 * Builds the API client, and every client it builds is a ServiceClient made from the context,
 * looper, settings and both connection callbacks. The options are cast to the API's option type,
 * so options of another type fail with ClassCastException, while null passes the cast.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ServiceClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    ServiceClientBuilder(byte[] ignored) {
    }

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        com.google.android.gms.common.api.a.d.a_2 apiOptions = (com.google.android.gms.common.api.a.d.a_2) options;
        return new ServiceClient(context, looper, settings, connectionCallbacks, connectionFailedListener, null);
    }
}
