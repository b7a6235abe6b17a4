/*
 * Route name and argument key for navigating to migration.
 */
package com.britetix.moments.ui.composev2.migration

object NavigationDestinations {
    const val MIGRATION_ROUTE = "MIGRATION_ROUTE"

    const val PARAM_MIGRATION_UI_ENTRY_POINT = "migrationUiEntryPoint"
}
