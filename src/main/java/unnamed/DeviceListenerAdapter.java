package unnamed;

import android.os.Bundle;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;

/**
 * Passes what the native wrapper reports to the app's listener through the device's reply
 * dispatcher, so it arrives on the app's callback thread.
 */
class DeviceListenerAdapter<T> implements Listener<T> {
    final AbstractBritetixDevice owner;
    final Listener<T> delegate;

    DeviceListenerAdapter(AbstractBritetixDevice owner, Listener<T> delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onError(BritetixError error, Bundle info) {
        owner.replyDispatcher.reply(delegate, error);
    }

    @Override
    public void onProvided(T value) {
        owner.replyDispatcher.reply(delegate, value);
    }
}
