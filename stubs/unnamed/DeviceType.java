// Stand-in for the GAIA client library (not served): the Bluetooth type of a found device.
package unnamed;

public enum DeviceType {
    UNKNOWN,
    CLASSIC,
    LOW_ENERGY,
    DUAL
}
