/*
 * Holds the settings for one upgrade run, which UpgradeRepository.startUpgrade reads field by
 * field.
 */
package com.britetix.moments.gaialib.repositories.upgrade

import android.net.Uri

class GaiaUpdateOptions(
    var fileLocation: Uri,
    var useDefault: Boolean = true,
    var isLogged: Boolean = false,
    var isUploadFlushed: Boolean = false,
    var isUploadAcknowledged: Boolean = true,
    var chunkSize: Int = 837
)
