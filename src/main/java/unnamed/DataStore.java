package unnamed;

/**
 * Per-service state of firmware-update mode.
 */
public interface DataStore extends FirmwareHandler {
}
