/*
 * Declares a check of several permissions, optionally prompting the user, that reports one Boolean
 * result.
 */
package com.britetix.moments.ui.util

interface PermissionHandler {
    fun verifyPermissions(
        permissions: List<String>,
        promptUser: Boolean = true,
        onPermissionResult: (Boolean) -> Unit,
    )
}
