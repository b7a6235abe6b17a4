// Stand-in for the GAIA client library (not served): the other names the code uses for the
// library's classes, each the same class as the one it names here.
package unnamed

import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress

typealias UploadProgress = UpgradeProgress
typealias ConfirmationType = com.britetix.moments.gaialib.repositories.upgrade.ConfirmationType
