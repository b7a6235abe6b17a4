/*
 * Decides whether Baidu is shown in the voice assistant list for a device and whether it can be
 * picked. Display and selection use different rules. Display only needs the device not to be
 * UNSUPPORTED plus one hint that Baidu is relevant. Selection needs full support, the installed
 * app and headset firmware features, checked in that order. Each check stops at its first failure.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.DisplayResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager.SelectionResult.Selected
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.BaiduApkChecker
import com.britetix.moments.voiceassistant.baidu.DeviceBaiduMode
import com.britetix.moments.voiceassistant.baidu.DeviceLanguageChecker

class BaiduVoiceAssistantCondition(
    private val voiceAssistantManager: VoiceAssistantManager,
    private val apkChecker: BaiduApkChecker,
    private val languageChecker: DeviceLanguageChecker,
    private val voiceAssistantRepository: VoiceAssistantRepository
) : VoiceAssistantCondition {
    override fun checkDisplayConditions(
        device: Device,
        callback: (DisplayResult) -> Unit
    ) {
        // Only UNSUPPORTED hides the entry outright. Any other mode falls through to the relevance
        // checks below.
        if (voiceAssistantRepository.getBaiduSupportForDevice(device) == DeviceBaiduMode.UNSUPPORTED) {
            callback(DisplayResult.Hidden)
        } else {
            // One of the three is enough to show Baidu: the app is installed, Chinese is the
            // selected language, or Baidu is already the preferred assistant. For example, a user
            // with Chinese selected and no app still sees the entry.
            if (apkChecker.isBaiduInstalled() ||
                languageChecker.isChineseLanguageSelected() ||
                voiceAssistantRepository.getPreferredVoiceAssistant() == VoiceAssistantApplication.BAIDU
            ) {
                callback(DisplayResult.Visible)
            } else {
                callback(DisplayResult.Hidden)
            }
        }
    }

    override fun checkSelectConditions(
        device: Device,
        callback: (SelectionResult) -> Unit
    ) {
        // This test is stricter than the display check, so a mode other than SUPPORTED or
        // UNSUPPORTED can be displayed yet still fail here with NotSupported.
        if (voiceAssistantRepository.getBaiduSupportForDevice(device) != DeviceBaiduMode.SUPPORTED) {
            callback(SelectionResult.Error.NotSupported)

            return
        }
        // The app check runs before the asynchronous headset query, so a missing app is reported
        // at once.
        if (!apkChecker.isBaiduInstalled()) {
            callback(SelectionResult.Error.Baidu.AppNotInstalled)

            return
        }

        // A false answer is reported as firmware update needed, and the callback runs whenever the
        // manager answers.
        voiceAssistantManager.areVoiceAssistantFeaturesAvailable {
            if (it) {
                callback(Selected)
            } else {
                callback(SelectionResult.Error.Baidu.FwuNeeded)
            }
        }
    }
}
