// Stand-in for the GAIA client library (not served): outcome of a Bluetooth discovery.
package unnamed;

public enum BluetoothStatus {
    IN_PROGRESS,
    NO_BLUETOOTH,
    DISCOVERY_FAILED
}
