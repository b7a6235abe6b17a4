package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * Firmware-update mode: while a headset is in it, the service keeps its battery polling off it.
 */
public class DataStoreImpl implements DataStore {
    private final Configuration configuration;
    private boolean enabled;

    public DataStoreImpl(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void apply(BtPeer peer) {
        if (peer != null) {
            peer.setFwuActive(enabled);
        }
    }
}
