/*
 * Decides, feature by feature, whether a connected device may use that feature, keyed by its
 * product id. Each nested object is one singleton feature toggle that overrides the device lists
 * it needs. The two isSupported overloads read those lists in the same order: explicit exclusion,
 * then explicit inclusion, then the shared developer and evaluation boards (allowed only in dev
 * builds), then defaultValue. The lists are fixed when each object is created and nothing mutates
 * them, so a call can be made at any time without setup.
 */
package com.britetix.moments.jabralib.meta

import com.britetix.moments.jabralib.devices.DeviceProductId

/**
 * Being sealed, every toggle is one of the objects declared below, so a caller handling
 * DeviceToggle can name the full set.
 */
sealed class DeviceToggle {
    /**
     * No object overrides this, so any device found in none of the lists is reported unsupported
     * by both overloads.
     */
    protected open val defaultValue: Boolean = false

    /**
     * Matches on the raw pid field rather than on enum identity, so any entry whose pid equals the
     * argument counts. The first match in precedence order decides the result, and later lists are
     * not consulted.
     */
    fun isSupported(pid: Int): Boolean {
        // Exclusion is checked first, so a device listed as both unsupported and supported ends up
        // false. An empty list simply falls through to the next stage.
        if (this.unsupportedDevices.isNotEmpty()) {
            for (deviceProductId in this.unsupportedDevices) {
                if (deviceProductId.pid == pid) return false
            }
        }
        // Reached only when no unsupported entry matched; a match here returns true regardless of
        // build type.
        if (this.supportedDevices.isNotEmpty()) {
            for (deviceProductId in this.supportedDevices) {
                if (deviceProductId.pid == pid) return true
            }
        }
        // Developer boards are only supported in dev builds
        if (this.developerDevices.isNotEmpty()) {
            // The developer list is private to the base class and shared by every toggle, so these
            // boards pass any toggle in a dev build unless that toggle lists them as unsupported.
            // QuickStartGuide does list them there, so for it a developer board returns false even
            // in a dev build, because the unsupported stage runs first.
            for (deviceProductId in this.developerDevices) {
                if (deviceProductId.pid == pid) return AppInfo.isDevBuild()
            }
        }
        // A pid matching nothing, for example an unknown or zero pid, lands here and yields false.
        return defaultValue
    }

    /**
     * Same precedence as the Int overload, but it compares whole DeviceProductId values through
     * contains, that is through equals, instead of comparing pid numbers. A null argument matches
     * no list, because every list holds only non-null entries, so null returns defaultValue
     * (false).
     */
    fun isSupported(productId: DeviceProductId?): Boolean {
        // Checked before supportedDevices so that an exclusion always wins, exactly as in the
        // pid-based overload.
        if (unsupportedDevices.contains(productId)) return false
        if (supportedDevices.contains(productId)) return true
        // Only reached when neither overridable list contains the id. A developer board then
        // follows AppInfo.isDevBuild().
        if (developerDevices.contains(productId)) return AppInfo.isDevBuild()
        return defaultValue
    }

    /**
     * Empty by default, so a toggle that overrides nothing supports only developer boards in dev
     * builds. Each object below replaces this list with its own.
     */
    open val supportedDevices: List<DeviceProductId> = listOf()

    /**
     * Only QuickStartGuide overrides this. For every other toggle it stays empty and the exclusion
     * stage never matches.
     */
    open val unsupportedDevices: List<DeviceProductId> = listOf()

    /**
     * Private and not open, so no toggle can change this set. A toggle can only override it for
     * particular boards by naming them in unsupportedDevices.
     */
    private val developerDevices: List<DeviceProductId> = listOf(
        DeviceProductId.DEVELOPER_BOARD,
        DeviceProductId.DEVELOPER_BOARD_MS,
        DeviceProductId.EVALUATION_BOARD_MS,
        DeviceProductId.EVALUATION_BOARD_UC
    )

