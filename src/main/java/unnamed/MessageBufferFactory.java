/*
 * Supplies new MessageBuffer instances, each a fresh MessageBufferImpl.
 */
package unnamed;

public abstract class MessageBufferFactory {
    public final static MessageBuffer create() {
        return new MessageBufferImpl();
    }
}
