/*
 * Listener with empty default tick and event handlers, so implementers override only what they
 * need.
 */
package unnamed;

public interface TimedListener extends BaseListener {
   default void onTick(long timeMillis) {
   }

   default void onEvent(ListenerEvent event) {
   }
}
