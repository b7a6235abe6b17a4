// Stand-in for the GAIA client library (not served): drops the link to the headset.
package unnamed;

import android.content.Context;

public class DisconnectRequest extends BaseRequest {
    public DisconnectRequest() {
        super(null);
    }

    @Override
    public void run(Context context) {
        GaiaProvider.INSTANCE.getTransport().disconnect();
        onComplete(null);
    }
}
