/*
 * Returns the first index from start up to end whose char is neither accepted by dz0.c nor a tab,
 * or end if every char in that range is skipped.
 */
package unnamed;

public abstract class WhitespaceScanner {

    public static final int skipWhitespace(jy0 text, int start, int end) {
        int it = start;
        while (it < end && ((dz0.c(text.charAt(it))) || (text.charAt(it) == '\t'))) {
            it++;
        }
        return it;
    }
}
