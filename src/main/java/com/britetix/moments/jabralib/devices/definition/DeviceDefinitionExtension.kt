/*
 * Read-only, null-safe extension accessors over a possibly null DeviceDefinition that turn its
 * nested optional sections into flags, ids, links and enum values for callers. Nearly every
 * accessor walks the chain with safe calls and replaces a missing link with false, an empty list,
 * an empty string or null, so callers never have to check a definition or its sections first. The
 * one stateful decision, isSupported, reads build-time configuration to choose between a
 * branch-name check, a production feature flag and an unconditional yes.
 */
package com.britetix.moments.jabralib.devices.definition

import com.britetix.moments.jabralib.BuildConfig
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import java.util.Locale

val DeviceDefinition?.canUpdateToLEAudio: Boolean
    get() {
        return this?.leAudio?.canUpdateToLEAudio ?: false
    }

/**
 * With no definition or no LE audio section, a fixed version string is returned instead of null,
 * so callers can always compare against it.
 */
val DeviceDefinition?.firstLEAudioFirmware: String
    get() {
        return this?.leAudio?.firstLEAudioFirmware ?: "9.9.9"
    }

/**
 * Platform names are lowercased before the lookup, so "Android" and "ANDROID" both match; a
 * missing definition, section or platform list gives false.
 */
fun DeviceDefinition?.isSpotifyTapSupported(): Boolean {
    return this?.spotify?.supportedPlatforms?.map {
        it.lowercase(Locale.getDefault())
    }?.contains("android") ?: false
}

/**
 * Any missing link in the chain gives an empty list rather than null, and the order of the
 * configured strings is kept.
 */
val DeviceDefinition?.earCupMicrophoneSettingInfoIds: List<String>
    get() {
        return this?.settings?.earCupMicrophoneSettingInfo?.strings?.map {
            it.resourceStringId
        } ?: emptyList()
    }

val DeviceDefinition?.earCupMicrophoneSettingInfoSeparator: String
    get() {
        return this?.settings?.earCupMicrophoneSettingInfo?.separator ?: ""
    }

/**
 * The match is case-insensitive and exact, so an entry of "amaalexa" does not count here;
 * isAmaAlexaSupported checks for that name separately.
 */
fun DeviceDefinition?.isAlexaSupported(): Boolean {
    val supportedVoiceAssistants: List<String>? = this?.voiceAssistant?.supportedVoiceAssistants
    val normalizedList: List<String> = supportedVoiceAssistants?.map {
        it.lowercase(Locale.getDefault())
    } ?: emptyList()
    val alexaName = "alexa"
    return normalizedList.contains(alexaName)
}

fun DeviceDefinition?.isBothEarbudsConnectedDuringFwuRequired(): Boolean {
    return this?.firmwareUpdate?.requiresBothEarbudsConnected ?: false
}

fun DeviceDefinition?.isAmbienceModeLoopSupported(): Boolean {
    return this?.featureFlags?.isAmbienceModeLoopSupported ?: false
}

/**
 * True only when the list has exactly one entry and it is "speaker". ["speaker", "combined"] gives
 * false. Unlike the voice assistant checks, the comparison is case-sensitive.
 */
fun DeviceDefinition?.isOnlySpeakerSupported(): Boolean {
    val annotationList = this?.mapAnnotation?.supportedAnnotations
    val SPEAKER_NAME = "speaker"
    if (annotationList != null) {
        return annotationList.size == 1 && annotationList.contains(SPEAKER_NAME)
    } else {
        return false
    }
}

/**
 * Same rule as isOnlySpeakerSupported, but with "combined" as the single allowed entry.
 */
fun DeviceDefinition?.isOnlyCombinedSupported(): Boolean {
    val annotationList = this?.mapAnnotation?.supportedAnnotations
    val COMBINED_NAME = "combined"
    if (annotationList != null) {
        return annotationList.size == 1 && annotationList.contains(COMBINED_NAME)
    } else {
        return false
    }
}

