package unnamed;

import android.util.Log;

/**
 * Reports an SDK set-up error that leaves the caller not working.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("BritetixSDK", message);
    }
}
