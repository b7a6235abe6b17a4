/*
 * Callback taking an event name and its payload.
 */
package unnamed;

public interface EventListener {
    void handle(String event, Payload payload);
}
