/*
 * Groups on/off switches for debug, logging, settings, UI and integration features, each held in a
 * nested object. Some switches are constants. Others follow AppInfo.isDevBuild, which is false for
 * this build. A few are mutable, and their setters let a value through only on dev builds. The
 * welcome screen switch compares the installed app version through AppVersion.
 */
package com.britetix.moments.app.meta

import androidx.annotation.Keep
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.BuildConfig

/**
 * Debug and engineering related features toggled here.
 */
@Suppress("SimpleBooleanExpression", "ConstantConditionIf")
object FeatureToggles {

    object Diagnostics {
        fun debugMenuEnabled() = AppInfo.isDevBuild()

        fun inAppCrashCaptureEnabled() = AppInfo.isDevBuild()
    }

    object Logging {
        /**
         * When true, moment config will be logged on the device always.
         */
        fun logMomentConfigs(): Boolean = false

        fun logMomentDetector() = AppInfo.isDevBuild()
    }

    object AppConfiguration {
        var forceError: Boolean = false
            set(value) {
                // Any assigned true is stored as false unless AppInfo.isDevBuild() is true, which
                // it is not for the current build type. The same gate applies to both
                // FindMyBritetix flags below.
                field = AppInfo.isDevBuild() && value
            }
    }

    object FindMyBritetix {
        var isMapboxSupported: Boolean = false
            set(value) {
                field = AppInfo.isDevBuild() && value
            }

        var showEarbudDebugInfo: Boolean = false
            set(value) {
                field = AppInfo.isDevBuild() && value
            }
    }

    object Settings {
        val pollSettingsWhenSettingsChangesAvailable: Boolean
            get() = false

        /**
         * Use settings events (getChangedSettings) or poll periodically
         */
        val settingsPollingSupported: Boolean
            get() = false
    }

    object UiFeatures {

        /**
         * Starts from the library module's certification flag, not the app's BuildConfig. Because
         * it is a var, the value can change at runtime without any dev-build gate.
         */
        var isVideoEnabled = !BuildConfig.CONFIG_IS_CERTIFICATION

        /** Debug menu switch: adds a fake "coming soon" headset to the pairing guide's list. */
        private var fakeComingSoonDevice = false
        fun fakeComingSoonDevice() = fakeComingSoonDevice
        /**
         * Unlike the gated setters above, this stores the value as given on any build.
         */
        fun setFakeComingSoonDevice(enabled: Boolean) {
            fakeComingSoonDevice = enabled
        }

        object AdjustableANC {
            @Suppress("VariableNaming")
            var adjustableANCEnabled = false
        }

        object DiscoverCard {
            @Suppress("VariableNaming")
            var dismissOptionsEnabled = false
        }

        fun unsupportedDevicesList() = true

        fun videoPresetEnabled() = true

        fun videoAudioControlEnabled() = true

        fun areCustomerSupportFeaturesEnabled() = true

        /**
         * Follows the moment-change voice prompt switch, so changing that one also changes this.
         */
        fun isSmartSoundSettingsEnabled() = isMomentChangeVoicePromptSettingsEnabled()

        fun adjustableANCFeatureEnabled() = AppInfo.isDevBuild()

        fun isMomentChangeVoicePromptSettingsEnabled() = true

        fun flurryPushAvailable() = true

        /*
        Shows onboarding screens
         */
        fun onboardingEnabled() = true

        fun softMigrationEnabled() = true

        /**
         * With an app version of 2.3.1 this is true. With 2.1 it is false, because the second
         * part, 1, is less than 2.
         */
        fun welcomeScreenAvailable() =
            availableFrom("2.2")

        val showSmartSoundFeedbackBanner: Boolean
            get() = false

        /**
         * Reads the version on every call through MomentsApp.context, so the app context must
         * already be set.
         */
        private fun availableFrom(version: String) =
            AppInfo.version(MomentsApp.context).atLeast(version)
    }

    object SmartSound {
        fun isActivityRecognitionEnabled() = true
    }

    @Keep
    object Alexa {
        var fakeAlexaDeviceEnabled = false
        fun useDevelopmentIdsProduction() = false
    }

    object DebugCountryCode {
        /**
         * A null value means no debug country code is set.
         */
        var countryCode: String? = null
    }
}
