/*
 * Lets callers add and remove callbacks for trim-memory events.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(TrimMemoryCallback listener);

    void removeOnTrimMemoryListener(TrimMemoryCallback listener);
}
