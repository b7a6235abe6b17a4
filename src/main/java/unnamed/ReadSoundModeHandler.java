/*
 * Handles the reply to a sound mode read from a headset. A successful packet marks sound mode as
 * supported and copies its bytes into the peer's headset record. A failure marks it as unsupported
 * before the shared failure handling runs.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.cylarex.jabraservice.BtPeer;
import com.cylarex.jabraservice.Headset;

class ReadSoundModeHandler extends BaseResponseHandler {

    public ReadSoundModeHandler(int majorCode, int minorCode) {
        super(majorCode, minorCode);
    }

    @Override
    public void handleReadResponse(BtPeer btPeer, BtPeer.ReadWriteRequest readWriteRequest, Packet packet) throws RemoteException {
        // The reply message is prepared before the fields are filled, but it is sent only under
        // the retry check at the end.
        Message msgMessage = MessageUtils.obtainReply(getResponseType());
        btPeer.headset.soundModeSupport = Headset.Supported.YES;
        // Bytes 0 to 3 hold the minimum, center, maximum and parameter count, in that order.
        btPeer.headset.soundModeMin = packet.getByteAt((byte)0);
        btPeer.headset.soundModeCenter = packet.getByteAt((byte)1);
        btPeer.headset.soundModeMax = packet.getByteAt((byte)2);
        btPeer.headset.soundModeNumberParam = packet.getByteAt((byte)3);
        if (DebugFlags.enabled) {
            Log.d("ClientReadResponseHandl", "soundmode:" + btPeer.headset.soundModeNumberParam + ", " + (int) packet.getByteAt((byte)4));
        }
        // A count of 1 means byte 4 holds a single mode value and no bands are read.
        if (btPeer.headset.soundModeNumberParam == 1) {
            btPeer.headset.soundMode = packet.getByteAt((byte)4);
        } else {
            // The cases have no breaks, so a count of n fills bands n down to 1 from bytes n+3
            // down to 4; e.g. a count of 3 sets band3 from byte 6, band2 from byte 5 and band1
            // from byte 4. A count of 0 or above 7 sets no band.
            switch (btPeer.headset.soundModeNumberParam) {
                case 7:
                    btPeer.headset.soundModeEqBand7 = packet.getByteAt((byte)10);
                case 6:
                    btPeer.headset.soundModeEqBand6 = packet.getByteAt((byte)9);
                case 5:
                    btPeer.headset.soundModeEqBand5 = packet.getByteAt((byte)8);
                case 4:
                    btPeer.headset.soundModeEqBand4 = packet.getByteAt((byte)7);
                case 3:
                    btPeer.headset.soundModeEqBand3 = packet.getByteAt((byte)6);
                case 2:
                    btPeer.headset.soundModeEqBand2 = packet.getByteAt((byte)5);
                case 1:
                    btPeer.headset.soundModeEqBand1 = packet.getByteAt((byte)4);
                default:
                    break;
            }
        }

        // The reply goes out only when retryCount is 0; otherwise the headset fields are still
        // updated but nothing is sent.
        if (readWriteRequest.retryCount == 0) {
            MessageUtils.sendReply(readWriteRequest.replyTo, msgMessage, null, btPeer);
        }
    }

    @Override
    public void handleReadFailure(BtPeer btPeer, BtPeer.ReadWriteRequest readWriteRequest, Packet packet) throws RemoteException {
        // Support is set to NO before the shared handler runs, so the record already shows the
        // failure when that handler runs.
        btPeer.headset.soundModeSupport = Headset.Supported.NO;
        handleFailure(btPeer, readWriteRequest, packet);
    }
}
