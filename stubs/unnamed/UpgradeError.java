// Stand-in for the GAIA client library (not served): an error code the upgrade protocol reported.
package unnamed;

public class UpgradeError {
    private final int code;

    public UpgradeError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return "upgrade error " + code;
    }
}
