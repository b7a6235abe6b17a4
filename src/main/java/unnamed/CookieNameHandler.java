/*
 * Handles the reply carrying the headset's cookie name. The string read from the start of the
 * payload is stored on the peer's headset and support is marked YES. A reply message with the name
 * in its bundle is sent only when the request's b field is zero, and an unsupported reply marks
 * support NO instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.cylarex.jabraservice.Headset;

class CookieNameHandler extends BaseResponseHandler {

  public CookieNameHandler(int command, int replyWhat) {
    super(command, replyWhat);
  }

    @Override // unnamed.BaseResponseHandler
  public void handleResponse(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e readWriteRequest,
      Packet packet) throws RemoteException {
    Bundle bundle = new Bundle();
    String cookieName = packet.getStringFrom(0);
    bundle.putString("com.cylarex.jabraservice.cookie_name", cookieName);
    btPeer.i.cookieSupport = Headset.Supported.YES;
    Headset headset = btPeer.i;
    headset.cookie = cookieName;
    Message message = MessageHelper.obtain(getReplyWhat());
    // arg1 carries the payload's first byte, the same position the name string is read from.
    message.arg1 = packet.getByteAt((byte) 0);
    message.setData(bundle);
    if (readWriteRequest.b == 0) {
        MessageHelper.send(readWriteRequest.d, message, bundle, btPeer);
    }
  }

    @Override // unnamed.BaseResponseHandler
  public void handleUnsupported(com.cylarex.jabraservice.c btPeer, com.cylarex.jabraservice.c.e readWriteRequest,
      Packet packet) throws RemoteException {
    btPeer.i.cookieSupport = Headset.Supported.NO;
    replyUnsupported(btPeer, readWriteRequest, packet);
  }
}
