/*
 * A Handler bound to the given looper, optionally with a callback, that also records the main
 * looper when it is constructed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
   private final Looper mainLooper;
   
   public LooperHandler(Looper looper) {
      super(looper);
      this.mainLooper = Looper.getMainLooper();
   }
   
   public LooperHandler(Looper looper, Callback callback) {
      super(looper, callback);
      this.mainLooper = Looper.getMainLooper();
   }
}
