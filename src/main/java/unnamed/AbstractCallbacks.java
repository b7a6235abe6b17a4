/*
 * Abstract base for Callback2, built only through the marker-taking constructor.
 */
package unnamed;

public abstract class AbstractCallbacks implements Callbacks.Callback2 {
    private AbstractCallbacks() {
    }

    public /* synthetic */ AbstractCallbacks(ak2 marker) {
        this();
    }
}
