/*
 * Contract for a scanner with start, pause, stop, reset and release calls, a device list, a filter
 * and change listeners.
 */
package unnamed;

import java.util.List;

public interface Scanner {

    public interface Listener2 {
        void onDevicesChanged(List devices);
    }

    void addListener(Listener2 listener);

    List getDevices();

    Listener2 getListener();

    boolean isScanning();

    void pause();

    void release();

    void reset();

    void setFilter(PlaybackFilter playbackFilter);

    void start();

    void stop();
}
