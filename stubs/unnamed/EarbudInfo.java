// Stand-in for the GAIA client library (not served): earbud information keys.
package unnamed;

public enum EarbudInfo {
    SECONDARY_SERIAL_NUMBER
}
