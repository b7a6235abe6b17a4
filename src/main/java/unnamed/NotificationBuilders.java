/*
 * Creates a Notification.Builder bound to a notification channel.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilders {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        // The channel-id constructor exists only from API 26 on.
        return new Notification.Builder(context, channelId);
    }
}
