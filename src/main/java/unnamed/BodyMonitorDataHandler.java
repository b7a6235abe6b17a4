/*
 * Decodes a body-monitor response payload into readings on the peer's headset object, then
 * finishes the request. The payload is walked in three-byte entries. Each recognised type code
 * stores its value in a matching field of btPeer.i and of a local Headset, and the listener is
 * told of the change after every entry. An unsupported reply marks body-monitor support NO on the
 * peer and hands off to replyUnsupported.
 */
package unnamed;

import android.os.RemoteException;

import com.cylarex.jabraservice.Headset;

class BodyMonitorDataHandler extends BaseResponseHandler {
    /**
     * Receives both update callbacks once per decoded entry, not once per packet.
     */
    private final BodyMonitorListener listener;

    public BodyMonitorDataHandler(int command, int replyWhat, BodyMonitorListener bodyMonitorListener) {
        super(command, replyWhat);
        this.listener = bodyMonitorListener;
    }

    @Override // unnamed.BaseResponseHandler
    public void handleResponse(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e readWriteRequest, Packet packet) throws RemoteException {
        Headset headset = new Headset();
        // Any response at all counts as proof of support, so this is set before decoding, even for
        // an empty payload.
        btPeer.i.bodyMonitorSupport = Headset.Supported.YES;
        // Each entry is three bytes: a data type followed by a little-endian 16-bit value.
        for (int i = 0; i < packet.getPayloadLength(); i += 3) {
            int[] entry = new int[3];
            for (int j = 0; j < 3; j++) {
                // Masking with 255 turns the signed byte into 0..255 before it is combined into
                // the value.
                entry[j] = packet.getByteAt((byte) (i + j)) & 255;
            }
            // The second byte is the low half and the third the high half: bytes 1, 44, 1 give
            // type 1 and value (1 << 8) + 44 = 300, stored as the step rate.
            int value = (entry[2] << 8) + entry[1];
            int type = entry[0];
            // Type 12 is handled in the else branch. Types 2 and 3, and any code not matched by
            // the nested switches, store nothing but still trigger the listener calls below.
            if (type != 12) {
                switch (type) {
                    case 0:
                        btPeer.i.bodyMonitorDataHeartRate = value;
                        headset.bodyMonitorDataHeartRate = value;
                        break;
                    case 1:
                        btPeer.i.bodyMonitorDataStepRate = value;
                        headset.bodyMonitorDataStepRate = value;
                        break;
                    case 2:
                    case 3:
                        break;
                    default:
                        switch (type) {
                            case 4:
                                btPeer.i.bodyMonitorDataTotalDistance = value;
                                headset.bodyMonitorDataTotalDistance = value;
                                break;
                            case 5:
                                btPeer.i.bodyMonitorDataVo2 = value;
                                headset.bodyMonitorDataVo2 = value;
                                break;
                            case 6:
                                btPeer.i.bodyMonitorDataCaloriesRate = value;
                                headset.bodyMonitorDataCaloriesRate = value;
                                break;
                            case 7:
                                btPeer.i.bodyMonitorDataCaloriesTotal = value;
                                headset.bodyMonitorDataCaloriesTotal = value;
                                break;
                            default:
                                switch (type) {
                                    case 9:
                                        btPeer.i.bodyMonitorDataSpeed = value;
                                        headset.bodyMonitorDataSpeed = value;
                                        break;
                                    default:
                                        switch (type) {
                                            case 16:
                                                btPeer.i.bodyMonitorDataHeartRateMin = value;
                                                headset.bodyMonitorDataCaloriesTotal = value;
                                                break;
                                            case 17:
                                                btPeer.i.bodyMonitorDataHeartRateMax = value;
                                                headset.bodyMonitorDataCaloriesTotal = value;
                                                break;
                                            case 18:
                                                btPeer.i.bodyMonitorDataVo2Max = value;
                                                headset.bodyMonitorDataCaloriesTotal = value;
                                                break;
                                        }
                                }
                        }
                }
            } else {
                btPeer.i.bodyMonitorDataTotalSteps = value;
                headset.bodyMonitorDataTotalSteps = value;
            }
            // Both callbacks fire inside the loop, so a packet with four entries produces four
            // pairs of calls.
            this.listener.onHeadsetUpdated(btPeer);
            this.listener.onBodyMonitorDataUpdated(btPeer);
        }
        // Runs once after the loop, after every entry is stored and reported.
        finishRequest(readWriteRequest, btPeer);
    }

    @Override // unnamed.BaseResponseHandler
    public void handleUnsupported(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e readWriteRequest, Packet packet) throws RemoteException {
        // Recording NO first means later reads of the peer see the feature as absent before the
        // unsupported reply goes out.
        btPeer.i.bodyMonitorSupport = Headset.Supported.NO;
        replyUnsupported(btPeer, readWriteRequest, packet);
    }
}
