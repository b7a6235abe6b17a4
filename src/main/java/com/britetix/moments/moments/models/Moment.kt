/*
 * Holds one moment's display keys and its seven headset feature settings, and moves them between
 * storage configs, Android parcels and headset state. Instances are built by the two from
 * factories or by Creator from a parcel, and written back through writeToParcel or
 * toEditedMomentConfig. The feature fields are mutable vars, and updateWithValidContentsOf changes
 * them in place and returns the same object. The features list is rebuilt from those vars on each
 * read, so its contents follow the current ambienceMode.
 */
package com.britetix.moments.moments.models

import android.os.Parcel
import android.os.Parcelable
import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.MomentFeature
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.moments.storage.config.EditedMomentConfig
import com.britetix.moments.moments.storage.config.FeaturesConfig
import com.britetix.moments.moments.storage.config.MomentConfig
import com.britetix.moments.moments.storage.config.ProvidedMomentConfig

/**
 * Because this is a data class, equals and hashCode include the var feature fields, so reassigning
 * one changes the moment's hash.
 */
data class Moment(
    val id: String,
    val iconKey: String,
    val backgroundImageKey: String,
    val titleTextOrKey: String,
    val descriptionTextOrKey: String,
    val promptKey: String,

    var hearThrough: HearThrough,
    var sideTone: SideTone,
    var inCallEqualizer: InCallEqualizer,
    var musicEqualizer: MusicEqualizer,
    var activeNoiseCancellation: ActiveNoiseCancellation,
    var inCallBusyLight: InCallBusyLight,
    var ambienceMode: AmbienceMode
) : Parcelable {

    /**
     * Returns four entries when ambienceMode.supported is true (hearThrough omitted) and five
     * otherwise; sideTone and inCallEqualizer are never part of this list.
     */
    val features: List<MomentFeature> get() =
        if (ambienceMode.supported) {
            listOf(
                musicEqualizer,
                activeNoiseCancellation,
                inCallBusyLight,
                ambienceMode
            )
        } else {
            listOf(
                hearThrough,
                musicEqualizer,
                activeNoiseCancellation,
                inCallBusyLight,
                ambienceMode
            )
        }

    /**
     * Mutates this moment and returns it, so the call can be chained.
     */
    fun updateWithValidContentsOf(headsetFeatures: List<MomentFeature>): Moment {
        // Every local feature is offered every headset feature, so 5 local and 3 headset features
        // give 15 calls; matching a pair is left to each feature's own updateWithValidContentsOf.
        features.forEach { localCopy ->
            headsetFeatures.forEach { fromHeadset ->
                localCopy.updateWithValidContentsOf(fromHeadset)
            }
        }
        return this
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel field for field,
     * or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(iconKey)
        parcel.writeString(backgroundImageKey)
        parcel.writeString(titleTextOrKey)
        parcel.writeString(descriptionTextOrKey)
        parcel.writeString(promptKey)
        parcel.writeParcelable(hearThrough, flags)
        parcel.writeParcelable(sideTone, flags)
        parcel.writeParcelable(inCallEqualizer, flags)
        parcel.writeParcelable(musicEqualizer, flags)
        parcel.writeParcelable(activeNoiseCancellation, flags)
        parcel.writeParcelable(inCallBusyLight, flags)
        parcel.writeParcelable(ambienceMode, flags)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id, iconKey, titleTextOrKey and descriptionTextOrKey are passed; backgroundImageKey and
     * promptKey are not part of the result.
     */
    fun toEditedMomentConfig(): EditedMomentConfig {
        return EditedMomentConfig(
            this.id, this.iconKey, this.titleTextOrKey, this.descriptionTextOrKey,
            FeaturesConfig(
                hearThrough = this.hearThrough,
                sideTone = this.sideTone,
                inCallEqualizer = this.inCallEqualizer,
                musicEqualizer = this.musicEqualizer,
                activeNoiseCancellation = this.activeNoiseCancellation,
                inCallBusyLight = this.inCallBusyLight,
                ambienceMode = this.ambienceMode
            )
        )
    }

    /**
     * Rebuilds a Moment from a parcel written by writeToParcel.
     */
    class Creator : Parcelable.Creator<Moment> {
        override fun createFromParcel(parcel: Parcel): Moment {
            // Each !! throws a NullPointerException if the parcel yields null, for example when it
            // was written in a different order.
            return Moment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<HearThrough>(Moment::class.java.classLoader)!!,
                parcel.readParcelable<SideTone>(Moment::class.java.classLoader)!!,
                parcel.readParcelable<InCallEqualizer>(Moment::class.java.classLoader)!!,
                parcel.readParcelable<MusicEqualizer>(Moment::class.java.classLoader)!!,
                parcel.readParcelable<ActiveNoiseCancellation>(Moment::class.java.classLoader)!!,
                parcel.readParcelable<InCallBusyLight>(Moment::class.java.classLoader)!!,
                parcel.readParcelable<AmbienceMode>(Moment::class.java.classLoader)!!
            )
        }

        /**
         * Required by Parcelable.Creator for arrays of moments; the slots start as null.
         */
        override fun newArray(size: Int): Array<Moment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Moment> = Creator()

        /**
         * Builds a moment from a provided config, mapping titleKey and descriptionKey into the
         * TextOrKey fields.
         */
        fun from(momentConfig: ProvidedMomentConfig): Moment {
            val id = momentConfig.id
            val iconKey = momentConfig.iconKey
            val backgroundImageKey = momentConfig.backgroundImageKey
            val titleTextOrKey = momentConfig.titleKey
            val descriptionTextOrKey = momentConfig.descriptionKey
            val promptKey = momentConfig.promptKey
            // Any feature missing from the provided config falls back to a freshly constructed
            // default instance.
            val hearThrough = momentConfig.features.hearThrough ?: HearThrough()
            val sideTone = momentConfig.features.sideTone ?: SideTone()
            val inCallEqualizer = momentConfig.features.inCallEqualizer ?: InCallEqualizer()
            val musicEqualizer = momentConfig.features.musicEqualizer ?: MusicEqualizer()
            val activeNoiseCancellation =
                momentConfig.features.activeNoiseCancellation ?: ActiveNoiseCancellation()
            val inCallBusyLight = momentConfig.features.inCallBusyLight ?: InCallBusyLight()
            val ambienceMode = momentConfig.features.ambienceMode ?: AmbienceMode()

            return Moment(
                id,
                iconKey,
                backgroundImageKey,
                titleTextOrKey,
                descriptionTextOrKey,
                promptKey,
                hearThrough,
                sideTone,
                inCallEqualizer,
                musicEqualizer,
                activeNoiseCancellation,
                inCallBusyLight,
                ambienceMode
            )
        }

        /**
         * Copies every field one to one from a stored MomentConfig, with no defaults applied.
         */
        fun from(momentConfig: MomentConfig): Moment {
            val id = momentConfig.id
            val iconKey = momentConfig.iconKey
            val backgroundImageKey = momentConfig.backgroundImageKey
            val titleTextOrKey = momentConfig.titleTextOrKey
            val descriptionTextOrKey = momentConfig.descriptionTextOrKey
            val promptKey = momentConfig.promptKey
            val hearThrough = momentConfig.hearThrough
            val sideTone = momentConfig.sideTone
            val inCallEqualizer = momentConfig.inCallEqualizer
            val musicEqualizer = momentConfig.musicEqualizer
            val activeNoiseCancellation = momentConfig.activeNoiseCancellation
            val inCallBusyLight = momentConfig.inCallBusyLight
            val ambienceMode = momentConfig.ambienceMode

            return Moment(
                id, iconKey, backgroundImageKey, titleTextOrKey, descriptionTextOrKey,
                promptKey,
                hearThrough, sideTone, inCallEqualizer, musicEqualizer,
                activeNoiseCancellation, inCallBusyLight, ambienceMode
            )
        }
    }
}
