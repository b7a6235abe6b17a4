/*
 * Builds the SDK's resource and image folder paths under the app's files directory and renders
 * byte arrays as spaced hex for logging.
 */
package unnamed;

import android.content.Context;

/**
 * Storage paths of the SDK and a hex form of packets for the log.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getResourcePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/BritetixSDK/resources";
    }

    public static String getImagePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/BritetixSDK/images";
    }

    public static String format(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Each byte becomes two uppercase hex digits and a space, e.g. {0x0A, -1} gives "0A
            // FF" once the trailing space is trimmed; an empty array gives "".
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }
}
