/*
 * Adapts a Mapbox source-removed callback by passing each SourceRemoved event, together with the
 * stored owner, to a static NativeObserver method.
 */
package unnamed;

import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;

public final class SourceRemovedListener implements SourceRemovedCallback {
    /**
     * The owner argument is stored and receives source-removed events.
     */
    private final ObserverOwner owner;

    public SourceRemovedListener(ObserverOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run(SourceRemoved sourceRemoved) {
        // Each event is forwarded as it arrives, with no filtering or buffering in this class.
        NativeObserver.m(owner, sourceRemoved);
    }
}
