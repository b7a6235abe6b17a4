/*
 * Callback that receives either a remote config update or a FirebaseRemoteConfigException.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface RemoteConfigCallback {
     void onSuccess(RemoteConfigUpdate config);
     void onFailure(FirebaseRemoteConfigException exception);
}
