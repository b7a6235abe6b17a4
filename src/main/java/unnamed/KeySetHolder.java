/*
 * kib implementation whose b() always returns lib.a and whose toString prints the source followed
 * by the key set of its N0() map.
 */
package unnamed;

public final class KeySetHolder implements kib {

    private final en6 source;

    public KeySetHolder(en6 source) {
        this.source = source;
    }

    @Override
    public lib b() {
        lib specialized = lib.a;
        return specialized;
    }

    @Override
    public String toString() {
        return source + ": " + source.N0().keySet();
    }
}
