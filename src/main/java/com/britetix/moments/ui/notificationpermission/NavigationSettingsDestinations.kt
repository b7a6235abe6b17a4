/*
 * Holds the route name used for the notification permission screen.
 */
package com.britetix.moments.ui.notificationpermission

object NavigationSettingsDestinations {
    const val NOTIFICATION_PERMISSION_ROUTE = "NOTIFICATION_PERMISSION_ROUTE"
}
