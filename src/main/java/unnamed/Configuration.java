package unnamed;

/**
 * The headset service's settings: the GAIA vendor it talks to, its timeouts and how often it
 * retries a link the user did not close.
 */
public class Configuration implements HeadsetController {
    public final int gaiaVendor = 0x000A;
    public final long protocolTimeoutMs = 5000L;
    public final long batteryPollMs = 600000L;
    public final long lowBatteryPollMs = 60000L;
    public final int maxReconnects = 3;

    private int reconnectsLeft = maxReconnects;

    /** A connect or disconnect asked for by a client starts with a full set of retries. */
    @Override
    public void prepare() {
        reconnectsLeft = maxReconnects;
    }

    /** True while another automatic reconnect may be tried; counts it. */
    public boolean takeReconnect() {
        if (reconnectsLeft <= 0) {
            return false;
        }
        reconnectsLeft--;
        return true;
    }
}
