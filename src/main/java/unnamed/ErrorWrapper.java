/*
 * Carries one error from one of three sources: a plain error code, a V3ErrorStatus response, or an
 * upgrade error. Each constructor sets the matching error code and leaves the other two details
 * null. Callers should check getErrorCode before reading a detail getter.
 */
package unnamed;

import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3ErrorStatus;

public class ErrorWrapper {
    private final ErrorCode errorCode;
    private final UpgradeError upgradeError;
    private final V3ErrorStatus response;

    public ErrorWrapper(ErrorCode errorCode) {
        this.errorCode = errorCode;
        this.upgradeError=null;
        this.response=null;
    }

    public ErrorWrapper(V3ErrorStatus response) {
        this.errorCode = ErrorCode.GAIA_RESPONSE_ERROR;
        this.upgradeError=null;
        this.response=response;
    }

    public ErrorWrapper(UpgradeError upgradeError) {
        this.errorCode = ErrorCode.UPGRADE_PROCESS_ERROR;
        this.upgradeError=upgradeError;
        this.response=null;
    }

    public UpgradeError getUpgradeError() {
        return upgradeError;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public V3ErrorStatus getResponse() {
        return response;
    }
}
