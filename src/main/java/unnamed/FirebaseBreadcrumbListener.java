/*
 * Receives Firebase Analytics events as a name plus a Bundle. Once a() has registered a breadcrumb
 * logger, each event is forwarded as a JSON string prefixed with "$A$:". Events that arrive before
 * registration are dropped.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseBreadcrumbListener implements xc, vj0 {
    private uj0 breadcrumbLogger;

    private static String toJson(String name, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    @Override
    public void a(uj0 logger) {
        this.breadcrumbLogger = logger;
        a27.f().b("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void b(String name, Bundle params) {
        uj0 logger = this.breadcrumbLogger;
        if (logger != null) {
            try {
                // Example payload: $A$:{"name":"open","parameters":{"id":3}}. If serialization
                // fails, only a warning is logged.
                logger.a("$A$:" + toJson(name, params));
            } catch (JSONException e) {
                a27.f().k("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
