/*
 * Looks up an Android system service by name through the application context.
 */
package unnamed;

public abstract class SystemServices {

    public static final Object getSystemService(String name) {
        // Fails with NullPointerException on a null name before any lookup.
        name.getClass();
        // The application context from AppContext is used, so the caller needs no Context of its
        // own.
        Object service = AppContext.get().getSystemService(name);
        return service;
    }
}
