/*
 * Runs a firmware upload to a Bluetooth peer as a state machine that walks the given binaries one
 * partition at a time. startFwu only sends the protocol query; every later step is started by a
 * reply. A reply is either a Messenger reply to a ReadWriteRequest, which arrives in
 * MessageHandler, or a raw command-0x0f packet passed to handleResponse. For each binary the order
 * is: select the partition, read its stored version, then either skip it or erase, send the CRC,
 * stream 52-byte chunks in the batches the peer asks for, await verification and write the new
 * version. Each step sets the shared state before sending, and most replies are ignored unless
 * that state matches. After the last binary, finishFwu compares the versions recorded in
 * partVersions and reports through internalListener, which forwards to the caller's listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.cylarex.jabraservice.FirmwareInfo;
import com.cylarex.jabraservice.Headset;
import com.cylarex.jabraservice.OtaProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtaManager {
    private static final boolean DEBUG = DebugFlags.DEBUG;
    private static final String TAG = "OtaManager";

    /**
     * FirmwareUpdateManager.UpdateFile entries, one per partition, handled in list order by
     * currentIndex.
     */
    private List binaries;
    private Listener2 listener;
    /**
     * -1 outside a run; startFwu sets it to 0 and advanceToNextPartition moves it past each
     * finished, skipped or checked binary.
     */
    private int currentIndex = -1;
    /**
     * One version string per binary, pre-filled with "" by startFwu and later set to either the
     * version the peer reported or the firmware id just written; finishFwu judges the run from
     * these entries.
     */
    private List partVersions = new ArrayList();

    /**
     * Index arguments are the zero-based currentIndex, and the second number is binaries.size().
     */
    public interface Listener2 {
        void onUploadProgress(int index, int of, int percent);

        void onVersionCheckCompleted(boolean b);

        void onUploadVerified(int current, int size);

        void onAllUploadsCompleted();

        void onError(OtaProgress.Error cantSelectPartition);

        void onEraseStarted(int current, int size);

        void onEraseCompleted(int current, int size);
    }

    /**
     * Maps 1 to FORCE_UPLOAD and 2 to JUST_CHECK_VERSION; 0, negatives and every other value fall
     * back to UPLOAD_IF_DIFFERENT.
     */
    public static UploadMode modeFor(int maxReconnectCount) {
        switch (maxReconnectCount) {
            case 1:
                return UploadMode.FORCE_UPLOAD;
            case 2:
                return UploadMode.JUST_CHECK_VERSION;
            default:
                return UploadMode.UPLOAD_IF_DIFFERENT;
        }
    }

    public boolean startFwu(List binaries, FirmwareUpdateManager.UpdateResult updateResult, UploadMode mode, Listener2 listener) {
        // A run is refused while another is in progress or when there is nothing to upload; the
        // caller gets false and no callback.
        if (stateHolder.getState() != StateHolder.State.IDLE || binaries == null || binaries.isEmpty()) {
            if (DEBUG) Log.w(TAG, "unable to startFWU : state=" + stateHolder.getState());
            return false;
        }

        // The preload count is the number of chunks sent per batch request and is also announced
        // in the CRC packet. Headset pid 9342 is pinned to 32; any other headset takes
        // maxPreloadCount from updateResult.
        preloadCount = device.headset.pid == 9342 ? 32 : updateResult.maxPreloadCount;
        if( DEBUG ) Log.d(TAG, "PRELOAD COUNT (important for FWU performance): " + preloadCount);

        currentIndex = 0;
        this.binaries = binaries;
        this.mode = mode;
        this.options = updateResult;
        partitionOk = false;
        // Pre-filling gives set(currentIndex, …) a slot for every binary and keeps the sizes
        // equal, which isAllRequiredDataPresent requires.
        partVersions.clear();
        for(int i=0; i<this.binaries.size(); i++) {
            partVersions.add("");
        }

        // May be null; every internalListener callback checks before forwarding.
        this.listener = listener;
        if( DEBUG ) Log.d(TAG, "startFWU "+binaries.size()+" binaries, mode: "+this.mode+" maxBurstLen:"+updateResult.maxPreloadCount + " allowPartialUpdate:" + updateResult.partialUploadAllowed);
        // This only moves the state to IDENTIFYING_PROTOCOL; the run continues in MessageHandler
        // when reply 139 arrives.
        sendGetFwuProtocolCommand();
        return true;
    }

    public FirmwareInfo getFirmwareInfo() {
        // options is null until the first startFwu, so this returns null before any run.
        if (options == null) {
            return null;
        }
        FirmwareUpdateManager.FirmwareEntry info = options.info;
        if (info == null) {
            return null;
        }
        return info.firmwareInfo;
    }

    /**
     * Holds the run state behind synchronized accessors on a volatile field. handleResponse and
     * MessageHandler both read it to decide whether a reply belongs to the current step.
     */
    private static class StateHolder {
        /**
         * IDENTIFYING_PROTOCOL occurs once per run, SELECT_PARTITION through SETTING_OTA_VERSION
         * repeat for each binary, and IDLE marks no run, including after any reported error.
         */
        enum State {
            IDENTIFYING_PROTOCOL,
            SELECT_PARTITION,
            GETTING_OTA_VERSION,
            WAITING_FOR_ERASE,
            WRITING_CRC,
            WRITING_FILE,
            SETTING_OTA_VERSION,
            IDLE,
        }

        /**
         * Starting as IDLE lets the first startFwu through and makes handleResponse return false
         * until then.
         */
        private volatile State state = State.IDLE;

        private synchronized void setState(State newState) {
            state = newState;
            if (isDebug()) Log.i(TAG, "setState " +newState);
        }

        private synchronized State getState() {
            return state;
        }
    }


    /**
     * Receives ReadWriteRequests, whose replies come back through replyMessenger, and raw chunk
     * packets via sendRaw, which get no per-packet reply here.
     */
    private final com.cylarex.jabraservice.BtPeer device;
    /**
     * Wraps handler and is passed with every ReadWriteRequest, so those replies land in
     * MessageHandler.handleMessage.
     */
    private final Messenger replyMessenger;
    private final MessageHandler handler;

    /**
     * packetCount and bytesSent are only counted when DEBUG is set, and sendSelectPartition zeroes
     * them for each binary.
     */
    private int packetCount = 0;
    private int bytesSent = 0;
    private final StateHolder stateHolder = new StateHolder();
    /**
     * Replaced for each binary by prepareCurrentBinary once the erase is done; sendCrcCommand and
     * sendNextDataChunk need it set first.
     */
    private ChunkReader chunkReader;

    public enum UploadMode {
        /**
         * default mode
         */
        UPLOAD_IF_DIFFERENT,
        /**
         * force update, always
         */
        FORCE_UPLOAD,
        /**
         * always abort when we have positive response from the HS. Its for getting list of versions
         */
        JUST_CHECK_VERSION
    }

    private UploadMode mode;
    /**
     * partialUploadAllowed decides whether an already-present binary may be skipped, and info
     * feeds getFirmwareInfo.
     */
    private FirmwareUpdateManager.UpdateResult options;
    /**
     * Set from the select-partition reply; a refusal is tolerated only for partition 0.
     */
    private boolean partitionOk;

    /**
     * Streams one binary as numbered chunks and also carries the checksum and eight version bytes
     * that the CRC and version packets send. Each 56-byte buffer holds a 4-byte header followed by
     * up to 52 file bytes.
     */
    private static class ChunkReader {
        private InputStream stream;
        private final File file;
        private final long fileLength;
        private byte[] buffer;
        private final int chunkCount;
        private final long checksum;
        private int chunkIndex;
        private final byte[] versionBytes = new byte[8];

        /**
         * Reads file in 56 byte chunks
         */
        ChunkReader(FirmwareUpdateManager.UpdateFile updateFile) {
            stream = null;
            file = updateFile.localFile;
            fileLength = file.length();
            final int chunkLen = 56;
            // chunkCount is fileLength / 52 rounded up; a 1000-byte file gives (1000 + 51) / 52 =
            // 20 chunks, the last holding 1000 - 19 * 52 = 12 bytes, and an empty file gives 0.
            chunkCount = (int) ((fileLength + chunkLen-4-1)/(chunkLen-4));
            chunkIndex = 0;
            buffer = new byte[chunkLen];

            checksum = CrcCalculator.compute(file, updateFile.getSignatureLength());

            // The first three id segments become bytes 0 to 2, and the fourth is stored
            // little-endian across bytes 3 and 4. For example, "4-2-1-300-0" gives 4, 2, 1, 44, 1,
            // with the fifth segment unused and bytes 5 to 7 left zero.
            final String[] segs = updateFile.getFirmwareId().split("-");
            if (segs.length >= 4) {
                try {
                    // Integer.decode also reads a 0x prefix as hex and a leading 0 as octal. On a
                    // NumberFormatException, the bytes already written stay and the rest remain
                    // zero.
                    versionBytes[0] = (byte) (Integer.decode(segs[0]) & 0xFF);
                    versionBytes[1] = (byte) (Integer.decode(segs[1]) & 0xFF);
                    versionBytes[2] = (byte) (Integer.decode(segs[2]) & 0xFF);
                    versionBytes[3] = (byte) (Integer.decode(segs[3]) & 0xFF);
                    versionBytes[4] = (byte) (Integer.decode(segs[3]) >>> 8);
                } catch (NumberFormatException nfe) {
                    if( isDebug() ) Log.e(TAG, "Parsing version "+updateFile.getFirmwareId(), nfe);
                }
            } else {
                // With fewer than four segments, all eight version bytes stay zero.
                if (isDebug()) {
                    Log.w(TAG, "Suspicious version " + updateFile.getFirmwareId());
                }
            }
        }

        /**
         * @return the number of bytes in the buffer.
         */
        int readNextChunk() {
            int readlen = 0;
            // The file is opened lazily on the first chunk and kept open until close. If opening
            // fails, nothing is read and the call still returns 4.
            if (stream == null) {
                try {
                    stream = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if(stream != null) {
                try {
                    // File data goes after the 4-byte header. The header is the chunk index as
                    // little-endian 16 bits, the data length and a zero byte; the 12-byte last
                    // chunk of a 1000-byte file has index 19 and returns 16.
                    readlen = stream.read(buffer, 4, buffer.length-4);
                    buffer[0] = (byte)(chunkIndex & 0xff);
                    buffer[1] = (byte)(chunkIndex >>> 8);
                    buffer[2] = (byte)(readlen);
                    buffer[3] = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The index advances on every call, even when nothing was read, so remainingChunks and
            // the progress percent count calls.
            chunkIndex++;
            // either a full buffer, or less than a buffer if there is no more data
            return readlen+4;
        }

        void close() {
            try {
                if(stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public int remainingChunks() {
            return chunkCount - chunkIndex;
        }

        public int getProgressPercent() {
            // chunkIndex counts the chunks read. Integer division runs before Math.round, so the
            // value is truncated. For example, chunkIndex 7 of 30 chunks gives 700 / 30 = 23.
            return Math.round(chunkIndex * 100 / chunkCount);
        }

        public byte[] copyBuffer(int count) {
            // A short final chunk is returned as a trimmed copy. A full chunk returns the shared
            // buffer itself, which the next readNextChunk overwrites, so the packet has to be
            // built before then.
            if (count < buffer.length) {
                return Arrays.copyOf(buffer, count);
            } else {
                return buffer;
            }
        }

        public byte[] getVersionBytes() {
            return versionBytes;
        }
    }

    public OtaManager(com.cylarex.jabraservice.BtPeer device) {
        this.device = device;
        // Handler's no-argument constructor binds to the Looper of the constructing thread, so
        // replies are handled on that thread and construction needs a thread with a Looper.
        this.handler = new MessageHandler();
        this.replyMessenger = new Messenger(handler);
        // Default used until startFwu sets the per-run value.
        preloadCount = 100;
    }

    public void reset() {
        // Forces IDLE without closing the chunk reader or calling the listener; handleResponse
        // then returns false for any further packet.
        stateHolder.setState(StateHolder.State.IDLE);
        currentIndex = -1;
        if (DEBUG) {
            Log.d(TAG, "Reset");
        }
    }

    /**
     * @return true if the parser understood the response
     */
    public boolean handleResponse(Packet resp) {
        // The IDLE check runs before the command is inspected, so packets outside a run are left
        // for other parsers.
        if (stateHolder.getState() == StateHolder.State.IDLE) {
            return false;
        }

        // Only command 0x0f is examined; any other command, or a known opcode arriving in the
        // wrong state, ends at return false.
        switch (resp.getCommand()) {
            case 0x0f:
                switch (resp.getOpcode()) {
                    case 0x1b:
                        if (stateHolder.getState() == StateHolder.State.WRITING_FILE) {
                            // The peer asks for the next batch; no more than preloadCount chunks
                            // are sent, and never more than remain. With preloadCount 32 and 20
                            // chunks left, 20 are sent; with none left, only progress is reported.
                            int batchSize = Math.min(preloadCount, chunkReader.remainingChunks());
                            for (int i = 0; i < batchSize; i++) {
                                sendNextDataChunk();
                            }
                            // Progress is reported once per batch, and internalListener drops
                            // repeats of the same percent.
                            internalListener.onUploadProgress(currentIndex, binaries.size(), chunkReader.getProgressPercent());
                            return true;
                        }
                        break;

                    // Erase finished: the reader is created before the CRC packet, because
                    // sendCrcCommand reads its checksum and chunkCount.
                    case 0x18:
                        if (stateHolder.getState() == StateHolder.State.WAITING_FOR_ERASE) {
                            internalListener.onEraseCompleted(currentIndex, binaries.size());

                            prepareCurrentBinary();
                            sendCrcCommand();
                            internalListener.onUploadProgress(currentIndex, binaries.size(), 0);
                            return true;
                        }
                        break;

                    case 0x1c:
                        if (stateHolder.getState() == StateHolder.State.WRITING_FILE) {
                            // Byte 0 of 0 means the peer accepted the upload; the version write
                            // follows, and the stream is closed only on this path.
                            if (resp.getByteAt((byte) 0) == 0) {
                                internalListener.onUploadVerified(currentIndex, binaries.size());
                                sendWriteOtaVersion();
                                chunkReader.close();

                                return true;
                            } else {
                                if( DEBUG ) Log.w(TAG, "Upload verification failed: " + (int) resp.getByteAt((byte) 0));
                                internalListener.onError(OtaProgress.Error.UPLOAD_VERIFICATION_FAILED);
                                stateHolder.setState(StateHolder.State.IDLE);
                                return true;
                            }
                        }
                        break;

                    // A 0xfe reply is mapped to an error by the current step. IDENTIFYING_PROTOCOL
                    // and SELECT_PARTITION raise no callback, but every state goes IDLE and the
                    // method still returns false.
                    case (byte) 0xfe:
                        switch (stateHolder.getState()) {
                            case WAITING_FOR_ERASE:
                                internalListener.onError(OtaProgress.Error.ERASE_FAILED);
                                break;
                            case GETTING_OTA_VERSION:
                                internalListener.onError(OtaProgress.Error.GET_VERSION_FAILED);
                                break;
                            case SETTING_OTA_VERSION:
                                internalListener.onError(OtaProgress.Error.SET_VERSION_FAILED);
                                break;
                            case WRITING_FILE:
                                internalListener.onError(OtaProgress.Error.UPLOAD_FAILED);
                                break;
                            case WRITING_CRC:
                                internalListener.onError(OtaProgress.Error.WRITE_CRC_FAILED);
                                break;
                            default:
                                break;
                        }
                        stateHolder.setState(StateHolder.State.IDLE);
                        break;
                }
        }


        return false;
    }


    private boolean isAllRequiredDataPresent() {
        // False when no run has set binaries or when the sizes differ; after any normal run both
        // lists have the same length.
        if (binaries == null || partVersions.isEmpty() || partVersions.size() != binaries.size()) {
            if (DEBUG) Log.v(TAG, "isAllRequiredDataPresentInDevice match: false");
            return false;
        } else {
            if( DEBUG ) Log.v(TAG, "isAllRequiredDataPresentInDevice: flash: "+ Arrays.toString(partVersions.toArray()));
            // get first value and compare that with others
            String firstVersion = (String) partVersions.get(0);
            boolean match = true;
            for (String version : (List<String>) partVersions) {
                match &= version.equals(firstVersion);
            }
            if (!match) {
                // if there's no match, may be there's headset version contained in some part
                match = true;
                for (int i = 0; i < partVersions.size(); i++) {
                    match &= ((String) partVersions.get(i)).equals("0-0-0-0-0") || matchesHeadsetVersion((String) partVersions.get(i));
                }
            }
            if( DEBUG ) Log.v(TAG, "isAllRequiredDataPresentInDevice match: " + match);
            return match;
        }
    }

    /**
     * Five dash-separated decimal groups; matches() requires the whole string to fit, so hex, four
     * groups or extra text fail.
     */
    private static Pattern VERSION_PATTERN = Pattern.compile("(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)");
    /**
     * Only the first three numbers are compared. For example, "4-2-1-0-0" becomes "4.2.1" and is
     * compared with device.headset.version. Returns false when device or device.i is null or the string
     * does not match the pattern.
     */
    private boolean matchesHeadsetVersion(String s) {
        if (device != null && device.headset != null) {
            Matcher m = VERSION_PATTERN.matcher(s);
            if (m.matches()) {
                String shortVer = m.group(1) + "." + m.group(2) + "." + m.group(3);
                if (DEBUG) Log.v(TAG, "short part ver: "+shortVer+", HS ver: "+device.headset.version);
                return shortVer.equals(device.headset.version);
            } else {
                if (DEBUG) Log.v(TAG, "no match for Vpart "+s+", HS ver: "+device.headset.version);
            }
        }
        return false;
    }


    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Each reply code here is one more than the request code passed in the matching
            // ReadWriteRequest, and arg2 of 0 is treated as success throughout.
            switch (msg.what) {
                case 139: // reply to the protocol identification request
                    if( stateHolder.getState() == StateHolder.State.IDENTIFYING_PROTOCOL ) {
                        if( msg.arg2 == 0  ) {
                            if( DEBUG ) Log.d(TAG, "MSG_GET_IDENT_FWU_PROTOCOL ACK");
                            Bundle b = msg.getData();
                            Headset h = (Headset) b.getSerializable("com.cylarex.jabraservice.headset");
                            // Only a headset reporting support YES and protocol number 7 goes on
                            // to partition selection; anything else ends the run with
                            // BAD_OTA_PROTOCOL.
                            if( h.fwuProtocolSupport != Headset.Supported.YES || h.fwuProtocol != 7 ) {
                                if (DEBUG) Log.d(TAG,"Bad OTA protocol: " + h.fwuProtocol + " "+ h.fwuProtocolSupport);
                                internalListener.onError(OtaProgress.Error.BAD_OTA_PROTOCOL);
                                stateHolder.setState(StateHolder.State.IDLE);
                            } else {
                                sendSelectPartition();
                            }
                        } else {
                            if( DEBUG ) Log.d(TAG, "MSG_GET_IDENT_FWU_PROTOCOL NAK");
                            internalListener.onError(OtaProgress.Error.BAD_OTA_PROTOCOL);
                            stateHolder.setState(StateHolder.State.IDLE);
                        }
                    }
                    break;
                case 9: // reply to the select partition request
                    if( stateHolder.getState() == StateHolder.State.SELECT_PARTITION ) {
                        // A refused selection ends the run unless the binary targets partition 0,
                        // in which case the version query still goes ahead.
                        partitionOk = msg.arg2 == 0;
                        if (!partitionOk && ((FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex)).partition!=0) {
                            if( DEBUG ) Log.w(TAG, "Attempting to set unsupported partition " + ((FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex)).partition + " - aborting");
                            internalListener.onError(OtaProgress.Error.UNABLE_TO_SELECT_PARTITION);
                            stateHolder.setState(StateHolder.State.IDLE);
                        } else {
                            sendGetOtaVersion();
                        }
                    }
                    break;
                case 141: { // reply to the get OTA version request
                    if( stateHolder.getState() == StateHolder.State.GETTING_OTA_VERSION) {
                        if( msg.arg2 == 0 ) {
                            Bundle b = msg.getData();
                            Headset h = (Headset) b.getSerializable("com.cylarex.jabraservice.headset");
                            boolean doContinue = false;
                            // The mode decides whether this binary is uploaded. FORCE_UPLOAD and
                            // an unskipped UPLOAD_IF_DIFFERENT fall through to
                            // sendStartOtaCommand, while a skip or JUST_CHECK_VERSION returns
                            // early.
                            switch (mode){
                                case FORCE_UPLOAD:
                                    if (DEBUG) Log.d(TAG, "Forcing upload");
                                    doContinue = false;
                                    break;
                                case UPLOAD_IF_DIFFERENT:
                                    FirmwareUpdateManager.UpdateFile current = (FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex);
                                    boolean versionMatching = h.otaUpdateSoftwareVersion.equals(current.getFirmwareId());
                                    // A binary with extraFlag may also be skipped when the peer
                                    // reports all zeros or a version matching the headset. For
                                    // example, a reported "4-2-1-0-0" with headset "4.2.1" skips
                                    // id "5-0-0-0-0", but only if partialUploadAllowed.
                                    boolean skippableNonLanguage = current.extraFlag && (h.otaUpdateSoftwareVersion.equals("0-0-0-0-0") || matchesHeadsetVersion(h.otaUpdateSoftwareVersion));
                                    doContinue = options.partialUploadAllowed && (versionMatching || skippableNonLanguage);
                                    if(doContinue) { // the if doesn't mean "OTA version" match - it means we skip upload
                                        // The peer's version, not the file's, is recorded, and
                                        // finishFwu compares it with the others.
                                        partVersions.set(currentIndex, h.otaUpdateSoftwareVersion);
                                        if( DEBUG ) Log.d(TAG, "Skipping upload, "+h.otaUpdateSoftwareVersion+(versionMatching?" already uploaded ":" skippableNonLanguage ")+" part "+ current.partition);
                                        internalListener.onUploadProgress(currentIndex, binaries.size(), 100);
                                        // Skipping moves straight to the next partition, or
                                        // finishes when this was the last binary.
                                        if (advanceToNextPartition()) {
                                            finishFwu();
                                        } else {
                                            sendSelectPartition();
                                        }
                                        return;
                                    } else {
                                        if( DEBUG ) Log.i(TAG, "Uploading, version: "+h.otaUpdateSoftwareVersion + " new version: " + current.getFirmwareId() + " part " + current.partition);
                                    }
                                    break;
                                case JUST_CHECK_VERSION:
                                    // Version check only: the reported version is recorded and
                                    // nothing is erased or written.
                                    partVersions.set(currentIndex, h.otaUpdateSoftwareVersion);
                                    if (advanceToNextPartition()) {
                                        finishFwu();
                                    } else {
                                        sendSelectPartition();
                                    }
                                    return;
                            }

                            sendStartOtaCommand();
                        } else {
                            internalListener.onError(OtaProgress.Error.GET_VERSION_FAILED);
                            stateHolder.setState(StateHolder.State.IDLE);
                        }
                    }
                    break;
                }
                case 10: // reply to the start OTA request
                    // There is no state check here; the acknowledgment only reports that the erase
                    // started, and its completion arrives later as raw opcode 0x18 in
                    // handleResponse.
                    if( msg.arg2 == 0 ) {
                        if( DEBUG ) Log.d(TAG, "MSG_INTERNAL_SEND_OTA_START_CMD  ACK");
                        internalListener.onEraseStarted(currentIndex, binaries.size());
                    } else {
                        if (DEBUG) {
                            Log.d(TAG, "MSG_INTERNAL_SEND_OTA_START_CMD  NAK");
                        }
                        internalListener.onError(OtaProgress.Error.UNABLE_TO_START_OTA);
                        stateHolder.setState(StateHolder.State.IDLE);
                    }
                    break;

                case 1005: // reply to the CRC write request
                    if( stateHolder.getState() == StateHolder.State.WRITING_CRC ) {
                        if( msg.arg2 == 0 ) {
                            // WRITING_FILE is set before the first chunk so the peer's 0x1b batch
                            // requests are accepted; only one chunk is sent here.
                            stateHolder.setState(StateHolder.State.WRITING_FILE);
                            sendNextDataChunk();
                        } else {
                            internalListener.onError(OtaProgress.Error.WRITE_CRC_FAILED);
                            stateHolder.setState(StateHolder.State.IDLE);
                        }
                    }
                    break;

                case 239: // reply to the set OTA version request
                    if( stateHolder.getState() == StateHolder.State.SETTING_OTA_VERSION ) {
                        if( msg.arg2 == 0 ) {
                            Bundle b = msg.getData();
                            Headset h = (Headset) b.getSerializable("com.cylarex.jabraservice.headset");
                            // The uploaded binary's firmware id becomes this partition's recorded
                            // version; the reply's headset data is not used.
                            partVersions.set(currentIndex, ((FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex)).getFirmwareId());
                            if( DEBUG ) Log.v(TAG, "VER:"+ Arrays.toString(partVersions.toArray()));
                            if( advanceToNextPartition() ) {
                                finishFwu();
                            } else {
                                sendSelectPartition();
                            }
                        } else {
                            internalListener.onError(OtaProgress.Error.SET_VERSION_FAILED);
                            stateHolder.setState(StateHolder.State.IDLE);
                        }
                    }
                    break;
            }
        }
    }

    private boolean advanceToNextPartition() {
        // Returns true once currentIndex passes the last binary; with three binaries, index 2
        // becomes 3 and the run ends.
        currentIndex++;
        return currentIndex >= binaries.size();
    }

    private void finishFwu() {
        // JUST_CHECK_VERSION reports the comparison as a boolean; the other modes turn a failed
        // comparison into PARTITION_NUMBER_MISMATCH. Either way, the state ends IDLE.
        if (mode == UploadMode.JUST_CHECK_VERSION) {
            internalListener.onVersionCheckCompleted(isAllRequiredDataPresent());
        } else {
            boolean allParts = isAllRequiredDataPresent();
            if (allParts) {
                internalListener.onAllUploadsCompleted();
            } else {
                internalListener.onError(OtaProgress.Error.PARTITION_NUMBER_MISMATCH);
            }
        }
        stateHolder.setState(StateHolder.State.IDLE);
    }

    private void prepareCurrentBinary() {
        // A fresh reader restarts the chunk index and file stream at zero for each binary.
        FirmwareUpdateManager.UpdateFile binary = (FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex);
        chunkReader = new ChunkReader(binary);
    }

    private int preloadCount;

    private void sendGetFwuProtocolCommand() {
        // Like every send method here, the state is set before the request goes out, so the reply
        // finds the matching state.
        stateHolder.setState(StateHolder.State.IDENTIFYING_PROTOCOL);
        if( DEBUG ) Log.d(TAG, "sendGetFwuProtocolCommand");
        Packet request = Packet.create((byte) 2, (byte) 20, (byte) 1, (byte)6);
        com.cylarex.jabraservice.BtPeer.ReadWriteRequest rwrequest = new com.cylarex.jabraservice.BtPeer.ReadWriteRequest(138, request, replyMessenger);
        device.serviceRwRequests(rwrequest);
    }

    private void sendSelectPartition() {
        stateHolder.setState(StateHolder.State.SELECT_PARTITION);
        if( DEBUG ) Log.d(TAG, "sendSelectPartition " + ((FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex)).partition);
        bytesSent = 0;
        packetCount = 0;
        // extended flags: 02
        // length 07
        Packet request = Packet.create((byte) 0x0f, (byte) 45, (byte) 2, (byte)7);
        // The partition number is cast to one byte and placed at payload offset 0.
        request.setByteAt(0, (byte) ((FirmwareUpdateManager.UpdateFile) binaries.get(currentIndex)).partition);
        com.cylarex.jabraservice.BtPeer.ReadWriteRequest rwrequest = new com.cylarex.jabraservice.BtPeer.ReadWriteRequest(8, request, replyMessenger);
        device.serviceRwRequests(rwrequest);
    }

    private void sendGetOtaVersion() {
        stateHolder.setState(StateHolder.State.GETTING_OTA_VERSION);
        if( DEBUG ) Log.d(TAG, "sendGetOtaVersion");
        Packet request = Packet.create((byte) 0x0f, (byte) 30, (byte) 1, (byte)6);
        com.cylarex.jabraservice.BtPeer.ReadWriteRequest rwrequest = new com.cylarex.jabraservice.BtPeer.ReadWriteRequest(140, request, replyMessenger);
        device.serviceRwRequests(rwrequest);
    }

    private void sendStartOtaCommand() {
        // WAITING_FOR_ERASE spans both replies: the acknowledgment (what 10) and the raw 0x18
        // erase-done packet.
        stateHolder.setState(StateHolder.State.WAITING_FOR_ERASE);
        if( DEBUG ) Log.d(TAG, "sendStartOtaCommand");
        Packet request = Packet.create((byte) 0x0f, (byte) 23, (byte) 2, (byte)6);
        com.cylarex.jabraservice.BtPeer.ReadWriteRequest rwrequest = new com.cylarex.jabraservice.BtPeer.ReadWriteRequest(9, request, replyMessenger);
        device.serviceRwRequests(rwrequest);
    }

    private void sendCrcCommand() {
        stateHolder.setState(StateHolder.State.WRITING_CRC);
        if( DEBUG ) Log.d(TAG, "sendCrcCommand, preload:"+preloadCount);
        // The payload is 10 bytes: the checksum in 16-bit halves, high half first and each half
        // little-endian, then chunkCount and preloadCount as little-endian 16 bits, then two zero
        // bytes. Checksum 0x12345678 with 20 chunks and preload 32 gives 34 12 78 56 14 00 20 00
        // 00 00.
        byte[] data = new byte[10];
        data[0] = (byte) (chunkReader.checksum >>> 16);
        data[1] = (byte) (chunkReader.checksum >>> 24);
        data[2] = (byte) (chunkReader.checksum >>> 0);
        data[3] = (byte) (chunkReader.checksum >>> 8);
        data[4] = (byte) (chunkReader.chunkCount );
        data[5] = (byte) (chunkReader.chunkCount >>> 8);
        data[6] = (byte) (preloadCount );
        data[7] = (byte) (preloadCount >>> 8);
        Packet request = Packet.create((byte) 0x0f, (byte) 25, (byte) 2, (byte)16);
        request.setPayload(data);
        com.cylarex.jabraservice.BtPeer.ReadWriteRequest rwrequest = new com.cylarex.jabraservice.BtPeer.ReadWriteRequest(1004, request, replyMessenger);
        device.serviceRwRequests(rwrequest);
    }

    private void sendNextDataChunk() {
        // Chunks go out raw without a reply messenger, and the length byte is 6 plus the chunk
        // size, so a full 56-byte chunk gives 62.
        int size = chunkReader.readNextChunk();
        Packet packet = Packet.create((byte) 0x0f, (byte) 26, (byte) 0, (byte)(6 + size));
        packet.setPayload(chunkReader.copyBuffer(size));
        device.sendRaw(packet.getBytes());
        if (DEBUG) {
            packetCount++;
            // The 4-byte header is excluded, so bytesSent counts file bytes only.
            bytesSent += size-4;
        }
    }

    private void sendWriteOtaVersion() {
        stateHolder.setState(StateHolder.State.SETTING_OTA_VERSION);
        // The eight bytes built from the firmware id in ChunkReader, sent with length byte 6 + 8 =
        // 14; the peer's answer is reply 239.
        byte[] versionBytes = chunkReader.getVersionBytes();
        if( DEBUG ) Log.d(TAG, "sendWriteOtaVersion "+Arrays.toString(versionBytes));
        Packet request = Packet.create((byte) 0x0f, (byte) 30, (byte) 2, (byte)(6 + versionBytes.length));
        request.setPayload(versionBytes);

        com.cylarex.jabraservice.BtPeer.ReadWriteRequest rwrequest = new com.cylarex.jabraservice.BtPeer.ReadWriteRequest(238, request, replyMessenger);
        device.serviceRwRequests(rwrequest);
    }


    private final Set pendingVersions = new HashSet();
    /**
     * Every step reports here rather than to listener directly, which keeps the null check and
     * progress filtering in one place.
     */
    private Listener2 internalListener = new Listener2() {
        // The last forwarded percent; onEraseStarted resets it to -1 so a new binary's 0% is
        // forwarded.
        int lastPercent = -1;

        @Override
        public void onUploadVerified(int index, int total) {
            if( DEBUG ) Log.d(TAG, "onUploadVerified: "+index+"/"+total);
            if (listener != null) listener.onUploadVerified(index, total);
        }

        @Override
        public void onEraseStarted(int index, int total) {
            if( DEBUG ) Log.d(TAG, "onEraseStarted: "+index+"/"+total);
            lastPercent = -1;
            if (listener != null) listener.onEraseStarted(index, total);
        }

        @Override
        public void onError(OtaProgress.Error error) {
            if( DEBUG ) Log.w(TAG, "onError: "+error);
            if (listener != null) listener.onError(error);
        }

        @Override
        public void onEraseCompleted(int current, int size) {
            if( DEBUG ) Log.d(TAG, "onEraseCompleted: "+current+"/"+size);
            if (listener != null) listener.onEraseCompleted(current, size);
        }

        @Override
        public void onAllUploadsCompleted() {
            if( DEBUG ) Log.d(TAG, "onAllUploadsCompleted: ");
            if (listener != null) listener.onAllUploadsCompleted();
        }

        @Override
        public void onVersionCheckCompleted(boolean b) {
            if( DEBUG ) Log.d(TAG, "onVersionCheckCompleted: "+b);
            if (listener != null) listener.onVersionCheckCompleted(b);
        }

        @Override
        public void onUploadProgress(int index, int of, int percent) {
            // A repeated percent is dropped, so a skipped binary's 100 right after another
            // binary's 100 is not forwarded.
            if( percent != lastPercent ) {
                if (DEBUG) {
                    Log.d(TAG, "*****************************");
                    Log.d(TAG, "onUploadProgress: " + index + "/" + of + ": " + percent + "%");
                    Log.d(TAG, "*****************************");
                }
                if (listener != null) listener.onUploadProgress(index, of, percent);
            }
            lastPercent = percent;
        }
    };

    /**
     * Static accessor used by the nested StateHolder and ChunkReader classes for their logging.
     */
    static boolean isDebug() {
        return DEBUG;
    }
}
