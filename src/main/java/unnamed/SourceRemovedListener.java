package unnamed;

import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;

public final class SourceRemovedListener implements SourceRemovedCallback {
    /**
     * The owner argument is accepted but not stored.
     */
    public SourceRemovedListener(ObserverOwner owner) {
    }

    @Override
    public final void run(SourceRemoved sourceRemoved) {
        NativeObserver.m(null, sourceRemoved);
    }
}
