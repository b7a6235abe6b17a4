// Stand-in for the GAIA client library (not served): outcome of a connection request.
package unnamed;

public enum Status {
    SUCCESS,
    ALREADY_CONNECTED,
    IN_PROGRESS,
    DEVICE_NOT_FOUND,
    NO_BLUETOOTH,
    CONNECTION_FAILED
}
