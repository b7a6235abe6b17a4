/*
 * Holds a fixed pair of a wp0 delegate and an s42 context; getCoroutineContext for j52 returns
 * that context unchanged.
 */
package unnamed;

public final class ContextScope implements j52 {
    private final wp0 delegate;
    private final s42 context;

    public ContextScope(wp0 delegate, s42 context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public s42 getCoroutineContext() {
        return this.context;
    }

    public final wp0 getDelegate() {
        return this.delegate;
    }
}
