/*
 * Blocks a caller until an asynchronous operation ends: the success, failure and cancel callbacks
 * each release a one-count latch, and the wait methods return once any of them fires, while
 * results and errors are discarded.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class BlockingCallback implements Callback3 {
   private final CountDownLatch latch = new CountDownLatch(1);

   BlockingCallback(byte[] data) {
   }

   @Override
   public final void onCanceled() {
      this.latch.countDown();
   }

   public final void await() {
      try {
         this.latch.await();
      } catch (Throwable thrown) {
         // An interrupt while waiting escapes unchecked through sneakyThrow instead of being
         // declared.
         throw sneakyThrow(thrown);
      }
   }

   public final boolean awaitTimeout(long timeout, TimeUnit unit) throws InterruptedException {
      return this.latch.await(timeout, unit);
   }

   @Override
   public final void onFailure(Exception exception) {
      this.latch.countDown();
   }

   @Override
   public final void onSuccess(Object result) {
      this.latch.countDown();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
