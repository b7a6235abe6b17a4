/*
 * Groups feature flags by area as nested singletons. Getter-backed flags return the same constant
 * on every read. The var flags are process-wide state that any caller can change at runtime.
 */
package com.britetix.moments.jabralib.meta

object FeatureToggles {
    object LiveView {
        val isHearThroughModeDisabled get() = true
    }

    object RemoteEnvironment {
        var useDocumentReleaseEnvironment = false
    }

    object LokiAsPythonVideoDeviec {
        var isLokiDisabledToSimulatePython = false
    }

    object Settings {
        private val fakingEnabled = false

        var fakeOptimizeCallQuality = true

        /**
         * Both the dev-build check and the private switch must be true, so with that switch set to
         * false this returns false in every build.
         */
        fun fakingEnabled() = AppInfo.isDevBuild() && fakingEnabled
    }

    object FFANC {
        val isFFANCSupported get() = false
    }

    object CombinedBatteryStatus {
        val isSupported get() = true
    }

    object Logging {
        val logFeatureMapper get() = false

        val logKnownBTDevices get() = false
    }
}
