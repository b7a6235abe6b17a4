/*
 * Maps keys to sizes and values by resolving each key to an index in the wrapped Source and
 * reading at that index.
 */
package unnamed;

public final class SourceAdapter extends AbstractMapper {
    private final Source source;

    public SourceAdapter(Source source) {
        this.source = source;
    }

    @Override
    public int sizeFor(Key key) {
        Source source = this.source;
        // The key is resolved again on each call; no index is cached between sizeFor and valueFor.
        return source.sizeOf(source.indexOf(key));
    }

    @Override
    public Value valueFor(Key key) {
        Source source = this.source;
        return source.valueAt(source.indexOf(key));
    }
}
