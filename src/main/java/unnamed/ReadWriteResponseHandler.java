/*
 * Subclass of k3 that routes b to f with the request and the peer, and c to g with the peer,
 * request and packet; b ignores the packet.
 */
package unnamed;

import android.os.RemoteException;
import com.cylarex.jabraservice.c;

class ReadWriteResponseHandler extends k3 {
    public ReadWriteResponseHandler(int first, int second) {
        super(first, second);
    }

    @Override // unnamed.k3
    public void b(c peer, c.e request, po4 packet) throws RemoteException {
        f(request, peer);
    }

    @Override // unnamed.k3
    public void c(c peer, c.e request, po4 packet) throws RemoteException {
        g(peer, request, packet);
    }
}
