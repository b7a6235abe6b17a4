/*
 * Receives request messages from bound clients and routes each one by its what code.
 * sendMessageAtTime stamps the sender's uid into the data before queueing. handleMessage then
 * checks the service, the Bluetooth adapter and replyTo, and finds or registers the client for
 * that replyTo. It also requires a selected peer, except for a small set of codes. Large groups of
 * codes go to peerCommands or featureHandler. Headset selection, bonding, connecting, firmware
 * check, update and cancel, DFU files and the paired-device list are handled inline and answered
 * through responder. The firmware flows share pendingUpdate and the peer's FWU client slot.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cylarex.jabraservice.BootBroadcastReceiver;
import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;
import com.cylarex.jabraservice.BritetixService;
import com.cylarex.jabraservice.LanguageDefinition;
import com.cylarex.jabraservice.OtaProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handles requests from bound clients of BritetixService and forwards them to the matching handlers.
 **/
public class IncomingBoundClientHandler extends Handler {
    private static final String TAG = "IncomingBoundClientHand";

    /**
     * Held weakly. handleMessage drops any request, without a reply, once get() returns null.
     */
    private final WeakReference<BritetixService> serviceRef;
    private final ReplySender responder;
    private final BoundClientHandler boundClients;
    private final ReplyDispatcher peerCommands;
    private final Scheduler delayedHandler;
    private final BodyMonitorListener peerListener;
    private final ConnectionManager peerConnector;
    private final DfuFileHandler dfuHandler;
    private final FirmwareHandler firmwareHandler;
    private final HeadsetRegistry peerRegistry;
    private final HeadsetController headsetController;
    private final SharedPreferences preferences;
    /**
     * Passed to every BtPeer created in the select-headset case.
     */
    private final Handler handler;
    /**
     * Receives the 9xx and 10xx config and data codes.
     */
    private final MessageHandler featureHandler;

    /**
     * Replaced by each startUpdate call. Case 722 cancels whichever manager was stored last, and
     * the field is never cleared.
     */
    private FirmwareUpdateManager pendingUpdate;

    /**
     * Not final: a null adapter from the constructor is filled in lazily by handleMessage.
     */
    private BluetoothAdapter bluetoothAdapter;

    public IncomingBoundClientHandler(
            BritetixService service,
            ReplySender responder,
            BoundClientHandler boundClients,
            ReplyDispatcher commands,
            Scheduler delayedHandler,
            BodyMonitorListener peerListener,
            ConnectionManager peerConnector,
            DfuFileHandler dfuHandler,
            FirmwareHandler firmwareHandler,
            HeadsetRegistry peerRegistry,
            HeadsetController headsetController,
            BluetoothAdapter bluetoothAdapter,
            SharedPreferences preferences,
            Handler handler,
            MessageHandler messageHandler
    ) {
        serviceRef = new WeakReference<>(service);
        this.responder = responder;
        this.boundClients = boundClients;
        this.peerCommands = commands;
        this.delayedHandler = delayedHandler;
        this.peerListener = peerListener;
        this.peerConnector = peerConnector;
        this.dfuHandler = dfuHandler;
        this.firmwareHandler = firmwareHandler;
        this.peerRegistry = peerRegistry;
        this.headsetController = headsetController;
        this.bluetoothAdapter = bluetoothAdapter;
        this.preferences = preferences;
        this.handler = handler;
        this.featureHandler = messageHandler;
    }

    /**
     * Maps a progress event to the reply code for case 718. ALL_UPLOADS_COMPLETED gives 0 and
     * ERROR gives -6. Every other status, such as an intermediate progress step, gives -5.
     */
    private static int toResultCode(OtaProgress progress) {
        switch (progress.status) {
            case ALL_UPLOADS_COMPLETED:
                return 0;
            case ERROR:
                return -6;
        }
        return -5;
    }

