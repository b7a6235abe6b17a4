// Stand-in for the GAIA client library (not served): a request the RequestManager runs; it reports
// through its listener, which may be null.
package unnamed;

import android.content.Context;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequest {
    private final RequestListener listener;

    protected BaseRequest(RequestListener listener) {
        this.listener = listener;
    }

    public abstract void run(Context context);

    protected void onEnd() {
    }

    protected void onComplete(Object result) {
        if (listener != null) {
            listener.onComplete(result);
        }
        onEnd();
    }

    protected void onProgress(Object progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    protected void onError(Object error) {
        if (listener != null) {
            listener.onError(error);
        }
        onEnd();
    }
}
