/*
 * Decides whether the BritetixService app should be uninstalled: the verdict is Yes whenever that
 * app is installed and No otherwise, and Yes is always built with
 * areAppsRequiringBritetixServiceInstalled set to false.
 */
package com.britetix.moments.uninstalljabraservice

import com.britetix.moments.app.meta.BritetixApps

class BritetixServiceUninstallChecker {

    sealed class ShouldUninstall {
        object No : ShouldUninstall()
        data class Yes(val areAppsRequiringBritetixServiceInstalled: Boolean) : ShouldUninstall()
    }

    fun shouldBritetixServiceBeUninstalled(): ShouldUninstall {
        return if (BritetixApps.BRITETIX_SERVICE.isInstalled()) {
            ShouldUninstall.Yes(areAppsRequiringBritetixServiceInstalled = false)
        } else {
            ShouldUninstall.No
        }
    }
}
