/*
 * Contract for requesting a list of permissions and getting one combined granted result through a
 * callback.
 */
package com.britetix.moments.ui.moments.utils

interface PermissionHandler {
    fun verifyPermissions(permissions: List<String>, onPermissionResult: (permissionGranted: Boolean) -> Unit)
}