    /**
     * The only toggle with both lists. Its supported list is the longest here, and its unsupported
     * list blocks several other devices plus all four boards.
     */
    object QuickStartGuide : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.BEZOS,
            DeviceProductId.BEZOS_ACTIVE,
            DeviceProductId.TOR,
            DeviceProductId.CHARLES_STEREO_UC,
            DeviceProductId.TITAN,
            DeviceProductId.CHARLES_STEREO_MS,
            DeviceProductId.CHARLES_MONO_UC,
            DeviceProductId.CHARLES_MONO_MS,
            DeviceProductId.EMMA,
            DeviceProductId.LOKI_MS,
            DeviceProductId.LOKI_UC,
            DeviceProductId.TITAN_ACTIVE,
            DeviceProductId.VOSTOK,
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.ERASMUS_UC,
            DeviceProductId.ERASMUS_MS,
            DeviceProductId.FLAMINGO,
            DeviceProductId.PEACOCK,
            DeviceProductId.SWAN,
            DeviceProductId.TOUCAN,
            DeviceProductId.WOODPECKER,
            DeviceProductId.CANARY,
            DeviceProductId.SERIN,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.WILLOW_MS,
            DeviceProductId.WILLOW_UC,
            DeviceProductId.WILLOW_MONO_MS,
            DeviceProductId.WILLOW_MONO_UC,
            DeviceProductId.WILLOW_SECURE_MS,
            DeviceProductId.WILLOW_SECURE_UC,
            DeviceProductId.FUXI_UC,
            DeviceProductId.FUXI_DATA,
            DeviceProductId.FUXI_MS,
            DeviceProductId.SAMWISE_MS,
            DeviceProductId.SAMWISE_UC,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH,
            DeviceProductId.FLORENCE_ACTIVE,
            DeviceProductId.FLORENCE_WL,
            DeviceProductId.CYPRESS_UC,
            DeviceProductId.CYPRESS_MS,
            DeviceProductId.CYPRESS_SECURE_UC,
            DeviceProductId.CYPRESS_SECURE_MS,
            DeviceProductId.PALM
        )

        // The last four entries repeat developerDevices on purpose of precedence: because this
        // stage runs before the developer stage, these boards are refused in every build for this
        // toggle.
        override val unsupportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.BEZOS_PRO,
            DeviceProductId.JACK,
            DeviceProductId.IVY,
            DeviceProductId.POKER,
            DeviceProductId.LIGHTNING,

            DeviceProductId.DEVELOPER_BOARD,
            DeviceProductId.DEVELOPER_BOARD_MS,
            DeviceProductId.EVALUATION_BOARD_MS,
            DeviceProductId.EVALUATION_BOARD_UC
        )
    }

    /**
     * Supported for the ASTRA, COMET, HAZEL, PELICAN and STELLA families only. Any other device,
     * unless it is a developer board in a dev build, is reported false.
     */
    object AutoPauseResumeAudioSetting : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH
        )
    }

    /**
     * Limited to CANARY and SERIN. The same pair backs AutoMuteWithManualUnMute, so changing one
     * list does not change the other.
     */
    object WearingDetectionNoResume : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.CANARY,
            DeviceProductId.SERIN
        )
    }

    /**
     * Limited to the two ERASMUS ids. Both overloads return false for every other production
     * device.
     */
    object InCallAmbienceMode : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ERASMUS_UC,
            DeviceProductId.ERASMUS_MS
        )
    }

    /**
     * Same two SAMWISE ids as PairingList, but kept as a separate list, so the two toggles can
     * diverge independently.
     */
    object ConnectionMode : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.SAMWISE_UC,
            DeviceProductId.SAMWISE_MS
        )
    }

    /**
     * The AutoPauseResumeAudioSetting devices plus CANARY and SERIN; the two lists are maintained
     * separately.
     */
    object AutoAnswerCallSetting : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.CANARY,
            DeviceProductId.SERIN,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH
        )
    }

    /**
     * Besides the ASTRA, COMET, HAZEL, ERASMUS and CYPRESS ids, it includes VOSTOK, PALM, CANARY
     * and SERIN, but not the CYPRESS_SECURE ids.
     */
    object AdjustableANC : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.VOSTOK,
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.ERASMUS_UC,
            DeviceProductId.ERASMUS_MS,
            DeviceProductId.CYPRESS_UC,
            DeviceProductId.CYPRESS_MS,
            DeviceProductId.PALM,
            DeviceProductId.CANARY,
            DeviceProductId.SERIN
        )
    }

    object PairingList : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.SAMWISE_UC,
            DeviceProductId.SAMWISE_MS
        )
    }

    object AutoMuteWithManualUnMute : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.CANARY,
            DeviceProductId.SERIN
        )
    }

    /**
     * Covers CANARY, SERIN, the PELICAN and STELLA ids including the refreshes, and both FLORENCE
     * ids.
     */
    object SpotifyTapVoiceAssistantReset : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.CANARY,
            DeviceProductId.SERIN,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH,
            DeviceProductId.FLORENCE_WL,
            DeviceProductId.FLORENCE_ACTIVE
        )
    }

    /**
     * A broad list, close to QuickStartGuide's. It lacks the older ids that QuickStartGuide lists,
     * and with no unsupported list, developer boards pass here in dev builds.
     */
    object AssetService : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.VOSTOK,
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.FLAMINGO,
            DeviceProductId.PEACOCK,
            DeviceProductId.SWAN,
            DeviceProductId.TOUCAN,
            DeviceProductId.WOODPECKER,
            DeviceProductId.CANARY,
            DeviceProductId.SERIN,
            DeviceProductId.ERASMUS_MS,
            DeviceProductId.ERASMUS_UC,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.SAMWISE_UC,
            DeviceProductId.SAMWISE_MS,
            DeviceProductId.WILLOW_MONO_UC,
            DeviceProductId.WILLOW_MONO_MS,
            DeviceProductId.WILLOW_SECURE_MS,
            DeviceProductId.WILLOW_SECURE_UC,
            DeviceProductId.WILLOW_UC,
            DeviceProductId.WILLOW_MS,
            DeviceProductId.FUXI_UC,
            DeviceProductId.FUXI_DATA,
            DeviceProductId.FUXI_MS,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH,
            DeviceProductId.FLORENCE_ACTIVE,
            DeviceProductId.FLORENCE_WL,
            DeviceProductId.CYPRESS_UC,
            DeviceProductId.CYPRESS_MS,
            DeviceProductId.CYPRESS_SECURE_UC,
            DeviceProductId.CYPRESS_SECURE_MS,
            DeviceProductId.PALM
        )
    }

    /**
     * Holds exactly the same ids as NotReconnectWhenFirmwareUpdate. Each is a separate list, so an
     * edit to one is not reflected in the other.
     */
    object SubscriptionOnly : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH,
            DeviceProductId.FLORENCE_WL,
            DeviceProductId.FLORENCE_ACTIVE
        )
    }

    /**
     * Only the ASTRA and COMET ids, the same three as
     * DeleteFFANCActivationAfterImprovedFirmwareUpdate.
     */
    object UpdateAmbienceModeToANC : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET
        )
    }

    object NotReconnectWhenFirmwareUpdate : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH,
            DeviceProductId.FLORENCE_WL,
            DeviceProductId.FLORENCE_ACTIVE
        )
    }

    /**
     * The only toggle here that includes the TITAN ids; otherwise it has the ASTRA, COMET and
     * HAZEL ids.
     */
    object FFANCActivationOnConnection : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.TITAN,
            DeviceProductId.TITAN_ACTIVE,
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC
        )
    }

    object DeleteFFANCActivationAfterImprovedFirmwareUpdate : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET
        )
    }

    /**
     * Same five ids as NonReversedFFANC, and each list is defined on its own.
     */
    object DefaultFFANCTestOff : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC
        )
    }

    object NonReversedFFANC : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC
        )
    }

    /**
     * Matches AutoPauseResumeAudioSetting's device set, without the FLORENCE ids that
     * SubscriptionOnly adds.
     */
    object DependenceOnWearingDetection : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH
        )
    }

    /**
     * A separate list from QuickStartGuide with no unsupported list of its own. Devices such as
     * BEZOS or TITAN that QuickStartGuide supports fall through to defaultValue here and are
     * reported false.
     */
    object ComposeQsg : DeviceToggle() {
        override val supportedDevices: List<DeviceProductId> = listOf(
            DeviceProductId.ASTRA_PRO,
            DeviceProductId.ASTRA_ACTIVE,
            DeviceProductId.COMET,
            DeviceProductId.ERASMUS_UC,
            DeviceProductId.ERASMUS_MS,
            DeviceProductId.SWAN,
            DeviceProductId.TOUCAN,
            DeviceProductId.WOODPECKER,
            DeviceProductId.CANARY,
            DeviceProductId.SERIN,
            DeviceProductId.HAZEL_UC,
            DeviceProductId.HAZEL_MS,
            DeviceProductId.WILLOW_MONO_UC,
            DeviceProductId.WILLOW_MONO_MS,
            DeviceProductId.WILLOW_SECURE_MS,
            DeviceProductId.WILLOW_SECURE_UC,
            DeviceProductId.WILLOW_MS,
            DeviceProductId.WILLOW_UC,
            DeviceProductId.FUXI_UC,
            DeviceProductId.FUXI_DATA,
            DeviceProductId.FUXI_MS,
            DeviceProductId.SAMWISE_MS,
            DeviceProductId.SAMWISE_UC,
            DeviceProductId.PELICAN,
            DeviceProductId.STELLA,
            DeviceProductId.PELICAN_REFRESH,
            DeviceProductId.STELLA_REFRESH,
            DeviceProductId.FLORENCE_ACTIVE,
            DeviceProductId.FLORENCE_WL,
            DeviceProductId.CYPRESS_UC,
            DeviceProductId.CYPRESS_MS,
            DeviceProductId.CYPRESS_SECURE_UC,
            DeviceProductId.CYPRESS_SECURE_MS,
            DeviceProductId.PALM
        )
    }
}
