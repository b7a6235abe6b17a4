/*
 * Declares the method a Hilt component implements to inject NotificationPermissionActivity's
 * fields.
 */
package com.britetix.moments.ui.notificationpermission;

public interface NotificationPermissionActivity_GeneratedInjector {
    void injectNotificationPermissionActivity(NotificationPermissionActivity notificationPermissionActivity);
}