fun DeviceDefinition?.isForcedANCSoundModeInCallSupported(): Boolean {
    // A missing definition or section leaves call null, which never equals "anc", so the result is
    // false. The comparison is case-sensitive.
    val call: String? = this?.forcedSoundModes?.call
    return call == "anc"
}

fun DeviceDefinition?.isSpatialSoundForMediaSupported(): Boolean {
    return this?.spatialSound?.isMediaSupported ?: false
}

fun DeviceDefinition?.isSpatialSoundForCommunicationSupported(): Boolean {
    return this?.spatialSound?.isCommunicationSupported ?: false
}

fun DeviceDefinition?.isAdjustableAmbienceModeSupported(): Boolean {
    return this?.featureFlags?.isAdjustableAmbienceModeSupported ?: false
}

fun DeviceDefinition?.isConnectionModeSupported(): Boolean {
    return this?.featureFlags?.isConnectionModeSupported ?: false
}

fun DeviceDefinition?.isAutomaticVolumeAdjustmentSupported(): Boolean {
    return this?.featureFlags?.isAutomaticVolumeAdjustmentSupported ?: false
}

fun DeviceDefinition?.isPairingGuideSupported(): Boolean {
    return this?.featureFlags?.isPairingGuideSupported ?: false
}

/**
 * Each configured name is uppercased and looked up with valueOf, so an entry "x" is looked up as
 * "X". A name that matches no AmbienceMode constant throws IllegalArgumentException instead of
 * being skipped.
 */
val DeviceDefinition?.getDefaultAmbienceModeLoop: List<IAmbienceModes.AmbienceMode>
    get() {
        return this?.myControls?.defaultAmbienceModeLoop?.map {
            IAmbienceModes.AmbienceMode.valueOf(it.uppercase(Locale.getDefault()))
        } ?: emptyList()
    }

val DeviceDefinition?.technicalInfoFirmwareStatusId: String?
    get() {
        return this?.technicalInfo?.firmwareStatusPatternStringKey
    }

val DeviceDefinition?.autoAnswerCallSettingExplanationId: String?
    get() {
        return this?.settings?.autoAnswerCallSettingExplanation?.resourceStringId
    }

val DeviceDefinition?.autoPauseResumeAudioSettingExplanationsOnId: String?
    get() {
        return this?.settings?.autoPauseResumeAudioSettingExplanations?.on?.resourceStringId
    }

val DeviceDefinition?.autoPauseResumeAudioSettingExplanationsOffId: String?
    get() {
        return this?.settings?.autoPauseResumeAudioSettingExplanations?.off?.resourceStringId
    }

val DeviceDefinition?.faqMSLinkRes: String?
    get() {
        return this?.deviceLink?.faqMSLink?.address
    }

val DeviceDefinition?.bistoFaqLinkRes: String?
    get() {
        return this?.deviceLink?.bistoFaqLink?.address
    }

val DeviceDefinition?.storeLinkRes: String?
    get() {
        return this?.deviceLink?.storeLink?.address
    }

/**
 * Returns null when there is no Alexa configuration. Otherwise the flag picks either the
 * development id or the production id, and either one may itself be null.
 */
fun DeviceDefinition?.getAlexaProductId(useDevelopmentId: Boolean): String? {
  return this?.voiceAssistant?.alexaConfiguration
      ?.let { alexaConfig ->
        if (useDevelopmentId) {
          alexaConfig.developmentId
        } else {
          alexaConfig.productionId
        }
      }
}

fun DeviceDefinition?.isAmaAlexaSupported(): Boolean {
    val supportedVoiceAssistants: List<String>? = this?.voiceAssistant?.supportedVoiceAssistants
    val normalizedList: List<String> = supportedVoiceAssistants?.map {
        it.lowercase(Locale.getDefault())
    } ?: emptyList()
    val amaAlexaName = "amaalexa"
    return normalizedList.contains(amaAlexaName)
}

fun DeviceDefinition?.isAmaAlexaWakewordSupported(): Boolean {
    return this?.voiceAssistant?.amaAlexaConfiguration?.wakewordSupported ?: false
}

