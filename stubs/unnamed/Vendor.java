// Stand-in for the GAIA client library (not served): a vendor's set of plug-ins, keyed by feature
// id. The VendorRegistry hands it the packets of its vendor id.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Vendor {
    private final int vendorId;
    private final GaiaSender sender;
    private final Map<Integer, V3Plugin> plugins = new ConcurrentHashMap<>();
    private boolean started;

    protected Vendor(int vendorId, GaiaSender sender) {
        this.vendorId = vendorId;
        this.sender = sender;
    }

    public int getVendorId() {
        return vendorId;
    }

    protected GaiaSender getSender() {
        return sender;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        onStarted();
    }

    public void stop() {
        started = false;
        onStopped();
    }

    protected void addPlugin(V3Plugin plugin) {
        plugins.put(plugin.getFeature(), plugin);
    }

    protected V3Plugin getPlugin(int feature) {
        return plugins.get(feature);
    }

    public void stopAll() {
        for (V3Plugin plugin : plugins.values()) {
            plugin.stop();
        }
    }

    public void removeAll() {
        plugins.clear();
    }

    /** A packet of a feature with a running plug-in goes to it; any other to onUnhandledPacket. */
    public void handlePacket(GaiaPacket packet) {
        V3Plugin plugin = plugins.get(packet.getFeature());
        if (plugin != null && plugin.isStarted()) {
            plugin.onReceiveGaiaPacket(packet);
        } else {
            onUnhandledPacket(packet);
        }
    }

    protected void onUnhandledPacket(GaiaPacket packet) {
    }

    protected abstract void onStarted();

    protected abstract void onStopped();

    protected abstract void onNotSupported();
}
