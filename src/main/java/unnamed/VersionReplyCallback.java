package unnamed;

import android.os.Bundle;
import android.os.Message;

/**
 * Answers a client's firmware version request (716) with what the firmware server knows:
 * result 0 with the firmware info and the check's outcome, -6 when the server could not tell.
 */
public class VersionReplyCallback implements FirmwareUpdateManager.RefreshCallback {
    private final ReplySender replySender;
    private final String otaFile;
    private final Message request;

    public VersionReplyCallback(ReplySender replySender, String otaFile, Message request) {
        this.replySender = replySender;
        this.otaFile = otaFile;
        this.request = request;
    }

    @Override
    public void onResult(FirmwareUpdateManager.UpdateResult r) {
        if (r.code == FirmwareUpdateManager.UpdateResult.ResultCode.ERROR
                || r.code == FirmwareUpdateManager.UpdateResult.ResultCode.ERROR_URL_DOES_NOT_EXIST
                || r.info == null) {
            replySender.sendResult(request, -6);
            return;
        }
        Bundle data = new Bundle();
        data.putSerializable("com.cylarex.jabraservice.dfu_firmware_info", r.info.firmwareInfo);
        data.putString("com.cylarex.jabraservice.fwr", otaFile);
        data.putString("com.cylarex.jabraservice.fw_check_result", r.code.name());
        replySender.sendReply(request, data, 0);
    }
}
