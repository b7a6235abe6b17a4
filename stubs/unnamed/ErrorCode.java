// Stand-in for the GAIA client library (not served): why a firmware upgrade failed.
package unnamed;

public enum ErrorCode {
    GAIA_INITIALISATION_ERROR,
    GAIA_RESPONSE_ERROR,
    UPGRADE_PROCESS_ERROR,
    DISCONNECTED
}
