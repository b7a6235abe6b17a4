/*
 * A sealed set of user actions and lifecycle signals that a `when` can match exhaustively. The
 * subclasses with data carry the chosen gender, the age together with the year of birth, or
 * whether a tone was heard. The objects are signals without data.
 */
package com.britetix.moments.ui.mysound

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy

sealed class MySoundEvent {
    class GenderSelected(val gender: BptaApiProxy.Gender) : MySoundEvent()
    class YearOfBirthSelected(val age: BptaApiProxy.Age, val yearOfBirth: Int) : MySoundEvent()
    class ToneFinished(val toneHeard: Boolean) : MySoundEvent()
    object PlayToneModeExited : MySoundEvent()
    object BackClicked : MySoundEvent()
    object HeadsetUpdated : MySoundEvent()
    object NextClicked : MySoundEvent()
    object SkipOnBoarding : MySoundEvent()
    object ResetToDefaultClicked : MySoundEvent()
    object OnStop : MySoundEvent()
    object tapWhenYouHearToneButtonClicked: MySoundEvent()
    object simulateTest: MySoundEvent()

    object onlyOneEarbudConnected: MySoundEvent()
}
