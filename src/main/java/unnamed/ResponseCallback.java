/*
 * Callback that receives either an IOException or a Response for a request.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(Request request, IOException exception);

    void onResponse(Request request, Response response);
}
