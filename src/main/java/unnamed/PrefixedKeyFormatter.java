/*
 * Turns an object into a key by prefixing its string form with the prefix and an underscore. It
 * returns null and logs when that string is empty.
 */
package unnamed;

/**
 * Generate keyed value.
 *
 */
public final class PrefixedKeyFormatter implements KeyFormatter {
    private final String prefix;

    public PrefixedKeyFormatter(String prefix) {
        this.prefix = prefix + "_";
    }

    private boolean isValidKey(String key) {
        if (key == null || key.length() == 0) {
            // Key is null or 0 length.
            return false;
        }

        // Steps by code point so a surrogate pair is checked as one character; for example "ab_1"
        // fails at the underscore.
        for (int i = 0, length = key.length(); i < length; i += Character.charCount(key.codePointAt(i))) {
            if (!Character.isLetterOrDigit(key.codePointAt(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String format(Object obj) {
        String key =  obj.toString();
        if (isValidKey(key)) {
            return prefix + obj;
        }
        LogUtil.log("Invalid key: ", key);
        return null;
    }
}
