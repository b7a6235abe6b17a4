/*
 * Collects the migration screen's five strings into one MigrationResources value.
 * getMigrationResources uses the app's getString helper and needs no composition.
 * getMigrationResourcesForTest uses Compose's stringResource. Both functions fill the fields in
 * the same order.
 */
package com.britetix.moments.ui.composev2.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object MigrationResourceHelper {
    fun getMigrationResources(): MigrationResources {
        // The arguments are positional, so this order must match the order of the constructor's
        // fields.
        return MigrationResources(
            getString(R.string.migration_device_moved_to_jplus_hdr),
            getString(R.string.migration_soundplus_support_ended_txt),
            getString(R.string.common_open_jplus_btn),
            getString(R.string.common_go_to_app_store_btn),
            getString(R.string.common_go_to_britetix_btn)
        )
    }

    /**
     * This can only be called during composition, because stringResource reads resources from the
     * current composition.
     */
    @Composable
    fun getMigrationResourcesForTest(): MigrationResources {
        return MigrationResources(
            stringResource(R.string.migration_device_moved_to_jplus_hdr),
            stringResource(R.string.migration_soundplus_support_ended_txt),
            stringResource(R.string.common_open_jplus_btn),
            stringResource(R.string.common_go_to_app_store_btn),
            stringResource(R.string.common_go_to_britetix_btn)
        )
    }

    /**
     * The field names differ from the resource keys. For example, the header field receives
     * migration_device_moved_to_jplus_hdr.
     */
    data class MigrationResources(
        val homeBottomsheetMigrationUpgradeToJplusAppHdr: String,
        val homeBottomsheetMigrationUpgradeToJplusAppTxt: String,
        val commonOpenJplusBtn: String,
        val commonGoToAppStoreBtn: String,
        val commonGoToBritetixBtn: String
    )
}
