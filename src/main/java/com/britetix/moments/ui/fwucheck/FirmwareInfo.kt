/*
 * Holds the version and language of a headset's firmware; getFirmwareInfo fills it from the
 * headset repo, keying all three lookups by the last connected headset id, read once at the start.
 */
package com.britetix.moments.ui.fwucheck

import com.britetix.moments.headset.HeadsetRepo

data class FirmwareInfo(
    val firmwareVersion: String,
    val languageCode: String,
    val languageName: String
) {
    companion object {
        fun getFirmwareInfo(headsetRepo: HeadsetRepo): FirmwareInfo {
            val lastConnectedHeadsetId = headsetRepo.lastConnectedHeadsetId
            val fwVersionById = headsetRepo.getFwVersionById(lastConnectedHeadsetId)
            val languageCodeById = headsetRepo.getLanguageCodeById(lastConnectedHeadsetId)
            val languageById = headsetRepo.getLanguageById(lastConnectedHeadsetId)
            return FirmwareInfo(
                firmwareVersion = fwVersionById,
                languageCode = languageCodeById,
                languageName = languageById
            )
        }
    }
}
