/*
 * Sends a PendingIntent with options that allow it to start an activity from the background,
 * through one shared instance. A cancelled intent is logged under the "TextClassification" tag
 * instead of being thrown.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.util.Log;

final class BackgroundIntentSender {
    public static final BackgroundIntentSender instance = new BackgroundIntentSender();

    private BackgroundIntentSender() {
    }

    public final void sendInBackground(PendingIntent pendingIntent) {
        try {
            ActivityOptions activityOptions = ActivityOptions.makeBasic();
            activityOptions.setPendingIntentBackgroundActivityStartMode(
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
            pendingIntent.send(activityOptions.toBundle());
        } catch (PendingIntent.CanceledException e) {
            Log.e("TextClassification",
                    "error sending pendingIntent: " + pendingIntent + " error: " + e);
        }
    }
}
