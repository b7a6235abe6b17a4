// Stand-in for the GAIA client library (not served): connects the headset at an address through
// the stand-in transport (GaiaHeadsetStandIn).
package unnamed;

import android.content.Context;

public class ConnectRequest extends BaseRequest {
    private final String address;

    public ConnectRequest(String address, RequestListener<Void, Void, Status> listener) {
        super(listener);
        this.address = address;
    }

    @Override
    public void run(Context context) {
        Status status = GaiaProvider.INSTANCE.getTransport().connect(address);
        if (status == Status.SUCCESS) {
            onComplete(null);
        } else {
            onError(status);
        }
    }
}
