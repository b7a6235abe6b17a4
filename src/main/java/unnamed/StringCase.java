/*
 * Static helpers that change the case of a string's leading characters or of the whole string.
 * Each has an ASCII mode that touches only A–Z and a Unicode mode that uses Character rules and
 * Locale.ROOT. toSnakeCase combines the others.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

public abstract class StringCase {
    /**
     * In ASCII mode only 'A' through 'Z' count as uppercase; '[' is the character just after 'Z'.
     */
    private static final boolean isUpperAt(String str, int index, boolean ascii) {
        char c = str.charAt(index);
        if (ascii) {
            return 'A' <= c && c < '[';
        }
        return Character.isUpperCase(c);
    }

    private static final String toLowerCaseMode(String str, boolean ascii) {
        if (ascii) {
            return toAsciiLowerCase(str);
        }
        return str.toLowerCase(Locale.ROOT);
    }

    /**
     * Characters outside A–Z, including non-ASCII letters, are copied unchanged.
     */
    public static final String toAsciiLowerCase(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if ('A' <= c && c < '[') {
                c = Character.toLowerCase(c);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Lowercases the first character only when it is A–Z; empty strings and all other first
     * characters return the same instance.
     */
    public static final String decapitalize(String str) {
        if (str.length() == 0) {
            return str;
        }
        char c = str.charAt(0);
        if ((c < 'A') || (c >= '[')) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Character.toLowerCase(c));
        String substring = str.substring(1);
        sb.append(substring);
        return sb.toString();
    }

    /**
     * Mirror of decapitalize for a–z; '{' is the character just after 'z'.
     */
    public static final String capitalize(String str) {
        if (str.length() == 0) {
            return str;
        }
        char c = str.charAt(0);
        if ((c < 'a') || (c >= '{')) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Character.toUpperCase(c));
        String substring = str.substring(1);
        sb.append(substring);
        return sb.toString();
    }

    /**
     * Inserts no separators; it lowercases a leading uppercase run. For example, "URLParser"
     * becomes "urlParser", "ABC" becomes "abc", "Abc" becomes "abc", and "abc" is returned as is.
     */
    public static final String toSnakeCase(String str, boolean ascii) {
        Integer n;
        if (str.length() == 0) {
            return str;
        }
        if (!isUpperAt(str, 0, ascii)) {
            return str;
        }
        if ((str.length() != 1) && isUpperAt(str, 1, ascii)) {
            // find the first index that is not upper case
            Iterator iterator = Strings.indices(str).iterator();
            do {
                if (!iterator.hasNext()) {
                    n = null;
                    break;
                }
                n = (Integer) iterator.next();
            } while (isUpperAt(str, n.intValue(), ascii));
            if (n != null) {
                int n2 = n.intValue();
                // The last uppercase letter before index n starts the next word and keeps its
                // case: for "URLParser" n is 4, so "URL" is lowered and "Parser" is kept.
                String string = str.substring(0, n2 - 1);
                StringBuilder sb = new StringBuilder();
                sb.append(toLowerCaseMode(string, ascii));
                String substring = str.substring(n2 - 1);
                sb.append(substring);
                return sb.toString();
            }
            // Every character is uppercase, so the whole string is lowered.
            return toLowerCaseMode(str, ascii);
        }
        if (ascii) {
            return decapitalize(str);
        }
        return str.length() > 0 ? Character.toLowerCase(str.charAt(0)) + str.substring(1) : str;
    }
}
