/*
 * Holds what the migration screen renders: text resources, which button label applies, and the
 * device identifiers that key its image.
 */
package com.britetix.moments.ui.composev2.migration

import com.britetix.moments.jabralib.devices.DeviceProductId

data class MigrationUiState(
    val migrationResources: MigrationResourceHelper.MigrationResources = MigrationResourceHelper.getMigrationResources(),
    var buttonType: ButtonType = ButtonType.OPEN_PLAY_STORE,
    val deviceProductId: DeviceProductId? = null,
    val sku: String? = null,
)
