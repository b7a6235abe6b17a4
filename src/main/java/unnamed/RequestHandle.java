/*
 * Handle pairing a Request with its Source response, plus cancellation.
 */
package unnamed;

public interface RequestHandle {
   void cancel();

   Request getRequest();

   Source getResponse();
}
