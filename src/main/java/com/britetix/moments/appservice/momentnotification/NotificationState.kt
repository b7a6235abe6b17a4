/*
 * Lists the kinds of notification the moments service can show, with the data each one needs. The
 * view model maps each case to one builder in the helper.
 */
package com.britetix.moments.appservice.momentnotification

import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.soundmode.SoundModeState
import com.britetix.moments.spatialsound.SpatialSoundState

sealed class NotificationState {
    /**
     * Treated the same as a state that has not been set yet.
     */
    object Loading : NotificationState()
    /**
     * The nullable fields are passed on as they are to the moments notification builder.
     */
    data class MomentsSwitcher(
        val deviceName: String,
        val batteryState: BatteryState,
        val earbudConnectionState: EarbudConnectionState?,
        val momentSelectedState: MomentSelectedState?,
        val moments: List<Moment>?,
        val ambienceMode: AmbienceMode?,
        val soundModeState: SoundModeState?,
        val spatialSoundState: SpatialSoundState?
    ) : NotificationState()

    data class SmartSound(
        val deviceName: String,
        val batteryState: BatteryState,
        val selectedMoment: Moment
    ) : NotificationState()

    /**
     * Carries no data; it maps to the disconnecting notification.
     */
    object RecordingLocation : NotificationState()
}
