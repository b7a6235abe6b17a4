package unnamed;

import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.List;

public abstract class BritetixDeviceDetector {

    /**
     * UUID.toString() is lowercase, so each literal is lowercased before comparing. A null array
     * counts as no match.
     */
    private static Boolean hasBritetixUuid(ParcelUuid[] uuids) {
        if (uuids == null) return false;

        for (ParcelUuid uuid : uuids) {
            if ("00670067-D102-11E1-9B23-00025B00A5A5".toLowerCase().equals(uuid.toString())
                    || "A5A5005B-0200-239B-E111-02D167006700".toLowerCase().equals(uuid.toString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks run in this order: a UUID match returns false first, then the address prefix, then a
     * case-insensitive "britetix" in the name.
     */
    public static boolean isBritetixDevice(BluetoothDeviceInfo device) {
        if (device == null) return false;

        // Address prefixes compared against the start of the device address.
        List prefixes = Arrays.asList("00:07:A4", "00:13:17", "00:1D:82", "50:1A:A5", "00:1A:45", "1C:48:F9", "00:16:8F", "00:23:78", "50:C9:71", "30:50:75", "6C:FB:ED", "70:BF:92", "50:C2:75", "50:C2:ED", "08:C8:C2", "74:5C:4B", "00:02:5B", "30:50:07", "FF:00:AB");
        // All prefixes are 8 characters, like "00:07:A4", so only the address start is compared.
        int length = ((String) prefixes.get(0)).length();
        String address = device.getAddress();
        String name = device.getName();
        if (hasBritetixUuid(device.getUUIDs())) return false;

        if (address != null && prefixes.contains(address.substring(0, length))) return true;

        return name != null && name.toLowerCase().contains("britetix");
    }
}
