/*
 * Collects the last connected headset's firmware, language, product id, serial numbers and name
 * from HeadsetRepo into one immutable value through the companion factory getTechnicalInfo.
 */
package com.britetix.moments.ui.technicalinfo

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.util.Maybe

data class TechnicalInfo(
    val fwVersion: String,
    val languageCode: String,
    val languageName: String,
    val pid: String,
    val leftSerialNumber: String?,
    val rightSerialNumber: String,
    val cradleSerialNumber: String?,
    val headsetName: String
) {
    /**
     * Only the left number is checked because the right one is non-null by type, so a non-null
     * left means both sides are known.
     */
    fun hasLeftAndRightSerialNumbers() = leftSerialNumber != null

    companion object {
        fun getTechnicalInfo(headsetRepo: HeadsetRepo): TechnicalInfo {
            val headsetId = headsetRepo.lastConnectedHeadsetId
            // The primary ESN is the key for the secondary and cradle lookups and is reported as
            // the right serial number.
            val primarySerialNumber = headsetRepo.lastConnectedHeadsetEsn

            return TechnicalInfo(
                fwVersion = headsetRepo.getFwVersionById(headsetId),
                languageCode = headsetRepo.getLanguageCodeById(headsetId),
                languageName = headsetRepo.getLanguageById(headsetId),
                pid = headsetRepo.lastConnectedHeadsetProductId,
                leftSerialNumber = headsetRepo.getHeadsetSecondaryEsn(primarySerialNumber).valueOr(null),
                rightSerialNumber = primarySerialNumber,
                cradleSerialNumber = headsetRepo.getHeadsetCradleEsn(primarySerialNumber).valueOr(null),
                headsetName = headsetRepo.getNameById(headsetId)
            )
        }
    }
}
