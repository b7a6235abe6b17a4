/*
 * Static logging helpers that prefix each tag with "TRuntime.". They check Log.isLoggable for that
 * tag and level before calling String.format, so nothing is formatted when the level is off.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public abstract class RuntimeLogger {
    // Log tags longer than 23 characters are rejected before API 26.
    private static String truncateTag(String prefix, String tag) {
        String fullTag = prefix + tag;
        // Example: tag "SchedulerWorkerService" gives the 31-character
        // "TRuntime.SchedulerWorkerService", which is cut to "TRuntime.SchedulerWorke".
        if (fullTag.length() > 23) {
            fullTag = fullTag.substring(0, 23);
        }
        return fullTag;
    }

    /**
     * args reaches String.format as a single element. Unlike logDebugArgs, an array passed here is
     * not spread into separate arguments.
     */
    public static void logDebug(String tag, String message, Object args) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(message, args));
        }
    }

    public static void logDebugArgs(String tag, String message, Object... args) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(message, args));
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        String fullTag = buildTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, throwable);
        }
    }

    private static String buildTag(String tag) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? truncateTag("TRuntime.", tag) : "TRuntime." + tag;
    }

    public static void logInfo(String name, String message, Object arg) {
        String tag = buildTag(name);
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(message, arg));
        }
    }

    public static void logWarning(String name, String message, Object arg) {
        String buildTag = buildTag(name);
        if (Log.isLoggable(buildTag, Log.WARN)) {
            Log.w(buildTag, String.format(message, arg));
        }
    }
}
