/*
 * Shows NotificationPermissionContent with two empty callbacks, so neither action does anything.
 */
package com.britetix.moments.ui.notificationpermission

import androidx.compose.runtime.Composable

@Composable
fun ComposeScreenLambda() {
    NotificationPermissionContent({}, {})
}
