package unnamed;

import android.os.Bundle;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.spatialsound.ISpatialSound;
import com.britetix.sdk.impl.SpatialSoundConfiguration;

/**
 * The native side only says that spatial sound changed; the app's listener gets the new
 * configuration, read from the device.
 */
class SpatialSoundListenerAdapter implements Listener<ISpatialSound.ChangeEvent> {
    final AbstractBritetixDevice owner;
    final Listener<SpatialSoundConfiguration> delegate;

    SpatialSoundListenerAdapter(AbstractBritetixDevice owner, Listener<SpatialSoundConfiguration> delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onError(BritetixError error, Bundle info) {
        owner.replyDispatcher.reply(delegate, error);
    }

    @Override
    public void onProvided(ISpatialSound.ChangeEvent event) {
        owner.replyDispatcher.reply(delegate, owner.getNativeWrapper().getSpatialSoundConfiguration());
    }
}
