/*
 * Base for handlers that accept a Message whose what equals messageId. Each one turns the message
 * into a request queued on the peer with the given retry count. Subclasses build the packet from
 * the two configured bytes.
 */
package unnamed;

import android.os.Message;

abstract class ResponseHandler implements z21 {

    protected static int messageType = 1;
    private final int messageId;
    private final byte firstByte;
    private final byte secondByte;

    public ResponseHandler(int messageId, byte firstByte, byte secondByte) {
        this.messageId = messageId;
        this.firstByte = firstByte;
        this.secondByte = secondByte;
    }

    protected abstract po4 buildResponse(com.cylarex.jabraservice.c btPeer, Message message, byte first, byte second);

    @Override
    public boolean a(Message message) {
        return message.what == getMessageId();
    }

    @Override
    public void b(com.cylarex.jabraservice.c btPeer, Message message, int retryCount) {
        byte firstByte = this.firstByte;
        byte secondByte = this.secondByte;
        po4 buildResult = buildResponse(btPeer, message, firstByte, secondByte);
        // If the subclass returns no packet, a default po4 built from the same two bytes plus 1
        // and 6 is used, so a request is queued in every case.
        if (buildResult == null) {
            buildResult = po4.b(firstByte, secondByte, (byte) 1, (byte) 6);
        }
        com.cylarex.jabraservice.c.e request = new com.cylarex.jabraservice.c.e(message.what, buildResult, message.replyTo);
        request.b = retryCount;
        btPeer.D(request);
    }

    protected int getMessageId() {
        return messageId;
    }
}
