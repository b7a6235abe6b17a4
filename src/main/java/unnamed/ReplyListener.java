/*
 * Forwards listener callbacks to the owner's replyDispatcher together with the delegate.
 * onProvided(Object) casts the result to Boolean, so a result of any other type throws
 * ClassCastException before anything is forwarded.
 */
package unnamed;

import android.os.Bundle;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;

class ReplyListener implements Listener {
    ReplyListener(AbstractBritetixDevice owner, Listener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onError(BritetixError error, Bundle extras) {
        owner.replyDispatcher.reply((Listener<?>) delegate, error);
    }

    @Override
    public void onProvided(Object result) {
        Boolean success = (Boolean) result;
        onProvided(success);
    }

    public void onProvided(Boolean success) {
        owner.replyDispatcher.reply(delegate, success);
    }

    final AbstractBritetixDevice owner;
    final Listener delegate;
}