fun DeviceDefinition?.isBistoSupported(): Boolean {
    val supportedVoiceAssistants: List<String>? = this?.voiceAssistant?.supportedVoiceAssistants
    val normalizedList: List<String> = supportedVoiceAssistants?.map {
        it.lowercase(Locale.getDefault())
    } ?: emptyList()
    val voiceAssistant = "bisto"
    return normalizedList.contains(voiceAssistant)
}

fun DeviceDefinition?.isBistoWakewordSupported(): Boolean {
    return this?.voiceAssistant?.bistoConfiguration?.wakewordSupported ?: false
}

fun DeviceDefinition?.isBistoRebootActivationSupported(): Boolean {
    return this?.voiceAssistant?.bistoConfiguration?.rebootActivationSupported ?: false
}

fun DeviceDefinition?.isBistoDeepLinkActivationSupported(): Boolean {
    return this?.voiceAssistant?.bistoConfiguration?.deepLinkActivationSupported ?: false
}

/**
 * Gives an empty string when the name did not resolve. getDeviceNameStringValue below falls back
 * to the resource key instead.
 */
val DeviceDefinition?.deviceNameStringValue: String
    get() {
        return this?.deviceName?.resourceStringValue ?: ""
    }

/**
 * Support is inferred only from the myControls section being present; none of its fields are read.
 */
fun DeviceDefinition?.isMyControlsSupported(): Boolean {
    return this?.myControls != null
}

fun DeviceDefinition?.isMySoundSupported(): Boolean {
    return this?.mySound?.isSupported ?: false
}

fun DeviceDefinition?.isInCallSettingsSupported(): Boolean {
    return this?.featureFlags?.isInCallSettingsSupported ?: false
}

fun DeviceDefinition?.isSealingTestSupported(): Boolean {
    return this?.featureFlags?.isSealingTestSupported ?: false
}

fun DeviceDefinition?.isMyControlsInOnboardingSupported(): Boolean {
    return this?.myControls?.isSupportedInOnboarding ?: false
}

val DeviceDefinition?.getFirmwareUpdateDownloadTime: Int?
    get() {
        return this?.firmwareUpdate?.downloadTime
    }

val DeviceDefinition?.getFirmwareUpdateUploadTime: Int?
    get() {
        return this?.firmwareUpdate?.uploadTime
    }

fun DeviceDefinition?.isFFANCSupported(): Boolean {
    return this?.featureFlags?.isFFANCSupported ?: false
}

fun DeviceDefinition?.isAdvancedEqualizerSupported(): Boolean {
    return this?.featureFlags?.isAdvancedEqualizerSupported ?: false
}

fun DeviceDefinition?.isSmartSoundSupported(): Boolean {
    return this?.featureFlags?.isSmartSoundSupported ?: false
}

fun DeviceDefinition?.isSpeakerphone(): Boolean {
    // A null definition yields null here, which is never equal to the enum constant, so the result
    // is false.
    return this?.productType == DeviceProductId.BritetixProductType.SPEAKERPHONE
}

fun DeviceDefinition?.isManualBusyLightSupported(): Boolean {
    return this?.featureFlags?.isManualBusyLightSupported ?: false
}

fun DeviceDefinition?.isMicQualityIndicatorSupported(): Boolean {
    return this?.featureFlags?.isMicQualityIndicatorSupported ?: false
}

fun DeviceDefinition?.isMSTeamsLockSupported(): Boolean {
    return this?.featureFlags?.isMSTeamsLockSupported ?: false
}

fun DeviceDefinition?.isMonoEarbudSupported(): Boolean {
    return this?.featureFlags?.isMonoEarbudSupported ?: false
}

fun DeviceDefinition?.isVoiceAssistantLockedInMyControls(): Boolean {
    return this?.featureFlags?.isVoiceAssistantLockedInMyControls ?: false
}

fun DeviceDefinition?.isWindModeSupported(): Boolean {
    return this?.featureFlags?.isWindModeSupported ?: false
}

fun DeviceDefinition?.isAdjustableValueANCSupported(): Boolean {
    return this?.featureFlags?.isAdjustableValueANCSupported ?: false
}

