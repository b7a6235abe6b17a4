// Stand-in for the GAIA client library (not served): device information keys.
package unnamed;

public enum DeviceInfo {
    APPLICATION_VERSION, SERIAL_NUMBER, VARIANT_NAME
}
