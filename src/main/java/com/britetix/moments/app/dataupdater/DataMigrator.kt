/*
 * Applies the current version's migration, then recurses until the stored version is the latest;
 * each step must advance it.
 */
package com.britetix.moments.app.dataupdater

class DataMigrator(
    private var dataVersionRepo: DataVersionRepo
) {
    fun migrate() {
        val currentVersion = dataVersionRepo.currentVersion
        if (currentVersion >= dataVersionRepo.latestVersion) {
            return
        }
        currentVersion.migrate(dataVersionRepo)
        migrate()
    }
}