/**
 * Inside this getter, this?.dongleInfo resolves to the class member, because members take
 * precedence over extensions, so the property does not call itself. The result is null when there
 * is no dongle section or name. It is NONE when the resolved name is null or is not one of the two
 * known names; the comparison ignores case.
 */
val DeviceDefinition?.dongleInfo: DongleDevice?
    get() {
        return this?.dongleInfo?.name
            ?.let {
                when (it.resourceStringValue?.lowercase(Locale.getDefault())) {
                    "britetix link 380" -> DongleDevice.LINK_380
                    "britetix link 370" -> DongleDevice.LINK_370
                    else -> DongleDevice.NONE
                }
            }
    }

val DeviceDefinition?.hasWarranty: Boolean
    get() {
        // As with dongleInfo, this reads the member property of the same name, not this extension.
        return this?.hasWarranty ?: false
    }

fun DeviceDefinition?.isSmartButtonSupported(): Boolean {
    return this?.featureFlags?.isSmartButtonSupported ?: false
}

fun DeviceDefinition?.isSpeedDialSupported(): Boolean {
    return this?.featureFlags?.isSmartButtonSupported ?: false
}

fun DeviceDefinition?.isSoundscapeSupported(): Boolean {
    return this?.featureFlags?.isSoundscapeSupported ?: false
}

fun DeviceDefinition?.isCustomizeEqualizerSupported(): Boolean {
    return this?.featureFlags?.isCustomizeEqualizerSupported ?: false
}

fun DeviceDefinition?.isRenamingSupported(): Boolean {
    return this?.featureFlags?.isRenamingSupported ?: false
}

fun DeviceDefinition?.isHiddenLanguageCodeSupported(): Boolean {
    return this?.featureFlags?.isHiddenLanguageCodeSupported ?: false
}

fun DeviceDefinition?.isHearThroughForMonoSupported(): Boolean {
    return this?.featureFlags?.isHearThroughForMonoSupported ?: false
}

fun DeviceDefinition?.isLanguageUpdateSupported(): Boolean {
    return this?.firmwareUpdate?.isLanguageChangeSupported ?: false
}

/**
 * Build type decides the outcome. Certification builds match the product id against the branch
 * name. Production release builds require the isSupportedInProduction flag. Any other build
 * accepts every definition, including a null one.
 */
fun DeviceDefinition?.isSupported(): Boolean {
    if (BuildConfig.CONFIG_IS_CERTIFICATION) {
        return isSupportedForCertification(
            this?.productId?.pid,
        )
    } else if (AppInfo.isProdReleaseBuild()) {
        return this?.featureFlags?.isSupportedInProduction ?: false
    }
    return true
}

private fun isSupportedForCertification(devicePid: Int?): Boolean {
    // The branch's last path segment holds the certified entries. For
    // "release/123_1.2.3-456_2.0.0" it is "123_1.2.3-456_2.0.0", which splits into "123_1.2.3" and
    // "456_2.0.0".
    val certifiedVer = BuildConfig.CONFIG_GIT_BRANCH.split("/").lastOrNull()
    //  split per-device certified fw vers
    val perDeviceVer = certifiedVer?.split("-")
    // the part before "_" of each entry is compared with the pid
    perDeviceVer?.forEach {
        // Only the text before the first "_" is compared, so the version part is ignored; an entry
        // with no "_" is compared whole.
        val pid = it.split("_").firstOrNull()
        // The pid is compared as decimal text. With the example above, pid 456 matches the second
        // entry and returns true. A null pid becomes the text "null".
        if (pid == devicePid.toString()) {
            return true
        }
    }
    // Reached when no entry's prefix matches, including when the branch name has no entries for
    // this device.
    return false
}

/**
 * The device's display name: the string the definition's name resolved to, else its resource key.
 */
@JvmName("getDeviceNameStringValueOrId")
fun DeviceDefinition.getDeviceNameStringValue(): String =
    deviceName.resourceStringValue ?: deviceName.resourceStringId
