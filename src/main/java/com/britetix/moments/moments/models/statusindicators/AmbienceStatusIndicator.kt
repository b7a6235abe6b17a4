/*
 * Decides whether the ambience indicator is supported. It counts as supported as soon as either
 * the hear-through or the noise-cancellation feature reports supported, which overrides the base
 * rule that needs every feature. The single flag crosses a Parcel as one int.
 */
package com.britetix.moments.moments.models.statusindicators

import android.os.Parcel
import android.os.Parcelable
import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.HearThrough
import kotlin.reflect.KClass

class AmbienceStatusIndicator(override var supported: Boolean = false) : StatusIndicator(), Parcelable {

    companion object CREATOR : Parcelable.Creator<AmbienceStatusIndicator> {
        /**
         * Reads back the one int that writeToParcel wrote, so any nonzero value restores supported
         * as true.
         */
        override fun createFromParcel(parcel: Parcel) = AmbienceStatusIndicator(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AmbienceStatusIndicator?> = arrayOfNulls(size)
    }

    override fun requirements(): List<KClass<out Feature>> = listOf(HearThrough::class, ActiveNoiseCancellation::class)

    // Supported as soon as any one of the required features is supported
    override fun isSupported(features: List<Feature>): Boolean {
        requirements().let {
            // An empty requirement list gives false here, the opposite of the base class.
            if (it.isEmpty()) {
                return false
            }
            it.forEach { requiredFeature ->
                if (features.firstOrNull { feature -> requiredFeature == feature::class }?.supported == true) {
                    return true
                }
            }
        }
        return false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
    }
}
