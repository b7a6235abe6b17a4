/*
 * Declares the method a Hilt component implements to inject
 * NotificationPermissionOnboardingActivity's fields.
 */
package com.britetix.moments.ui.notificationpermission;

public interface NotificationPermissionOnboardingActivity_GeneratedInjector {
    void injectNotificationPermissionOnboardingActivity(
            NotificationPermissionOnboardingActivity notificationPermissionOnboardingActivity);
}
