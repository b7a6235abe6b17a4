/*
 * Gathers details about the most recently connected headset into one immutable value. The
 * companion factory reads every field from HeadsetRepo, mostly keyed by the last connected headset
 * id. It copies the serial numbers out of an optional serial-number record.
 */
package com.britetix.moments.technicalinfo

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isHiddenLanguageCodeSupported

data class TechnicalInfo(
	val fwVersion: String,
	val languageCode: String,
	val languageName: String,
	val pid: String,
	val leftSerialNumber: String?,
	val rightSerialNumber: String?,
	val cradleSerialNumber: String?,
	val headsetName: String,
	val customName: String,
	val sku: String,
	val isHideLanguageInfoSupported: Boolean,
) {
	/**
	 * Tests the left serial number alone: a non-null left value gives true whatever the right one
	 * holds.
	 */
	fun hasLeftAndRightSerialNumbers(): Boolean {
		return leftSerialNumber != null
	}

	companion object {
		fun getTechnicalInfo(headsetRepo: HeadsetRepo): TechnicalInfo {
			val headsetId = headsetRepo.lastConnectedHeadsetId
			val fwVersion = headsetRepo.getFwVersionById(headsetId)
			val languageCode = headsetRepo.getLanguageCodeById(headsetId)
			val languageName = headsetRepo.getLanguageById(headsetId)
			val pid = headsetRepo.lastConnectedHeadsetProductId
			val headsetName = headsetRepo.getNameById(headsetId)
			val customName = headsetRepo.getUserDefinedNameById(headsetId)
			val sku = headsetRepo.getSkuById(headsetId)
			val deviceDefinition = headsetRepo.lastConnectedDeviceDefinition
			val isHideLanguageInfoSupported = deviceDefinition.isHiddenLanguageCodeSupported()
			// When the repository has no serial-number record, the safe calls leave the left,
			// right and cradle serials all null.
			val serialnumbers = headsetRepo.lastConnectedDeviceSerialNumbers
			return TechnicalInfo(
				fwVersion,
				languageCode,
				languageName,
				pid,
				serialnumbers?.leftSerialNumber,
				serialnumbers?.rightSerialNumber,
				serialnumbers?.cradleSerialNumber,
				headsetName,
				customName,
				sku,
				isHideLanguageInfoSupported
			)
		}
	}
}
