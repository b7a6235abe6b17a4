/*
 * A closed set of four headset buttons, each a singleton object, so a when expression over
 * HeadsetButton can be exhaustive.
 */
package com.britetix.moments.jabralib.headset.button

sealed class HeadsetButton {
    object AncButton : HeadsetButton()
    object MultiFunctionButton : HeadsetButton()
    object MuteButton : HeadsetButton()
    object VoiceControlButton : HeadsetButton()
}
