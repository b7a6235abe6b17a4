/*
 * Implemented by the activity's component; Hilt_PushNotificationDialogActivity casts to it to fill
 * fields.
 */
package com.britetix.moments.ui.pushnotification;

public interface PushNotificationDialogActivity_GeneratedInjector {
  void injectPushNotificationDialogActivity(PushNotificationDialogActivity pushNotificationDialogActivity);
}
