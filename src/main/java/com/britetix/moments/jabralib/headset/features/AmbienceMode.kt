/*
 * Describes a headset's ambience modes as a nullable list of Modes entries with a supported flag,
 * and maps mode strings to the SDK's IAmbienceModes.AmbienceMode values. Instances are merged in
 * place by updateWithValidContentsOf, compared by hasContentsBeenEditedIn and cloned by copy.
 * Parceling writes supported, then a presence flag, the list size and each entry, and CREATOR
 * reads the same layout back through Modes.CREATOR.
 */
package com.britetix.moments.jabralib.headset.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes

data class AmbienceMode(
    @Expose(serialize = false, deserialize = false)
    override var supported: Boolean = false,
    var modes: List<Modes>? = null
) : MomentFeature, Parcelable {

    companion object {
        const val OFF_AMBIENCE_MODE = "off"
        const val HEARTHROUGH_AMBIENCE_MODE = "hearthrough"
        const val CALIBRATION_AMBIENCE_MODE = "calibration"
        const val ANC_AMBIENCE_MODE = "anc"
        const val CONTINUE_PLAYING_AUDIO_MIX_SETTING = "ContinuePlayingAudio"
        const val MUTE_AUDIO_MIX_SETTING = "muteAudio"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AmbienceMode> {
            // Reads the layout from writeListToParcel: a leading 0 means a null list, otherwise a
            // size follows and then that many Modes entries.
            private fun Parcel.readListFromParcel(): ArrayList<Modes>? {
                if (readInt() == 0) {
                    return null
                }
                val size = readInt()
                val list = ArrayList<Modes>(size)
                repeat(size) { list += Modes.CREATOR.createFromParcel(this) }
                return list
            }

            override fun createFromParcel(parcel: Parcel): AmbienceMode {
                return AmbienceMode(
                    supported = parcel.readInt() != 0,
                    modes = parcel.readListFromParcel()
                )
            }

            override fun newArray(size: Int): Array<AmbienceMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs each ambience mode with its string constant.
     */
    enum class Settings(val ambienceMode: String) {
        OFF(OFF_AMBIENCE_MODE),
        HEARTHROUGH(HEARTHROUGH_AMBIENCE_MODE),
        CALIBRATION(CALIBRATION_AMBIENCE_MODE),
        ANC(ANC_AMBIENCE_MODE);
        companion object {
            /**
             * The match is exact and case-sensitive; any other string, including the audio mix
             * setting names, gives null.
             */
            fun fromModeString (mode: String): IAmbienceModes.AmbienceMode? {
                return when (mode) {
                    HEARTHROUGH_AMBIENCE_MODE -> IAmbienceModes.AmbienceMode.HEARTHROUGH
                    ANC_AMBIENCE_MODE -> IAmbienceModes.AmbienceMode.ANC
                    OFF_AMBIENCE_MODE -> IAmbienceModes.AmbienceMode.OFF
                    CALIBRATION_AMBIENCE_MODE -> IAmbienceModes.AmbienceMode.CALIBRATION
                    else -> null
                }
            }
        }

    }

    enum class ExtendedSettings(val setting: String) {
        CONTINUE_PLAYING_AUDIO(CONTINUE_PLAYING_AUDIO_MIX_SETTING),
        MUTE_AUDIO(MUTE_AUDIO_MIX_SETTING)
    }

    enum class ChangeEvent {
        MODE,
        ANC_LEVEL,
        HEARTHROUGH_LEVEL,
        ANC_SETTINGS,
        HEARTHROUGH_SETTINGS,
        ANC_BALANCE
    }

    /**
     * This no-argument overload calls copy on each entry and builds a new mutable list, so the
     * result does not share the source's list object.
     */
    fun copy() = AmbienceMode(supported, modes?.map { it.copy() }?.toMutableList())

    override fun hasContentsBeenEditedIn(otherFeature: MomentFeature): Boolean {
        val newAmbienceMode = (otherFeature as? AmbienceMode) ?: return false

        // An empty incoming list, or a null list on either side, counts as no edit.
        if (newAmbienceMode.modes?.isEmpty() == true) return false

        val thisModes = modes ?: return false
        val thatModes = newAmbienceMode.modes ?: return false

        // Both lists are sorted by type in descending order and paired by index, so the stored
        // order of entries does not matter.
        thisModes.sortedByDescending { it.type }.forEachIndexed { index, modes ->
            if (HeadsetManager.deviceProvider.connectedDevice?.productId == DeviceProductId.TITAN
                || HeadsetManager.deviceProvider.connectedDevice?.productId == DeviceProductId.TITAN_ACTIVE) {
                if (modes.enabled != thatModes.sortedByDescending { it.type }[index].enabled || (modes.level != thatModes.sortedByDescending { it.type }[index].level && modes.type == HEARTHROUGH_AMBIENCE_MODE)) {
                    return true
                }
            } else {
                // On other products any difference in enabled or level marks the feature as
                // edited.
                if (modes.enabled != thatModes.sortedByDescending { it.type }[index].enabled || modes.level != thatModes.sortedByDescending { it.type }[index].level) {
                    return true
                }
            }
        }

        // Every pair matched on the compared fields.
        return false
    }

    override fun updateWithValidContentsOf(feature: Feature): Feature {
        val newAmbienceMode = feature as? AmbienceMode ?: return this
        this.supported = newAmbienceMode.supported
        // supported is always replaced; a null incoming list keeps the current one, otherwise the
        // incoming list object itself is adopted.
        this.modes = newAmbienceMode.modes ?: this.modes
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
        dest.writeListToParcel(modes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for a null list, otherwise 1, the size and then each entry in list order.
     */
    private fun Parcel.writeListToParcel(value: List<Modes>?, flags: Int) {
        if (value == null) {
            writeInt(0)
            return
        }
        writeInt(1)
        writeInt(value.size)
        value.forEach { it.writeToParcel(this, flags) }
    }
}
