/*
 * Sends get and set commands for the current sound mode, the sound mode loop, the FF ANC values
 * and their maxima, and the FF ANC onboarding status, encoding each argument as a short byte
 * payload. Replies arrive through onResponse and device-initiated changes through onNotification.
 * Both check the payload size, decode bytes through the fromId lookups, and hand results to one
 * SoundModesPublisher, dropping payloads that don't fit. Errors reach the same publisher tagged
 * with the command from Commands.fromId, while failures carry a null command. The publisher is
 * registered with PublicationManager only between onStarted and onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.publishers.SoundModesPublisher
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import unnamed.PublicationManager

class V3SoundModesPlugin(
    sender: GaiaSender,
) : V3BritetixPlugin(
    BritetixVendorId.BRITETIX_VENDOR.id,
    BritetixFeature.SOUND_MODES.id,
    sender,
),
    SoundModesPlugin {
    private val soundModesPublisher = SoundModesPublisher()

    /**
     * Always true, so this feature is registered for notifications; onNotification is what decodes
     * them.
     */
    override fun shouldRegisterForNotification(): Boolean {
        return true
    }

    override fun getFFAncValues() {
        sendPacket(Commands.GET_FF_ANC_CONFIGURATION.id)
    }

    override fun getFFAncOnboardingStatus() {
        sendPacket(Commands.GET_FF_ANC_ONBOARDING_STATUS.id)
    }

    override fun getFFAncMaxValues() {
        sendPacket(Commands.GET_FF_ANC_MAX_VALUES.id)
    }

    override fun setFFAncValues(ancValues: AncValues) {
        // The payload is two bytes, gain first and balance second. Each value is cut to its low
        // byte by toByte, so a gain of 300 is sent as 44.
        sendPacket(Commands.SET_FF_ANC_CONFIGURATION.id, getByteArrayFromAncValues(ancValues))
    }

    override fun setFFAncOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus) {
        sendPacket(
            Commands.SET_FF_ANC_ONBOARDING_STATUS.id,
            getByteArrayFromOnboardingStatus(ancOnboardingStatus),
        )
    }

    override fun getCurrentSoundMode() {
        sendPacket(Commands.GET_SOUND_MODE.id)
    }

    override fun setCurrentSoundMode(soundMode: SoundMode) {
        sendPacket(Commands.SET_SOUND_MODE.id, getByteArrayFromSoundMode(soundMode))
    }

    override fun getCurrentSoundModeLoop() {
        sendPacket(Commands.GET_SOUND_MODE_LOOP.id)
    }

    override fun setCurrentSoundModeLoop(soundModeLoop: List<SoundMode>) {
        // Loops longer than three are dropped silently: no packet is sent and no error is
        // published. This matches the three-byte limit in getSoundModes.
        if (soundModeLoop.size > 3) return
        sendPacket(Commands.SET_SOUND_MODE_LOOP.id, getByteArrayFromSounfModeLoop(soundModeLoop))
    }

    override fun onStarted() {
        PublicationManager.getInstance().register(soundModesPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(soundModesPublisher)
    }

    override fun onError(
        errorPacket: ErrorPacket?,
        sent: CommandPacket?,
    ) {
        // A null packet or an unlisted id publishes nothing. The id is mapped back through
        // Commands.fromId, so subscribers learn which request failed.
        when (errorPacket?.id) {
            Commands.GET_FF_ANC_MAX_VALUES.id, Commands.GET_FF_ANC_CONFIGURATION.id,
            Commands.SET_FF_ANC_CONFIGURATION.id, Commands.GET_SOUND_MODE.id,
            Commands.SET_SOUND_MODE.id, Commands.GET_SOUND_MODE_LOOP.id,
            Commands.SET_SOUND_MODE_LOOP.id, Commands.GET_FF_ANC_ONBOARDING_STATUS.id,
            Commands.SET_FF_ANC_ONBOARDING_STATUS.id,
            ->
                soundModesPublisher.publishError(
                    Commands.fromId(errorPacket.id),
                    Reason.from(errorPacket.error),
                )
        }
    }

    override fun onFailed(
        packet: GaiaPacket?,
        reason: Reason?,
    ) {
        // Unlike onError, a failure for any V3 packet is published, with a null command because
        // the packet id is not mapped.
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
            return
        }

        soundModesPublisher.publishError(null, reason)
    }

    override fun onNotification(packet: NotificationPacket?) {
        when (packet?.id) {
            // Each notification is accepted only with its exact payload size. An id that
            // SoundMode.fromId can't resolve is dropped without an error.
            Notifications.SOUND_MODE_CHANGE.id -> {
                val payload = packet.payload
                if (payload.size == 1) {
                    SoundMode.fromId(payload[0].toInt())?.let {
                        soundModesPublisher.publishSoundModeNotification(it)
                    }
                }
            }

            Notifications.ANC_ONBOARD_STATUS.id -> {
                val payload = packet.payload
                if (payload.size == 1) {
                    AncOnboardingStatus.fromId(payload[0].toInt())?.let {
                        soundModesPublisher.publishOnboardingStatusNotification(it)
                    }
                }
            }

            // The byte order is gain then balance, the same order getByteArrayFromAncValues
            // writes. Byte.toInt sign-extends, so a byte above 127 arrives as a negative level.
            Notifications.ANC_LEVEL_CHANGE.id -> {
                val payload = packet.payload
                if (payload.size == 2) {
                    val ancValues = AncValues(payload[0].toInt(), payload[1].toInt())
                    soundModesPublisher.publishAncLevelNotification(ancValues)
                }
            }

            // getSoundModes returns an empty list for any rejected payload, and the check below
            // keeps that from being published.
            Notifications.SOUND_MODE_LOOP.id -> {
                val payload = packet.payload
                val soundModes = getSoundModes(payload)
                if (soundModes.isNotEmpty()) {
                    soundModesPublisher.publishSoundModeLoopNotification(soundModes)
                }
            }
        }
    }

    override fun onResponse(
        response: ResponsePacket?,
        sent: CommandPacket?,
    ) {
        when (response?.id) {
            Commands.GET_FF_ANC_MAX_VALUES.id -> {
                // The valid flag is also false when either byte is zero. For example, the payload
                // [5, 0] publishes levels 5 and 0 marked invalid.
                val payload = response.payload
                // a payload of any other size yields zero levels marked as invalid
                val ancValues =
                    AncValues(
                        if (payload.size == 2) payload[0].toInt() else 0,
                        if (payload.size == 2) payload[1].toInt() else 0,
                        payload.size == 2 && payload[0] != 0.toByte() && payload[1] != 0.toByte(),
                    )
                soundModesPublisher.publishAncMaxValues(ancValues)
            }

            Commands.GET_FF_ANC_CONFIGURATION.id -> {
                val payload = response.payload
                if (payload.size == 2) {
                    val ancValues = AncValues(payload[0].toInt(), payload[1].toInt())
                    soundModesPublisher.publishAncValues(ancValues)
                }
            }

            // A SET reply goes to publishSetAncValues, separate from the GET path, so subscribers
            // can tell a confirmation from a read.
            Commands.SET_FF_ANC_CONFIGURATION.id -> {
                val payload = response.payload
                if (payload.size == 2) {
                    val ancValues = AncValues(payload[0].toInt(), payload[1].toInt())
                    soundModesPublisher.publishSetAncValues(ancValues)
                }
            }

            Commands.GET_FF_ANC_ONBOARDING_STATUS.id -> {
                val payload = response.payload
                if (payload.size == 1) {
                    AncOnboardingStatus.fromId(payload[0].toInt())?.let {
                        soundModesPublisher.publishGetOnboardingStatus(it)
                    }
                }
            }

            Commands.SET_FF_ANC_ONBOARDING_STATUS.id -> {
                val payload = response.payload
                if (payload.size == 1) {
                    AncOnboardingStatus.fromId(payload[0].toInt())?.let {
                        soundModesPublisher.publishSetOnboardingStatus(it)
                    }
                }
            }

            Commands.GET_SOUND_MODE.id -> {
                val payload = response.payload
                if (payload.size == 1) {
                    SoundMode.fromId(payload[0].toInt())?.let {
                        soundModesPublisher.publishGetSoundMode(it)
                    }
                }
            }

            Commands.SET_SOUND_MODE.id -> {
                val payload = response.payload
                if (payload.size == 1) {
                    SoundMode.fromId(payload[0].toInt())?.let {
                        soundModesPublisher.publishSetSoundMode(it)
                    }
                }
            }

            // Unlike the notification and SET paths, this publishes even an empty list, so a
            // rejected payload reaches subscribers as an empty loop.
            Commands.GET_SOUND_MODE_LOOP.id -> {
                val payload = response.payload
                soundModesPublisher.publishGetSoundModeLoop(getSoundModes(payload))
            }

            Commands.SET_SOUND_MODE_LOOP.id -> {
                val payload = response.payload
                // This return leaves onResponse entirely. A payload longer than three would also
                // come back empty from getSoundModes.
                if (payload.size > 3) return

                val soundModes: List<SoundMode> = getSoundModes(payload)
                if (soundModes.isNotEmpty()) {
                    soundModesPublisher.publishSetSoundModeLoop(soundModes)
                }
            }
        }
    }

    /**
     * Returns an empty list for empty input, for more than three bytes, or when any mode repeats.
     * Unknown ids are skipped without rejecting the rest, so ids A, unknown, B yield [A, B], while
     * A, B, A yields an empty list even though two modes parsed.
     */
    private fun getSoundModes(data: ByteArray): List<SoundMode> {
        val soundModes = mutableListOf<SoundMode>()
        if (data.size > 3) return soundModes
        // check for empty array
        if (data.isEmpty()) return soundModes

        for (byte in data) {
            val soundMode = SoundMode.fromId(byte.toInt())
            if (soundMode != null) {
                // A duplicate discards everything parsed so far, not just the repeated entry.
                if (soundModes.contains(soundMode)) {
                    // if array contain repeatable items, return empty array
                    return mutableListOf()
                } else {
                    soundModes.add(soundMode)
                }
            }
        }

        return soundModes
    }

    /**
     * Field order must match the decode order in onResponse and onNotification: gain, then
     * balance.
     */
    private fun getByteArrayFromAncValues(ancValues: AncValues): ByteArray {
        val out = mutableListOf<Byte>()
        out.add(ancValues.ancGainLevel.toByte())
        out.add(ancValues.ancLeftRightBalanceLevel.toByte())

        return out.toByteArray()
    }

    /**
     * Produces a single byte holding the status id, the size that the onboarding replies are
     * checked against.
     */
    private fun getByteArrayFromOnboardingStatus(ancOnboardingStatus: AncOnboardingStatus): ByteArray {
        val out = mutableListOf<Byte>()
        out.add(ancOnboardingStatus.id.toByte())

        return out.toByteArray()
    }

    private fun getByteArrayFromSoundMode(soundMode: SoundMode): ByteArray {
        val out = mutableListOf<Byte>()
        out.add(soundMode.id.toByte())

        return out.toByteArray()
    }

    /**
     * There is no length check here; setCurrentSoundModeLoop enforces the limit of three before
     * calling this.
     */
    private fun getByteArrayFromSounfModeLoop(soundModeLoop: List<SoundMode>): ByteArray {
        val out = mutableListOf<Byte>()
        for (mode in soundModeLoop) {
            out.add(mode.id.toByte())
        }

        return out.toByteArray()
    }

    /**
     * Public so that publishError can receive a Commands value. fromId searches linearly and
     * returns null for any id not listed.
     */
    enum class Commands(val id: Int) {
        GET_FF_ANC_MAX_VALUES(1),
        GET_FF_ANC_CONFIGURATION(2),
        SET_FF_ANC_CONFIGURATION(3),
        GET_SOUND_MODE(4),
        SET_SOUND_MODE(5),
        GET_SOUND_MODE_LOOP(6),
        SET_SOUND_MODE_LOOP(7),
        GET_FF_ANC_ONBOARDING_STATUS(8),
        SET_FF_ANC_ONBOARDING_STATUS(9),
        ;

        companion object {
            fun fromId(id: Int): Commands? {
                return values().firstOrNull { it.id == id }
            }
        }
    }

    /**
     * Notification ids form a separate space from Commands; ids 1 to 4 overlap numerically but are
     * only matched in onNotification.
     */
    private enum class Notifications(val id: Int) {
        SOUND_MODE_CHANGE(1),
        ANC_ONBOARD_STATUS(2),
        ANC_LEVEL_CHANGE(3),
        SOUND_MODE_LOOP(4),
    }

    companion object {
        const val TAG = "V3SoundModesPlugin"
    }
}
