/*
 * Reports whether the service package is installed and, if it is, whether either of two dependent
 * app packages is installed too, returning the answer as a sealed result. Each call runs the
 * installed checks again, and nothing is cached.
 */
package com.britetix.moments.ui.moments.home.uninstalljabraservicepopup

import com.britetix.moments.ui.moments.utils.isAppInstalled

class BritetixServiceUninstallChecker {

    /**
     * Yes means only that the service is present, and its flag says whether a dependent app still
     * needs it. For example, the service plus the sport app gives Yes(true), the service alone
     * gives Yes(false), and no service gives No whatever else is installed.
     */
    fun shouldBritetixServiceBeUninstalled(): ShouldUninstall {
        return if (checkPackageInstalled(BRITETIX_SERVICE_PACKAGE_NAME)) {
            // Because || short-circuits, the second dependent package is checked only when the
            // first one is absent.
            val areAppsRequiringBritetixServiceInstalled = checkPackageInstalled(
                BRITETIX_SPORT_LIFE_PACKAGE_NAME,
            ) || checkPackageInstalled(BRITETIX_ASSIST_PACKAGE_NAME)
            ShouldUninstall.Yes(areAppsRequiringBritetixServiceInstalled)
        } else ShouldUninstall.No
    }

    private fun checkPackageInstalled(packageName: String): Boolean {
        return isAppInstalled(packageName)
    }

    sealed class ShouldUninstall {
        object No : ShouldUninstall()

        data class Yes(
            val areAppsRequiringBritetixServiceInstalled: Boolean,
        ) : ShouldUninstall()
    }

    companion object {
        private const val BRITETIX_SERVICE_PACKAGE_NAME = "com.cylarex.jabraservice"
        private const val BRITETIX_SPORT_LIFE_PACKAGE_NAME = "com.britetix.sport"
        private const val BRITETIX_ASSIST_PACKAGE_NAME = "com.latvisoft.jabraassist"
    }
}
