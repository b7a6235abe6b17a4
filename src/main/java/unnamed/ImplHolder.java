/*
 * Exposes a shared Default that starts as a DefaultImpl built with null; volatile makes each read
 * see the latest assigned instance.
 */
package unnamed;

public abstract class ImplHolder {
    private static final Default emptyImpl = new DefaultImpl(null);
    private static volatile Default current = emptyImpl;

    public static Default getCurrent() {
        return current;
    }
}
