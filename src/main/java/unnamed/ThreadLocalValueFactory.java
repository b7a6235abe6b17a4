/*
 * Pairs a value with its ThreadLocal as a ThreadLocalContextValue.
 */
package unnamed;

public abstract class ThreadLocalValueFactory {

   public ThreadLocalValueFactory() {
   }

   public static final ContextElement create(ThreadLocal threadLocal, Object value) {
      return new ThreadLocalContextValue(value, threadLocal);
   }
}
