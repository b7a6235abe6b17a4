package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.soundmodes.SoundMode
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.voicelanguage.VendorVoiceLanguageRepository
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantInformation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GaiaDeviceImpl(val device: BluetoothDevice) : GaiaDevice {

    /**
     * Each repository gets its own lock, so calls to the same repository run one at a time while
     * calls to different repositories can overlap. The Mutex is not reentrant, so a locked method
     * must never call another method that takes the same lock.
     */
    private val voiceAssistantMutex = Mutex()
    private val soundModesMutex = Mutex()
    private val voiceLanguageMutex = Mutex()

    private var currentConnectionState: ConnectionState? = null

    companion object

    /**
     * withLock is inline, so the return below leaves the whole function and the lock is still
     * released. When there is no repository instance, the call fails at once without waiting on
     * the device.
     */
    override suspend fun getSoundMode(): Result<SoundMode> = soundModesMutex.withLock {
        VendorSoundModesRepository.getInstance()?.let {
            return executeWithTimeOut("Unable to get current sound mode") {
                it.getSoundMode(this)
            }
        } ?: Result.failure(Exception("Unable to get current sound mode"))
    }

    override suspend fun getSoundModeLoop(): Result<SoundMode> = soundModesMutex.withLock {
        VendorSoundModesRepository.getInstance()?.let {
            return executeWithTimeOut("Unable to get sound mode loop") {
                it.getSoundModeLoop(this)
            }
        } ?: Result.failure(Exception("Unable to get sound mode loop"))
    }

    /**
     * A missing supportedAssistants list is reported as a failure. An error from the information
     * call is passed on unchanged.
     */
    override suspend fun getSupportedVoiceAssistant(): Result<List<VoiceAssistant>> {
        return getVoiceAssistantInformation().fold(
            onSuccess = { info ->
                info.supportedAssistants?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("Unable to fetch supported voice assistants"))
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    override suspend fun getVoiceAssistantConnectionStatus(voiceAssistant: VoiceAssistant): Result<VoiceAssistantStateResponse> = voiceAssistantMutex.withLock {
        VendorVoiceAssistantRepository.getInstance()?.let {
            return executeWithTimeOut("Unable to get active voice assistant connection status") {
                it.getVoiceAssistantConnectionStatus(this, voiceAssistant)
            }
        } ?: Result.failure(Exception("Unable to get active voice assistant connection status"))
    }

    override suspend fun getVoiceAssistantWakewordStatus(voiceAssistant: VoiceAssistant): Result<VoiceAssistantStateResponse> = voiceAssistantMutex.withLock {
        VendorVoiceAssistantRepository.getInstance()?.let {
            return executeWithTimeOut("Unable to get active voice assistant connection status") {
                it.getVoiceAssistantWakewordState(this, voiceAssistant)
            }
        } ?: Result.failure(Exception("Unable to get active voice assistant connection status"))
    }

    override suspend fun getVoiceLanguageState(): Result<VoiceLanguageState> = voiceLanguageMutex.withLock {
        VendorVoiceLanguageRepository.getInstance()?.let {
            return executeWithTimeOut("Unable to get voice language state") {
                it.getVoiceLanguageState(this)
            }
        } ?: Result.failure(Exception("Unable to get voice language state"))
    }

    /**
     * A null state, meaning none has been recorded yet, counts as not connected.
     */
    override fun isDeviceConnected(): Boolean = currentConnectionState === ConnectionState.CONNECTED

}
