/*
 * Base for message handlers that accept an Android Message by its what code and build outgoing
 * packets from a fixed major and minor code pair. Subclasses build a packet from a value and reply
 * through deliverReply, which hands the peer a read-write request that carries the original what
 * and replyTo. countMatches compares its arguments against one static targetValue shared by every
 * subclass.
 */
package unnamed;

import android.os.Message;

import com.cylarex.jabraservice.BtPeer;

abstract class AbstractMessageHandler implements MessageMatcher {
    /**
     * Static and mutable, so a change is seen by every handler; countMatches compares against it.
     */
    protected static int targetValue = 1;
    //Attributes
    private final int what;
    private final byte majorCode;
    private final byte minorCode;

    public AbstractMessageHandler(int what, byte majorCode, byte minorCode) {
        this.what = what;
        this.majorCode = majorCode;
        this.minorCode = minorCode;
    }

    /**
     * Counts the arguments equal to targetValue; with targetValue 1, countMatches(1, 0, 1) returns
     * 2, and no arguments return 0.
     */
    protected static int countMatches(int... values) {
        int count = 0;

        for (int value : values) {
            if (value == targetValue) {
                ++count;
            }
        }

        return count;
    }

    @Override
    public boolean matches(Message msg) {
        return msg.what == this.getWhat();
    }

    /**
     * Builds a packet for this handler's codes carrying the given value.
     */
    protected Packet buildPacket(int value) {
        // The cast keeps only the low byte of value, so 300 is sent as 44.
        return Packet.create(this.majorCode, this.minorCode, (byte) 2, (byte) value);
    }

    protected int getWhat() {
        return this.what;
    }

    protected void deliverReply(BtPeer peer, Message originalMessage, Packet packet) {
        // The request reuses the incoming what and replyTo, so the reply reaches whoever sent the
        // original message.
        peer.serviceRwRequests(new BtPeer.ReadWriteRequest(originalMessage.what, packet, originalMessage.replyTo));
    }
}
