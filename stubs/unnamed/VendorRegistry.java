// Stand-in for the GAIA client library (not served): the registered vendors. Packets received from
// the headset go to the vendor of their vendor id; vendors start when the link comes up and stop
// when it goes down. getVendorCallbacks is the sender the vendors' plug-ins send through.
package unnamed;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VendorRegistry {
    private final List<Vendor> vendors = new CopyOnWriteArrayList<>();
    private final GaiaSender vendorCallbacks;
    private boolean connected;

    public VendorRegistry(GaiaSender vendorCallbacks) {
        this.vendorCallbacks = vendorCallbacks;
    }

    public GaiaSender getVendorCallbacks() {
        return vendorCallbacks;
    }

    public void register(Vendor vendor) {
        if (vendor != null && !vendors.contains(vendor)) {
            vendors.add(vendor);
            if (connected) {
                vendor.start();
            }
        }
    }

    public void unregister(Vendor vendor) {
        if (vendors.remove(vendor) && vendor.isStarted()) {
            vendor.stop();
        }
    }

    void onConnected() {
        connected = true;
        for (Vendor vendor : vendors) {
            vendor.start();
        }
    }

    void onDisconnected() {
        connected = false;
        for (Vendor vendor : vendors) {
            if (vendor.isStarted()) {
                vendor.stop();
            }
        }
    }

    /** Bytes that don't parse, or of a vendor nobody registered, are dropped. */
    void onReceive(byte[] bytes) {
        V3Packet packet = V3Packet.fromBytes(bytes);
        if (packet == null) {
            return;
        }
        for (Vendor vendor : vendors) {
            if (vendor.getVendorId() == packet.getVendor() && vendor.isStarted()) {
                vendor.handlePacket(packet);
            }
        }
    }

    void clear() {
        onDisconnected();
        vendors.clear();
    }
}
