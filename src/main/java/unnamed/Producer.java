/*
 * Declares a producer that can receive, send, peek, iterate and be cancelled with a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Producer   {
    Object receive(d22 continuation);

    Object send(d22 continuation);

    void cancel(CancellationException cause);

    ProducerIterator iterator();

    Object peek();
}
