// Stand-in for the GAIA client library (not served): runs requests at once on the calling thread.
// The other names the code uses for it (execute/send/route/a, get/instance/e/getRequestManager) all land
// here.
package unnamed;

import android.content.Context;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager get() {
        return INSTANCE;
    }

    public static RequestManager instance() {
        return INSTANCE;
    }

    public static RequestManager e() {
        return INSTANCE;
    }

    public static RequestManager getRequestManager() {
        return INSTANCE;
    }

    public void execute(Context context, BaseRequest request) {
        if (request != null) {
            request.run(context);
        }
    }

    public void send(Context context, BaseRequest request) {
        execute(context, request);
    }

    public void route(Context context, BaseRequest request) {
        execute(context, request);
    }

    public void a(Context context, BaseRequest request) {
        execute(context, request);
    }
}
