/*
 * Keeps one repository per device product id and builds the moment state from two stores: the
 * moment configs for a device and firmware version, and the selected moment id. Reads merge the
 * provided configs with the user's edits by id. Writes go to both stores. A main-dispatcher
 * coroutine then re-reads the whole state and pushes it to every subscriber, and a new subscriber
 * gets the current state once on registering.
 */
package com.britetix.moments.moments.storage.config

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.moments.storage.MomentConfigRepository
import com.britetix.moments.moments.storage.SelectedMomentIdRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MomentRepository private constructor(
    val device: Device,
    private val firmwareVersion: String,
    private val momentConfigRepository: MomentConfigRepository,
    private val selectedMomentIdRepository: SelectedMomentIdRepository
) {
    private val productId: DeviceProductId = device.productId

    /**
     * Copy-on-write, so a subscriber list that changes while callbacks run does not disturb the
     * iteration in progress.
     */
    private val subscribers = CopyOnWriteArrayList<(StoredMomentState) -> Unit>()

    private val scope = CoroutineScope(Dispatchers.Main)

    companion object {
        // A later call for the same product id returns the cached instance, which keeps the device
        // and firmware version from its first call.
        private val instances = mutableMapOf<DeviceProductId, MomentRepository>()
        suspend fun get(
            device: Device,
            momentConfigRepository: MomentConfigRepository,
            selectedMomentIdRepository: SelectedMomentIdRepository
        ): MomentRepository? {
            val productId = device.productId
            // When no firmware version is available, no instance is created or returned.
            val firmwareVersion =
                device.firmwareInfoHandler.getCurrentFirmwareVersion().successOrNull()
                    ?: return null
            if (instances[productId] == null) {
                instances[productId] =
                    MomentRepository(
                        device,
                        firmwareVersion,
                        momentConfigRepository,
                        selectedMomentIdRepository
                    )
            }

            return instances[productId]
        }
    }

    suspend fun retrieveStoredMomentState(): Result<StoredMomentState> {
        return when (
            val momentConfigs =
                momentConfigRepository
                    .retrieveMomentConfigs(device, firmwareVersion)
            ) {
            is Result.Success -> {
                val (providedMomentConfigs, editedMomentConfigs) = momentConfigs.value

                // Each provided config is paired with the first edited config sharing its id, or
                // null. For provided [a, b] and edited [b'], this gives from(a, null) and from(b,
                // b'). Edited configs with no provided match are dropped.
                val mergedMomentConfigs =
                    providedMomentConfigs.map { providedMoment ->
                        MomentConfig.from(
                            providedMoment,
                            editedMomentConfigs.find { providedMoment.id == it.id }
                        )
                    }

                if (FeatureToggles.Logging.logMomentConfigs()) {
                    log("mergedMomentConfigs: $mergedMomentConfigs")
                }

                val storedMomentState =
                    StoredMomentState(
                        selectedMomentId = selectedMomentIdRepository.retrieveSelectedMomentId(productId)
                            ?: "moment_standard",
                        providedMoments = providedMomentConfigs.map { Moment.from(it) },
                        moments = mergedMomentConfigs.map { Moment.from(it) }.toList()
                    )
                Result.Success(storedMomentState)
            }
            is Result.Error -> {
                Result.Error(momentConfigs.exception)
            }
        }
    }

    fun storeSelectedMomentAndContent(moment: Moment) {
        selectedMomentIdRepository.storeSelectedMomentId(productId, moment.id)
        momentConfigRepository.storeEditedMomentConfig(productId, moment.toEditedMomentConfig())

        // Runs after both stores are written, so subscribers see the new selection. If the read
        // fails, no subscriber is notified.
        scope.launch {
            retrieveStoredMomentState().successOrNull()?.let { storedState ->
                subscribers.forEach { it(storedState) }
            }
        }
    }

    fun subscribeToMomentChanges(subscriber: (StoredMomentState) -> Unit) {
        subscribers.add(subscriber)

        // Only the new subscriber gets this initial state.
        scope.launch {
            retrieveStoredMomentState().successOrNull()?.let {
                subscriber(it)
            }
        }
    }

    /**
     * Removal matches by equality, so the same lambda reference passed to subscribe must be given
     * here.
     */
    fun unsubscribeFromMomentChanges(subscriber: (StoredMomentState) -> Unit) {
        subscribers.remove(subscriber)
    }
}
