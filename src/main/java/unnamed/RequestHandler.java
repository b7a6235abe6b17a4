/*
 * Declares a single method that processes a Packet2 and returns a ProcessResult.
 */
package unnamed;

public interface RequestHandler {
    ProcessResult process(Packet2 packet);
}
