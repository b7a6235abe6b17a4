/*
 * Source that keeps the given iterable and an execution context created from the environment at
 * construction.
 */
package unnamed;

public final class IterableSource2 implements Source {
    private final ExecutionContext context;
    private final Iterable items;

    public IterableSource2(Environment environment, Iterable items) {
        this.items = items;
        this.context = environment.createContext();
    }
}
