/*
 * Pairs each commit action with an integer code; CONFIRM and INTERACTIVE_COMMIT both use code 0.
 */
package unnamed;

public enum CommitAction {
    CANCEL(255),
    ABORT(1),
    CONFIRM(0),
    INTERACTIVE_COMMIT(0),
    SILENT_COMMIT(2);

    private final int code;

    CommitAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
