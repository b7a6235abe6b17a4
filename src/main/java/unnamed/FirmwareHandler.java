package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * Switches firmware-update mode for a headset.
 */
public interface FirmwareHandler {
    void setEnabled(boolean enabled);

    void apply(BtPeer peer);
}
