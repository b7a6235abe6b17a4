/*
 * Starts a forced firmware upload of a client-supplied file to a connected headset and reports
 * back to that client with message 715. handleFile checks the file and the peer, then wraps the
 * file as a single UpdateFile tagged with the headset's product id. It hands that UpdateFile to
 * the peer's connection handler. Each progress update becomes a reply whose arg1 is 0 when all
 * uploads complete, -6 on error and -5 otherwise, with the progress attached. A missing file, an
 * unsuitable peer or a refused start gets one -6 reply without progress.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;
import com.cylarex.jabraservice.OtaProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A firmware file from a client is uploaded to the headset as it is; the client gets the
 * progress as 715 replies, with the result in arg1 (0 done, -5 running, -6 failed).
 */
public class FeatureCheckerImpl implements FeatureChecker {
    private final Configuration configuration;

    public FeatureCheckerImpl(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Only a non-null peer in connection state 3 and of type GNP passes this check.
     */
    private static boolean canUpdate(BtPeer peer) {
        return peer != null && peer.getConnectionState() == 3 && peer.getDeviceType() == BtPeer.DeviceType.GNP;
    }

    @Override
    public void handleFile(BtPeer peer, final BoundClientHandler.BoundClient client, String path) {
        File file = new File(path);
        if (!file.isFile() || !canUpdate(peer)) {
            reply(client, -6, null);
            return;
        }
        FirmwareUpdateManager.UpdateFile updateFile = new FirmwareUpdateManager.UpdateFile();
        updateFile.fileName = file.getName();
        updateFile.localFile = file;
        updateFile.productId = peer.headset.pid;
        List<FirmwareUpdateManager.UpdateFile> files = new ArrayList<>();
        files.add(updateFile);
        FirmwareUpdateManager.UpdateResult result = new FirmwareUpdateManager.UpdateResult(FirmwareUpdateManager.UpdateResult.ResultCode.VERSION_CHANGED);
        OtaManager.Listener2 listener = new ProgressListenerAdapter(progress -> {
            OtaProgress p = (OtaProgress) progress;
            reply(client, p.status == OtaProgress.Status.ALL_UPLOADS_COMPLETED ? 0
                    : p.status == OtaProgress.Status.ERROR ? -6 : -5, p);
        });
        // When startFwu returns false, the client gets a single -6 reply here. Otherwise every
        // further reply comes from the listener.
        if (!peer.getConnectionHandler().startFwu(files, result, OtaManager.UploadMode.FORCE_UPLOAD, listener)) {
            reply(client, -6, null);
        }
    }

    private static void reply(BoundClientHandler.BoundClient client, int result, OtaProgress progress) {
        // arg2 is 0 in every reply. The bundle is attached only when there is a progress object to
        // send.
        Message msg = Message.obtain(null, 715, result, 0);
        if (progress != null) {
            Bundle data = new Bundle();
            data.putSerializable("com.cylarex.jabraservice.dfu_ota_progress", progress);
            msg.setData(data);
        }
        client.send(msg);
    }
}
