/*
 * Exposes a Scanner's device list as an observable value. On becoming active it publishes the
 * current devices and registers a listener that republishes each change; on becoming inactive it
 * calls release on the scanner.
 */
package unnamed;

import java.util.List;

public final class ListSourceLiveData extends ObservableValue {

    private final Scanner source;

    private final Scanner.Listener listener;

    public ListSourceLiveData(Scanner source) {
        super();
        this.source = source;
        listener = new Scanner.Listener() {
            @Override
            public void onDevicesChanged(List devices) {
                setValue(devices);
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        setValue(source.getDevices());
        source.addListener(listener);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        source.release();
    }
}
