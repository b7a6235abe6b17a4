/*
 * Moves a headset's stored per-device data from its headset id key to its cradle serial number
 * (ESN) key, once per cradle ESN. migrateToCradleSerialNumber reads the cradle ESN from the device
 * and checks a SharedPreferences flag keyed by that ESN. It then runs six migrate steps that copy
 * values to the ESN key, writes the flag, and runs six clean-up steps that delete the entries
 * under the old headset id. Any exception stops the remaining steps and comes back as
 * Result.Error.
 */
package com.britetix.moments.headset

import android.content.SharedPreferences
import com.britetix.moments.data.FindMyBritetixRepository
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.productregistration.ProductRegistrationRepo
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.DeviceSpecific
import com.britetix.moments.ui.home.discoverpage.Swipeable
import com.britetix.moments.ui.home.discoverpage.TimeBasedReappearance
import com.britetix.moments.ui.home.discoverpage.alexa.AlexaCard
import com.britetix.moments.ui.home.discoverpage.customeqpresets.CustomEqPresets
import com.britetix.moments.ui.home.discoverpage.deviceregistration.RegisterDevice
import com.britetix.moments.ui.home.discoverpage.findmyjabra.FindMyBritetix
import com.britetix.moments.ui.home.discoverpage.mycontrols.MyControls
import com.britetix.moments.ui.home.discoverpage.mysound.MySound
import com.britetix.moments.ui.home.discoverpage.rateapp.RateApp
import com.britetix.moments.ui.home.discoverpage.ratedevice.RateDevice
import com.britetix.moments.ui.home.discoverpage.sealtest.SealTest
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class CradleSerialNumberMigrator(
    private val sharedPreferences: SharedPreferences,
    private val headsetRepo: HeadsetRepo,
    private val productRegistrationRepo: ProductRegistrationRepo,
    private val personalizeItemRepository: PersonalizeItemRepository,
    private val cardRepository: CardRepository,
    private val findMyBritetixRepository: FindMyBritetixRepository,
    private val voiceAssistantRepository: VoiceAssistantRepository,
) {
    /**
     * Returns Success without changing anything when getMultiEsn gives no success value or its map
     * has no CRADLE entry, so devices without a cradle ESN are left alone.
     */
    suspend fun migrateToCradleSerialNumber(device: Device): Result<Unit> {
        val cradleEsn = device
            .infoHandler
            .getMultiEsn()
            .successOrNull()
            ?.get(DeviceEsn.CRADLE)
            ?: return Result.Success(Unit)

        // The flag key is the constant followed by the ESN. For ESN "ABC123" the key is
        // "HAS_MIGRATED_TO_CRADLE_SERIAL_NUMBER" + "ABC123", so each cradle ESN is migrated at
        // most once.
        if (sharedPreferences.getBoolean(
                HAS_MIGRATED_TO_CRADLE_SERIAL_NUMBER + cradleEsn,
                false,
            )
        ) {
            return Result.Success(Unit)
        }

        val headsetId = device.infoHandler.id
        // Order matters here. If a copy step throws, the flag is not yet set and the old data is
        // still intact, so the next call starts over. If a clean-up step throws after the flag is
        // set, a later call skips, and any old entries not yet deleted stay in place.
        return try {
            migrateHeadsetRepoData(cradleEsn, headsetId)
            migrateProductRegistrationRepoData(cradleEsn, headsetId)
            migratePersonalizeItemRepositoryData(cradleEsn, headsetId)
            migrateCardRepositoryData(cradleEsn, headsetId)
            migrateFindMyBritetixRepositoryData(cradleEsn, headsetId)
            migrateVoiceAssistantRepositoryData(cradleEsn, headsetId)
            // The flag is written only after every copy step has finished and before any old entry
            // is deleted.
            sharedPreferences.editAndApply {
                putBoolean(HAS_MIGRATED_TO_CRADLE_SERIAL_NUMBER + cradleEsn, true)
            }
            cleanUpOldHeadsetRepoData(headsetId)
            cleanUpOldProductRegistrationRepoData(headsetId)
            cleanUpOldPersonalizeItemRepositoryData(headsetId)
            cleanUpOldCardRepositoryData(headsetId)
            cleanUpOldFindMyBritetixRepositoryData(headsetId)
            cleanUpOldVoiceAssistantRepositoryData(headsetId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Copies each headset field to the ESN key and makes the ESN the last connected headset id.
     * The old id's values are deleted later by cleanUpOldHeadsetRepoData.
     */
    fun migrateHeadsetRepoData(
        cradleEsn: String,
        headsetId: String,
    ) {
        headsetRepo.setLastConnectedHeadsetId(cradleEsn)

        headsetRepo.setNameForId(cradleEsn, headsetRepo.getNameById(headsetId))
        headsetRepo.setUserDefinedNameForId(cradleEsn, headsetRepo.getUserDefinedNameById(headsetId))
        // The support URL is copied only when one is stored, so a missing URL writes nothing for
        // the ESN.
        headsetRepo.getSupportUrlById(headsetId)?.let { headsetRepo.setSupportUrlForId(cradleEsn, it) }
        headsetRepo.setFwVersionForId(cradleEsn, headsetRepo.getFwVersionById(headsetId))
        headsetRepo.setLanguageCodeForId(cradleEsn, headsetRepo.getLanguageCodeById(headsetId))
        headsetRepo.setLanguageForId(cradleEsn, headsetRepo.getLanguageById(headsetId))
        headsetRepo.setSkuForId(cradleEsn, headsetRepo.getSkuById(headsetId))
        // The FFANC flag is written only when it is true. A false value leaves whatever the ESN
        // already has.
        if (headsetRepo.getHasFFANCBeenActivatedById(headsetId)) {
            headsetRepo.setHasFFANCBeenActivatedForId(cradleEsn, true)
        }
    }

    fun migrateProductRegistrationRepoData(
        cradleEsn: String,
        headsetId: String,
    ) {
        val form = productRegistrationRepo.getForm(headsetId)
        // Only a registered form is copied. An unregistered form is dropped when the old
        // registration is deleted in clean-up.
        if (form.registered) {
            productRegistrationRepo.setForm(cradleEsn, form)
        }
    }

    suspend fun migratePersonalizeItemRepositoryData(
        cradleEsn: String,
        headsetId: String,
    ) {
        // Each item returned for headsetId is marked visited for the ESN, using the item's itemId.
        personalizeItemRepository.getAllPersonalizeItems(headsetId).forEach { item ->
            personalizeItemRepository.setPersonalizeItemVisited(cradleEsn, item.itemId)
        }
    }

    fun migrateCardRepositoryData(
        cradleEsn: String,
        headsetId: String,
    ) {
        val registerDevice = RegisterDevice(headsetRepo)
        val rateDevice = RateDevice(headsetRepo)
        // This list includes SealTest, while the matching list in cleanUpOldCardRepositoryData
        // does not.
        val cardsWithTimeBasedReappearanceAndDeviceSpecificData = listOf<Swipeable>(
            AlexaCard.LoggedOut,
            AlexaCard.Promotion,
            CustomEqPresets,
            registerDevice,
            FindMyBritetix.Activate,
            FindMyBritetix.LocationPermission,
            MyControls,
            MySound,
            RateApp,
            rateDevice,
            SealTest,
        )
        // Only cards whose reappearance is time based and whose data is keyed by device id are
        // touched. Other cards in the list are skipped.
        cardsWithTimeBasedReappearanceAndDeviceSpecificData.forEach { card ->
            if (card.reappearance() is TimeBasedReappearance &&
                card.deviceSpecific() == DeviceSpecific.DEVICE_ID_SPECIFIC
            ) {
                // A card dismissed forever is marked the same way for the ESN, and its state under
                // the old id is reset.
                if (cardRepository.wasCardDismissedForever(card, headsetId)) {
                    cardRepository.setCardDismissedForever(card, cradleEsn)
                    cardRepository.resetCardAppearance(card, headsetId)
                } else {
                    val timeCardWasDismissed =
                        cardRepository.getCardDismissedTime(card, headsetId)
                    // A card that was never dismissed has no stored time, so nothing is copied or
                    // reset for it. A dismissed card keeps both its dismissal time and its
                    // dismissal count under the ESN.
                    if (timeCardWasDismissed != null) {
                        val numberOfTimesCardDismissed =
                            cardRepository.getNumberOfTimesDismissed(card, headsetId)
                        cardRepository.setCardDismissedTimeForTimeBasedCards(
                            card,
                            cradleEsn,
                            timeCardWasDismissed,
                            numberOfTimesCardDismissed,
                        )
                        cardRepository.resetCardAppearance(card, headsetId)
                    }
                }
            }
        }
    }

    suspend fun migrateFindMyBritetixRepositoryData(
        cradleEsn: String,
        headsetId: String,
    ) {
        // Scans the whole stored list. Every entry whose id equals headsetId gets its own copy.
        findMyBritetixRepository.getFindMyBritetixDataList().forEach {
            if (it.id == headsetId) {
                // A copy is saved under the cradle ESN. The original entry stays until
                // cleanUpOldFindMyBritetixRepositoryData deletes it.
                val copy = it.copy(id = cradleEsn)
                findMyBritetixRepository.saveFindMyBritetixData(copy)
            }
        }
    }

    fun migrateVoiceAssistantRepositoryData(
        cradleEsn: String,
        headsetId: String,
    ) {
        val oldDataValue = voiceAssistantRepository.getVoiceAssistanceSetupSkipped(headsetId)
        // Copied without any check, so the skipped value for the ESN is overwritten even when the
        // old value is the default.
        voiceAssistantRepository.setVoiceAssistanceSetupSkipped(cradleEsn, oldDataValue)
    }

    /**
     * The last connected headset id is not reset here. It was already pointed at the cradle ESN
     * during migration.
     */
    fun cleanUpOldHeadsetRepoData(headsetId: String) {
        headsetRepo.deleteNameForId(headsetId)
        headsetRepo.deleteUserDefinedNameForId(headsetId)
        headsetRepo.deleteSupportUrlForId(headsetId)
        headsetRepo.deleteFwVersionById(headsetId)
        headsetRepo.deleteLanguageCodeById(headsetId)
        headsetRepo.deleteLanguageForId(headsetId)
        headsetRepo.deleteSkuForId(headsetId)
        headsetRepo.deleteHasFFANCBeenActivatedForId(headsetId)
    }

    fun cleanUpOldProductRegistrationRepoData(headsetId: String) {
        productRegistrationRepo.deleteDeviceIsRegistered(headsetId)
    }

    suspend fun cleanUpOldPersonalizeItemRepositoryData(headsetId: String) {
        // Removal uses each item's own deviceId, not the headsetId argument.
        personalizeItemRepository.getAllPersonalizeItems(headsetId).forEach { item ->
            personalizeItemRepository.removePersonalizeItemVisited(
                item.deviceId,
                item.itemId,
            )
        }
    }

    /**
     * Resets the appearance of every matching card under the old id, including cards that were
     * never dismissed. Migration resets only dismissed cards.
     */
    fun cleanUpOldCardRepositoryData(headsetId: String) {
        val registerDevice = RegisterDevice(headsetRepo)
        val rateDevice = RateDevice(headsetRepo)
        val cardsWithTimeBasedReappearanceAndDeviceSpecificData = listOf<Swipeable>(
            AlexaCard.LoggedOut,
            AlexaCard.Promotion,
            CustomEqPresets,
            registerDevice,
            FindMyBritetix.Activate,
            FindMyBritetix.LocationPermission,
            MyControls,
            MySound,
            RateApp,
            rateDevice,
        )
        cardsWithTimeBasedReappearanceAndDeviceSpecificData.forEach { card ->
            if (card.reappearance() is TimeBasedReappearance &&
                card.deviceSpecific() == DeviceSpecific.DEVICE_ID_SPECIFIC
            ) {
                cardRepository.resetCardAppearance(card, headsetId)
            }
        }
    }

    suspend fun cleanUpOldFindMyBritetixRepositoryData(headsetId: String) {
        // Deletes every entry whose id matches, including any duplicates.
        findMyBritetixRepository.getFindMyBritetixDataList().forEach {
            if (it.id == headsetId) {
                findMyBritetixRepository.deleteFindMyBritetixData(it)
            }
        }
    }

    fun cleanUpOldVoiceAssistantRepositoryData(headsetId: String) {
        voiceAssistantRepository.deleteVoiceAssistanceSetupSkipped(headsetId)
    }

    companion object {
        /**
         * Prefix of the per-ESN migration flag key in SharedPreferences.
         */
        private const val HAS_MIGRATED_TO_CRADLE_SERIAL_NUMBER = "HAS_MIGRATED_TO_CRADLE_SERIAL_NUMBER"
    }
}
