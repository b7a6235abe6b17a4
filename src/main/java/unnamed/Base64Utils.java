package unnamed;

import android.util.Base64;

public abstract class Base64Utils {

    /**
     * Null input returns null instead of an encoded string.
     */
    public static String encodeToBase64(byte[] bytes) {
        if (bytes == null) return null;

        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(bytes, 11);
    }
}
