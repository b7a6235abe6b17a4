package unnamed;

/**
 * Receives the client id another package answers with.
 */
public interface IdCallback {
    void onId(int id);
}
