/*
 * Abstracts a GNP link that is opened and closed, streams incoming events and sends command and
 * reply blocks, its suspending calls taking a continuation.
 */
package unnamed;

public interface GnpTransport {
    public Object connect(CoroutineContinuation continuation);

    public Object disconnect(CoroutineContinuation continuation);

    public EventFlow events();

    public Object sendCommand(CommandBlock block, CoroutineContinuation continuation);

    public Object sendReply(ReplyBlock block, CoroutineContinuation continuation);
}