    /**
     * Starts an OTA update
     *
     * @param peer     The device to update
     * @param msg      Original message
     * @param callback Receives the progress of the update
     */
    private boolean startUpdate(final BtPeer peer, Message msg, final OtaManager.UploadMode mode, final int langPid, final OtaManager.Listener2 callback) {
        // The firmware file name is optional. It is null when the message has no data bundle or no
        // such key, and it is handed unchanged to the manager.
        String otaFile = (msg.getData() != null ) ? msg.getData().getString("com.cylarex.jabraservice.fwr") : null;

        // Stored in the field, not a local, so that case 722 can cancel this update and the
        // callback below can read its state.
        pendingUpdate = new FirmwareUpdateManager(serviceRef.get(), peer.headset.pid, otaFile);

        // The result is whether the info request was issued. The lambda runs later with the file
        // list and update result, and every outcome after that reaches the caller only through
        // callback.
        return pendingUpdate.requestFirmwareInfo((files, updateResult) -> {
            // keep only the requested language
            ArrayList<LanguageDefinition> langDefs = new ArrayList<LanguageDefinition>();
            // Only the first language whose code equals langPid is kept. If none matches, the list
            // becomes empty.
            for( LanguageDefinition ldef : updateResult.info.firmwareInfo.languages ){
                if( ldef.code == langPid ){
                    langDefs.add(ldef);
                    break;
                }
            }

            updateResult.info.firmwareInfo.languages = langDefs;

            // ver - version currently in the device, may be null
            // chlang - true if the requested language differs from the current one
            applyLanguageOnlyUpdate(files, updateResult, peer.headset.version, langPid != peer.headset.availableLanguages);

            // The callback reads pendingUpdate when it runs. If a cancel arrived meanwhile,
            // nothing is started and callback gets no error.
            if (pendingUpdate.getState() != FirmwareUpdateManager.UpdateState.CANCELLING) {
                // An empty file list is an error for real uploads. A JUST_CHECK_VERSION request
                // still goes to startFwu, so the version check completes even with nothing to
                // upload.
                if (files.isEmpty() && mode != OtaManager.UploadMode.JUST_CHECK_VERSION){
                    callback.onError(OtaProgress.Error.UPLOAD_FAILED);
                } else if (!peer.getConnectionHandler().startFwu(files, updateResult, mode, callback)) {
                    callback.onError(OtaProgress.Error.UPLOAD_FAILED);
                }

            } else {
                Log.v(TAG, "Firmware update got cancelled, will not continue in starting it.");
            }
        }, langPid, mode );
    }


    /**
     * If only the language changes, flags all non-language images so that just the language is updated
     * @param files List of files to be updated - can be empty list
     * @param updateResult Update result
     * @param ver string version in use or null if unknown
     * @param chlang true if new selected language is not same as in use
     */
    private void applyLanguageOnlyUpdate(List<FirmwareUpdateManager.UpdateFile> files, FirmwareUpdateManager.UpdateResult updateResult, String ver, boolean chlang) {

        // Without partial-upload permission, no file is flagged and the whole list is uploaded.
        if(!updateResult.partialUploadAllowed){
            Log.v(TAG, "Partial update not allowed");
            return;
        }

        // language change is supported if any of the files is a language image
        boolean langcsup = false;
        for (FirmwareUpdateManager.UpdateFile f : files) {
            if (f.type == FirmwareUpdateManager.UpdateFile.FileType.LANGUAGE) {
                langcsup = true;
                break;
            }
        }

        // ver may be null here. String concatenation prints it as "null".
        Log.v(TAG, "langChangeSupported: " + langcsup + " langChangeRequested: " + chlang + " currentFW:" + ver + " availFW:" + updateResult.info.firmwareInfo.version);

        // if a language change is requested and the version is unchanged, flag all non-language images
        if (langcsup && chlang && (ver != null && ver.equals(updateResult.info.firmwareInfo.version))) {
            int selected = 0;

            for (FirmwareUpdateManager.UpdateFile f : files) {
                if (f.type != FirmwareUpdateManager.UpdateFile.FileType.LANGUAGE) {
                    f.extraFlag = true;
                    selected++;
                }
            }

            if (selected > 0) {
                // files.size() - selected is the number of LANGUAGE files left unflagged.
                Log.v(TAG, "Just updating language: " + (files.size()-selected) + " images");
            }else{
                // Reached when every file is a language image, so nothing was flagged.
                Log.v(TAG, "No language-only FW images - doing normal FWU: " + files.size() + " images");
            }
        } else {
            Log.v(TAG, "Language-only update does not apply");
        }
    }

