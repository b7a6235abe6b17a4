package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

/**
 * The reply to a request has the request's what plus one and carries the result in arg1.
 */
public class ReplySenderImpl implements ReplySender {
    private static final String TAG = "ReplySender";

    @Override
    public void sendResult(Message request, int result) {
        sendReply(request, null, result);
    }

    @Override
    public void sendReply(Message request, Bundle data, int result) {
        if (request.replyTo == null) {
            return;
        }
        Message reply = Message.obtain(null, request.what + 1, result, 0);
        if (data != null) {
            reply.setData(data);
        }
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            Log.w(TAG, "client gone, reply " + reply.what + " dropped");
        }
    }
}
