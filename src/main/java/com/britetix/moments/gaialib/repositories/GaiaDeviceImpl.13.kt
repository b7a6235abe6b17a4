package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.upgrade.GaiaUpdateOptions
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeRepository
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Each feature has its own mutex, so calls of one kind run one at a time while different kinds can
 * overlap.
 */
class GaiaDeviceImpl : GaiaDevice {

    private val voiceAssistantMutex = Mutex()
    private val sideToneMutex = Mutex()
    /**
     * Shared by setSoundMode and setSoundModeLoop, so a single mode and a loop are never sent at
     * the same time. Mutex is not reentrant, so neither may call the other.
     */
    private val soundModesMutex = Mutex()

    override suspend fun setSideToneState(state: SideToneState): Result<Unit> =
        sideToneMutex.withLock {
            // With no repository this returns a failure straight out of withLock, which releases
            // the lock and never runs the block.
            val repository = VendorSideToneRepository.getInstance()
                ?: return Result.failure(Exception("Unable to set side tone state"))

            val setSideToneStateBlock: suspend () -> Unit = {

                logger.debug { "Updating side tone state to $state" }

                // If side tone state is on, we update both states
                if (state == SideToneState.ON) {
                    repository.updateAudioEffectsSideToneState(sideToneOn = true)
                    repository.updateVoiceAssistantSideToneState(sideToneOn = true)
                }
                // If side tone state is off, only update side tone
                if (state == SideToneState.OFF) {
                    repository.updateAudioEffectsSideToneState(sideToneOn = false)
                }
            }

            // The lock stays held until the timed call finishes, so a slow device delays the next
            // caller.
            executeWithTimeOut("Unable to set side tone state", setSideToneStateBlock)
        }

    override suspend fun setSoundMode(soundMode: SoundMode): Result<Unit> =
        soundModesMutex.withLock {
            val repository = VendorSoundModesRepository.getInstance()
                ?: return Result.failure(Exception("Unable to set sound mode"))

            val setSoundModeBlock: suspend () -> Unit = {

                if (soundMode.authenticationRequired) {
                    // The token is read only for modes that require authentication.
                    val authToken = audioListeningStateModel.authentication.text
                    logger.debug { "Setting sound mode on ${soundMode.name} with token" }
                    repository.sendSoundMode(soundMode, authToken)
                } else {
                    logger.debug { "Setting sound mode on ${soundMode.name}" }
                    repository.sendSoundMode(soundMode)
                }
            }

            executeWithTimeOut("Unable to set sound mode", setSoundModeBlock)
        }

    override suspend fun setSoundModeLoop(soundModeLoop: List<SoundMode>): Result<Unit> =
        soundModesMutex.withLock {
            val repository = VendorSoundModesRepository.getInstance()
                ?: return Result.failure(Exception("Unable to set sound mode loop"))

            // sendMultipleSoundModes takes no arguments, so the configuration and list are
            // assigned first. The flag is true if any mode needs authentication, for example [A,
            // B-with-auth] gives true. An empty loop gives false.
            val setSoundModeLoopBlock: suspend () -> Unit = {

                repository.soundModesConfiguration =
                    SoundModesConfiguration(
                        soundModeLoop.map(SoundMode::authenticationRequired).contains(true)
                    )

                repository.soundModeList = soundModeLoop
                logger.debug { "Setting loop sound modes: ${soundModeLoop.map(SoundMode::name)}" }

                repository.sendMultipleSoundModes()
            }

            executeWithTimeOut("Unable to set sound mode loop", setSoundModeLoopBlock)
        }

    override suspend fun setVoiceAssistantWakewordStatus(wakewordStatus: WakewordStatus): Result<Unit> =
        voiceAssistantMutex.withLock {
            val repository = VendorVoiceAssistantRepository.getInstance()
                ?: return Result.failure(
                    Exception(
                        "Unable to get active voice assistant connection status"
                    )
                )

            val setVoiceAssistantWakewordStatusBlock:
                suspend () -> Unit = {

                logger.debug { "Setting wakeword status to $wakewordStatus" }
                repository.sendSetWakewordStatus(wakewordStatus)
            }

            executeWithTimeOut(
                "Unable to get active voice assistant connection status",
                setVoiceAssistantWakewordStatusBlock
            )
        }

    /**
     * This call takes no lock and returns no Result. With no repository it does nothing.
     */
    override fun startFirmwareUpgrade(gaiaUpdateOptions: GaiaUpdateOptions) {
        UpgradeRepository.getInstance()?.startUpgrade(context, gaiaUpdateOptions)
    }

    companion object

}
