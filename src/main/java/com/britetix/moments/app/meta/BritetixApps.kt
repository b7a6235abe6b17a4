/*
 * Lists related apps by application id and checks whether each one is installed on the device.
 */
package com.britetix.moments.app.meta

import com.britetix.moments.ui.util.isAppInstalled

enum class BritetixApps(val applicationId: String) {
    SOUND("com.britetix.moments"),
    ASSIST("com.latvisoft.jabraassist"),
    SPORT_LIFE("com.britetix.sport"),
    BRITETIX_SERVICE("com.cylarex.jabraservice");

    fun isInstalled(): Boolean {
        return isAppInstalled(applicationId)
    }
}
