/*
 * Reads the system animator duration scale from global settings, returning 1.0 when no value is
 * set.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimationScaleReader {
   public float getAnimatorDurationScale(ContentResolver resolver) {
      return Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0F);
   }
}
