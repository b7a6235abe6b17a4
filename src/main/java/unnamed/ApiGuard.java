package unnamed;

import android.util.Log;

/**
 * Reports a misuse of the SDK's API; the caller stops right after.
 */
public final class ApiGuard {
    private ApiGuard() {
    }

    public static void fail(String message) {
        Log.e("BritetixSDK", message);
    }
}
