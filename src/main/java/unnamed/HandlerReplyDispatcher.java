package unnamed;

import android.os.Handler;

import com.britetix.sdk.api.AsyncResult;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.extension.IReplyDispatcher;
import com.britetix.sdk.impl.jni.NativeWrapper;

/**
 * Delivers results and errors to the app's callbacks on the thread of the given handler. A null
 * callback is skipped. A plain NO_ERROR answers a Callback with null, while a Listener only hears
 * of errors that way (its values come later, as events).
 */
public class HandlerReplyDispatcher implements IReplyDispatcher {
    private final Handler handler;

    public HandlerReplyDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public <T> void reply(Callback<T> callback, NativeWrapper.Response<T> result) {
        if (result == null) {
            reply(callback, BritetixError.NOT_AVAILABLE);
        } else {
            reply(callback, result.getError(), result.getValue());
        }
    }

    @Override
    public <T> void reply(Callback<T> callback, BritetixError error) {
        if (callback == null) {
            return;
        }
        if (error != null && error != BritetixError.NO_ERROR) {
            handler.post(() -> callback.onError(error, null));
        } else if (!(callback instanceof Listener)) {
            handler.post(() -> callback.onProvided(null));
        }
    }

    @Override
    public <T> void reply(Callback<T> callback, BritetixError error, T result) {
        if (callback == null) {
            return;
        }
        if (error != null && error != BritetixError.NO_ERROR) {
            handler.post(() -> callback.onError(error, null));
        } else {
            handler.post(() -> callback.onProvided(result));
        }
    }

    @Override
    public <T> void reply(Callback<T> callback, T result) {
        if (callback != null) {
            handler.post(() -> callback.onProvided(result));
        }
    }

    @Override
    public <T> void reply(AsyncResult<T> callback, T result) {
        if (callback != null) {
            handler.post(() -> callback.onProvided(result));
        }
    }

    @Override
    public void reply(Runnable runnable) {
        handler.post(runnable);
    }
}
