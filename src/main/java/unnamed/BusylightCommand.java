/*
 * Handles the two outcomes of a busylight request, recording support through peer.i before the
 * listener is told the result.
 */
package unnamed;

import android.os.RemoteException;

import com.cylarex.jabraservice.Headset;

class BusylightCommand extends BaseResponseHandler {
    public BusylightCommand(int a, int b) {
        super(a, b);
    }

    @Override
    public void disableBusylight(com.cylarex.jabraservice.c peer, com.cylarex.jabraservice.c.e listener, Packet response) throws RemoteException {
        // The failure path marks the feature unsupported, so later checks of busylightSupport see
        // NO.
        peer.i.busylightSupport = Headset.Supported.NO;
        notifyFailure(peer, listener, response);
    }

    @Override
    public void enableBusylight(com.cylarex.jabraservice.c peer, com.cylarex.jabraservice.c.e listener, Packet response) throws RemoteException {
        peer.i.busylightSupport = Headset.Supported.YES;
        // On success, the byte at position 0 of the response is stored as the busylight value,
        // after support is set to YES.
        peer.i.busylight = response.getByteAt((byte) 0);
        notifySuccess(listener, peer);
    }
}