    /**
     * Dispatches a request from a bound client
     *
     * @param message the request
     */
    @Override
    public void handleMessage(Message message) {
        // Used only by case 302.
        Message newMessage;

        if (DebugFlags.enabled)  Log.d(TAG, "handleMessage:" + message.what + " replyto:" + message.replyTo);

        if (serviceRef.get() == null) {
            if (DebugFlags.enabled) Log.w(TAG, "no service context");
            return;
        }

        // A missing adapter is looked up once more per message. If there is still none, the
        // request is dropped without a reply.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                if (DebugFlags.enabled) Log.d(TAG, "no bluetooth");
                return;
            }
        }

        // Without replyTo the client cannot be identified or answered per client, so the request
        // gets -1 and stops here.
        if (message.replyTo == null) {
            Log.e(TAG, "replyTo not present in request from client - dumping request:" + message.what);
            responder.sendResult(message, -1);
            return;
        }

        // Lookup the BoundClient associated with the message
        BoundClientHandler.BoundClient boundClient = BoundClientHandler.clientFromReplyTo(message.replyTo);

        // An unknown replyTo is registered as a new client. Its id is the owner_uid that
        // sendMessageAtTime stamped into the data, or 0 if the key is absent.
        if (boundClient == null) {
            if (DebugFlags.enabled) {
                String[] packageList = serviceRef.get().getPackageManager().getPackagesForUid(message.getData().getInt("com.cylarex.jabraservice.owner_uid", 0));
                Log.d(TAG, "bound client not present - add new (" + ((packageList != null && packageList.length > 0) ? packageList[0] : "?") + ")");
            }

            boundClient = boundClients.addClient(message.replyTo, message.getData().getInt("com.cylarex.jabraservice.owner_uid", 0));
        }

        BtPeer peer = boundClient.getPeer();

        // only these requests may be handled without a selected headset
        if (peer == null) {
            // Every other code, including 502, 510 and the firmware codes, needs a selected peer
            // and is answered with -1 here. This is why the cases below can dereference peer
            // without a check.
            if (!(message.what == 300 || message.what == 500 || message.what == 800 || message.what == 812
                    || message.what == 508 || message.what == 720 || message.what == 1020)) {
                Log.e(TAG, "Bluetooth peer is null - dumping request:" + message.what);
                responder.sendResult(message, -1);
                return;
            }
        }

        switch (message.what) {

            case 100:
            case 102:
            case 104:
            case 106:
            case 108:
            case 112:
            case 114:
            case 116:
            case 118:
            case 120:
            case 122:
            case 124:
            case 126:
            case 128:
            case 130:
            case 132:
            case 134:
            case 136:
            case 138:
            case 140:
            case 142:
            case 144:
            case 146:
            case 148:
            case 150:
            case 152:
            case 154:
            case 156:
            case 158:
            case 160:
            case 162:
            case 180:
            case 182:
            case 184:
            case 186:
            case 806:
            case 2004:
                // Each code in this group is forwarded unchanged with a third argument of 0.
                peerCommands.dispatchCommand(peer, message, 0);
                break;

            case 110:
                // Only the peer and the reply messenger are passed, not the message itself.
                peerCommands.dispatchToClient(peer, message.replyTo);
                break;

            case 188:
            case 200:
            case 202:
            case 204:
            case 206:
            case 208:
            case 210:
            case 212:
            case 214:
            case 216:
            case 218:
            case 220:
            case 222:
            case 224:
            case 226:
            case 228:
            case 230:
            case 232:
            case 234:
            case 236:
            case 238:
            case 240:
            case 242:
            case 244:
            case 246:
            case 248:
            case 250:
            case 252:
            case 254:
            case 256:
            case 258:
            case 260:
            case 262:
            case 304:
            case 306:
            case 516:
            case 700:
            case 804:
            case 816:
            case 2002:
                // Forwarded with the whole message, so the handler can read its arguments and
                // data.
                peerCommands.dispatchRequest(peer, message);
                break;

            case 300:
            {
                // mark client as unsolicited
                BoundClientHandler.BoundClient client = BoundClientHandler.clientFromReplyTo(message.replyTo);
                if (client != null) client.setUnsolicited(true);

                // With no selected headset, only the unsolicited flag is set.
                if (peer != null) {
                    peerListener.watch(peer);
                    peerConnector.connect(peer, false);
                }
                break;
            }

            case 302:
                BoundClientHandler.removeClient(message.replyTo);
                // After the client is removed, a message with what 1 is posted to delayedHandler
                // 2000 ms later. Case 312 removes the client without posting it.
                newMessage = new Message();
                newMessage.what = 1;
                delayedHandler.schedule(newMessage, 2000L);
                break;

            case 312:
                BoundClientHandler.removeClient(message.replyTo);
                break;

            case 350:
            case 400:
            case 402:
            case 404:
            case 406:
            case 408:
            case 410:
            case 412:
            case 504:
            case 506:
            case 808:
            case 820:
            case 2006:
                // Query codes are forwarded with the full message, like the request group above.
                peerCommands.dispatchQuery(peer, message);
                break;

            case 500:
            {
                String headsetAddress = message.getData().getString("com.cylarex.jabraservice.headsetaddress");

                // this address is used as given, all others are normalized
                if (headsetAddress != null && !headsetAddress.equals("00:10:60:AA:36:F8")) {
                    headsetAddress = normalizeAddress(headsetAddress);
                }

                // normalizeAddress returns null for the all-zero address and "" for an invalid
                // one, so both end up here with -2.
                if (headsetAddress == null || headsetAddress.equals("")) {
                    Log.e(TAG, "Invalid address in MSG_SELECT_HEADSET: " + message.getData().getString("com.cylarex.jabraservice.headsetaddress"));
                    responder.sendResult(message, -2);
                    break;
                }

                // Selecting the headset that is already selected (compared case-insensitively)
                // changes nothing and sends no reply.
                if (peer == null || !peer.headset.bluetoothAddress.equalsIgnoreCase(headsetAddress)) {

                    // Lookup the boundClient associated with the message.
                    BoundClientHandler.BoundClient selClient = BoundClientHandler.clientFromReplyTo(message.replyTo);

                    // The old peer is detached from this client and removed from the registry
                    // before the new address is looked up.
                    if (peer != null) {
                        if (DebugFlags.enabled) Log.d(TAG, "client switching peer");

                        if (selClient != null) selClient.setPeer(null);

                        peerRegistry.remove(peer);
                    }

                    // An existing peer for the address is reused instead of creating a second one.
                    BtPeer newPeer = peerRegistry.find(headsetAddress);

                    if (newPeer != null) {
                        if (DebugFlags.enabled) Log.d(TAG, "re-using existing Bt peer");

                        if (selClient != null) selClient.setPeer(newPeer);

                        // On the reuse path the client gets 0 at once and the handler returns. It
                        // does not call connect again.
                        responder.sendResult(message, 0);

                        peerListener.watch(newPeer);

                        return;
                    } else {
                        // A new peer is registered and bound to boundClient before connecting. The
                        // second connect argument is true only when the preference stored under
                        // the address equals the ACTION_ACL_CONNECTED action string.
                        BtPeer btPeer = new BtPeer(handler, headsetAddress);
                        peerRegistry.add(btPeer);

                        boundClient.setPeer(btPeer);

                        peerConnector.connect(btPeer, preferences.getString(btPeer.headset.bluetoothAddress, "").equals(android.bluetooth.BluetoothDevice.ACTION_ACL_CONNECTED));

                        peerListener.watch(btPeer);

                        // The display name is taken from the adapter's remote device for the same
                        // address after connecting has started.
                        btPeer.headset.bluetoothName = bluetoothAdapter.getRemoteDevice(headsetAddress).getName();
                    }
                }
                break;
            }

            case 502:
                // headsetController.prepare() is called before both the connect here and the
                // disconnect in case 514.
                headsetController.prepare();
                peerConnector.connect(peer, true);
                break;

            case 508:
                // Checked here as well as at the top of handleMessage. When the service is gone,
                // the reply is -6 with no bundle.
                if( serviceRef.get() != null ) {
                    Bundle b = new Bundle();
                    // The set of ACL-connected addresses is copied into an ArrayList so it can go
                    // into the Bundle as a string list.
                    b.putStringArrayList("com.cylarex.jabraservice.headset_acl_connected", new ArrayList<String>(BootBroadcastReceiver.getAclConnectedAddresses(serviceRef.get())));
                    responder.sendReply(message, b, 0);
                }else{
                    responder.sendReply(message, null, -6 );
                }
                break;

            case 510:
            {
                // The fresh bond state is written onto the peer's headset first, and then the
                // whole headset object is serialized into the reply.
                int b = peer.getTransport().findBondedState(peer.headset.bluetoothAddress);

                peer.headset.bonded = b;

                Bundle b2 = new Bundle();
                b2.putSerializable("com.cylarex.jabraservice.headset", peer.headset);
                responder.sendReply(message, b2, 0);
                break;
            }

            case 512:
            {
                // Same reply shape as case 510, but the state comes from asking the transport to
                // create a bond with the adapter's device for the peer's address.
                int b = peer.getTransport().createBond(bluetoothAdapter.getRemoteDevice(peer.headset.bluetoothAddress));

                peer.headset.bonded = b;

                Bundle b2 = new Bundle();
                b2.putSerializable("com.cylarex.jabraservice.headset", peer.headset);
                responder.sendReply(message, b2, 0);
                break;
            }

            case 514:
                headsetController.prepare();
                peerConnector.disconnect(peer);
                break;

            case 706:
                // arg1 is a boolean flag: any nonzero value enables it. The flag is then applied
                // to the current peer.
                firmwareHandler.setEnabled(message.arg1 != 0);
                firmwareHandler.apply(peer);
                break;

            case 712:
            {
                final BtPeer.ClientType fwClient = BtPeer.ClientType.FWU;
                // The peer's FWU slot is taken only if this replyTo may use it. Otherwise the
                // caller gets -4 below.
                if (peer.isMmiAvailableFor(fwClient, message.replyTo)) {
                    peer.registerMmi(fwClient, message.replyTo);

                    // A copy is needed because the Looper recycles the original message after
                    // handleMessage returns, while the listener replies later.
                    Message respMessageCheckCall = Message.obtain(message);

                    OtaManager.Listener2 checkListener = new ProgressListenerAdapter(result -> {
                        OtaProgress progress = (OtaProgress) result;
                        Log.d(TAG, "FWU execute check " + progress.status.name());

                        // Only the terminal statuses answer the client and free the FWU slot;
                        // intermediate progress is ignored.
                        switch (progress.status) {
                            case ERROR:
                                if (DebugFlags.enabled)
                                    Log.d(TAG, "....." + progress.error.name());
                                responder.sendResult(respMessageCheckCall, -6);
                                peer.unregisterMmi(fwClient);
                                break;
                            case ALL_UPLOADS_COMPLETED:
                                // A completed check with PARTITION_NUMBER_MISMATCH still fails
                                // with -6. Otherwise the copied request goes on to
                                // dispatchRequest, like the request group above.
                                if (progress.error == OtaProgress.Error.PARTITION_NUMBER_MISMATCH) {
                                    if (DebugFlags.enabled) Log.d(TAG, ".....Flash versions not compatible");

                                    responder.sendResult(respMessageCheckCall, -6);
                                } else {
                                    peerCommands.dispatchRequest(peer, respMessageCheckCall);
                                }
                                peer.unregisterMmi(fwClient);
                                break;
                            default:
                                break;
                        }
                    });

                    // The check runs against the headset's current language. If it cannot be
                    // started, the slot is released at once because no listener event will come.
                    if (!startUpdate(peer, message, OtaManager.UploadMode.JUST_CHECK_VERSION, peer.headset.availableLanguages, checkListener)) {
                        peer.unregisterMmi(fwClient);
                    }
                }else{
                    responder.sendResult(message, -4);
                }
                break;
            }

            case 714:
            {
                String dfuFileName = message.getData().getString("com.cylarex.jabraservice.dfu_file_name");
                Uri otaFileUri = (Uri) message.getData().getParcelable("com.cylarex.jabraservice.ota_file_uri");
                if (otaFileUri != null) {
                    // copy the file behind the uri into the cache directory
                    ContentResolver contentResolver = serviceRef.get().getContentResolver();
                    try {
                        String lastPathSegment = otaFileUri.getLastPathSegment();
                        File cacheDir = serviceRef.get().getCacheDir();
                        File file = new File(cacheDir, lastPathSegment);
                        // Both paths are made canonical, so a last path segment containing ".."
                        // that resolves outside the cache directory is rejected. The separator
                        // suffix also rejects a name that equals the directory itself.
                        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + lastPathSegment);
                        }
                        InputStream in = contentResolver.openInputStream(otaFileUri);
                        OutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            // read returns -1 at end of stream. The loop also stops on 0, which
                            // with a 1024-byte buffer only happens at the end.
                            int read = in.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                        in.close();
                        out.close();
                        // The handler gets the absolute path of the cached copy, not the content
                        // URI.
                        dfuHandler.handleFile(peer, boundClient, file.getAbsolutePath());
                    } catch (IOException e) {
                        Log.e(TAG, "MSG_HANDLE_DFU_FILE failed", e);
                    }
                    // When a URI is present, dfu_file_name is ignored, even if copying failed and
                    // only a log line was written.
                    break;
                }
                if (dfuFileName != null) {
                    dfuHandler.handleFile(peer, boundClient, dfuFileName);
                }
                break;
            }

            case 716:
            {
                // arg2 nonzero turns on the first boolean passed to refreshProductInfo.
                boolean myversion = (message.arg2 !=0);

                final Message respMessageVersionCall = Message.obtain(message);

                String otaFile = (message.getData() != null ) ? message.getData().getString("com.cylarex.jabraservice.fwr") : null;

                // The interval stays -1 when the data bundle or its key is missing.
                long cehInterval = -1;
                if ( message.getData() != null ){
                    cehInterval = message.getData().getLong("com.cylarex.jabraservice.ceh", -1);
                }

                // This manager is not stored in pendingUpdate, so case 722 cannot cancel it. The
                // reply goes through the callback with the copied message.
                new FirmwareUpdateManager(serviceRef.get(), peer.headset.pid, otaFile).refreshProductInfo(new VersionReplyCallback(responder, otaFile, respMessageVersionCall), myversion, cehInterval);
            }
            break;

            case 718:
            {
                final BtPeer.ClientType fwClient = BtPeer.ClientType.FWU;
                // Unlike case 712, a refused slot returns immediately with -4 before any update
                // state is created.
                if (peer.isMmiAvailableFor(fwClient, message.replyTo)) {
                    peer.registerMmi(fwClient, message.replyTo);
                }else{
                    responder.sendResult(message, -4);
                    return;
                }

                // arg2 selects the upload mode, and arg1 selects the language.
                final OtaManager.UploadMode mode = OtaManager.modeFor(message.arg2);

                // the reply for the update progress
                Message respMessageUpdateCall = Message.obtain(message);

                final int langPid;
                // An arg1 of 0 means the headset's current language is kept.
                if( message.arg1 != 0 ){
                    langPid = message.arg1;
                }else{
                    langPid = peer.headset.availableLanguages;
                }

                OtaManager.Listener2 ota2Listener = new ProgressListenerAdapter(result -> {
                    OtaProgress progress = (OtaProgress) result;

                    // ERROR and ALL_UPLOADS_COMPLETED free the FWU slot. Every event, terminal or
                    // not, is still sent to the client below.
                    switch (progress.status) {
                        case ERROR:
                        case ALL_UPLOADS_COMPLETED:
                            if (DebugFlags.enabled)
                                Log.d(TAG, "FWU update (" + mode.name() + ") " + progress.status.name());
                            peer.unregisterMmi(fwClient);
                            break;
                        default:
                            break;
                    }

                    Bundle progressBundle = new Bundle();
                    progressBundle.putSerializable("com.cylarex.jabraservice.dfu_ota_progress", progress);
                    progressBundle.putSerializable("com.cylarex.jabraservice.dfu_firmware_info", peer.getConnectionHandler().getFirmwareInfo());
                    // Each reply carries the progress object and the connection handler's current
                    // firmware info. The code comes from toResultCode, so intermediate events
                    // arrive with -5.
                    responder.sendReply(respMessageUpdateCall, progressBundle, toResultCode(progress));
                });

                boolean started = startUpdate(peer, message, mode, langPid, ota2Listener);
                // The original message is answered at once with -7 if startUpdate returned true
                // and -6 if not. Later progress goes only to the copied message.
                responder.sendResult(message, started ? -7 : -6);
                if (!started) { // update failed, mmi unregister
                    peer.unregisterMmi(fwClient);
                }
                break;
            }

            case 720:
            {
                // Uses the default adapter directly rather than the field, since this code may run
                // with no selected peer.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if( adapter != null ){
                    ArrayList<BluetoothDevice> list = new ArrayList<BluetoothDevice>();

                    Set<BluetoothDevice> paired = adapter.getBondedDevices();
                    if( paired != null && !paired.isEmpty() ) {
                        // Devices with no name are skipped. A device is kept if its lower-cased
                        // name starts with one fixed prefix or contains one fixed substring.
                        for (BluetoothDevice dev : paired) {
                            String name = dev.getName();
                            if (name == null) {
                                continue;
                            }
                            if (name.toLowerCase().startsWith("britetix")) {
                                list.add(dev);
                            } else if (name.toLowerCase().contains("gn ih")) {
                                list.add(dev);
                            }
                        }

                        Bundle b = new Bundle();
                        b.putSerializable("com.cylarex.jabraservice.britetix_device_list", list);
                        responder.sendReply(message, b, 0);
                        break;
                    }
                }
                break;
            }

            case 722:
            {
                BtPeer.ClientType fwClient2 = BtPeer.ClientType.FWU;

                // The cancel proceeds only for the client allowed on the FWU slot. It frees the
                // slot, cancels the last started update, resets the connection handler and replies
                // 0.
                if (peer.isMmiAvailableFor(fwClient2, message.replyTo)) {
                    peer.unregisterMmi(fwClient2);

                    if (pendingUpdate != null) {
                        pendingUpdate.cancel();
                    }
                    peer.getConnectionHandler().reset();

                    responder.sendResult(message, 0);
                }else{
                    responder.sendResult(message, -4);
                }
                break;
            }

            case 800:
                // These four toggles update only the client's own flags and send no reply.
                boundClient.setResoundEnabled(true);
                break;

            case 802:
                boundClient.setResoundEnabled(false);
                break;

            case 812:
                boundClient.setTransparentEnabled(true);
                break;

            case 814:
                boundClient.setTransparentEnabled(false);
                break;

            case 900:
            case 902:
            case 904:
            case 906:
            case 908:
            case 910:
            case 912:
            case 914:
            case 916:
            case 918:
            case 919:
                // Each group of 9xx and 10xx codes goes to a different featureHandler method.
                featureHandler.handleConfigSelectReply(peer, message);
                break;

            case 940:
            case 942:
            case 944:
            case 946:
            case 948:
            case 950:
            case 952:
            case 954:
            case 956:
            case 958:
            case 959:
                featureHandler.handleConfigSetReply(peer, message);
                break;

            case 978:
            case 980:
            case 982:
            case 984:
            case 986:
            case 988:
            case 990:
            case 992:
            case 994:
            case 996:
            case 998:
            case 1000:
            case 1002:
            case 1004:
            case 1010:
                featureHandler.handleDataSelectReply(peer, message);
                break;

            case 1020:
            {
                // change manifest receiver class for broadcasts
                String[] packageList = serviceRef.get().getPackageManager().getPackagesForUid(boundClient.getClientId());
                String className = message.getData().getString("com.cylarex.jabraservice.classname");
                if (serviceRef.get() != null) {
                    for (String packageName : packageList) {
                        BootBroadcastReceiver.setBroadcastReceiver(serviceRef.get(), packageName, className);
                    }
                }
                break;
            }

            default:
                Log.e(TAG, "IncomingBoundClientHandler unknown cmd: " + message.what);
                // Unknown codes are answered with -2.
                responder.sendResult(message, -2);

        }
    }

    /**
     * Every send path on a Handler ends in sendMessageAtTime, so the uid is stamped on each
     * message. A message sent through a Messenger runs this inside the binder call, so
     * getCallingUid is the client's uid. handleMessage reads it back as owner_uid.
     */
    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        Bundle b = msg.getData();
        b.putInt("com.cylarex.jabraservice.owner_uid", Binder.getCallingUid());
        msg.setData(b);

        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    // returns null for the all-zero address, "" for an invalid one, else the last 17 characters upper-cased
    private String normalizeAddress(String address){
        // The all-zero address maps to null, not "", although case 500 rejects both the same way.
        if ("00:00:00:00:00:00".equals(address)) {
            return null;
        }
        // Longer input is cut to its final 17 characters, the length of a colon-separated MAC, and
        // upper-cased because checkBluetoothAddress accepts only upper-case hex. For example, a
        // 20-character string ending in a valid lower-case MAC yields just that MAC in upper case.
        String ret = (address.length() >= 17 ? address.substring(address.length() - 17) : address).toUpperCase(Locale.getDefault());
        if (BluetoothAdapter.checkBluetoothAddress(ret)) {
            return ret;
        }
        return "";
    }
}
