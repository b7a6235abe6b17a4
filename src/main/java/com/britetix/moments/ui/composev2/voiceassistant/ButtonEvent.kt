/*
 * A closed set of singleton events that a bottom sheet button can request, so a when over it can
 * be exhaustive without an else branch.
 */
package com.britetix.moments.ui.composev2.voiceassistant

sealed class ButtonEvent {
    object StartAlexaLoginFlow : ButtonEvent()
    object OpenAlexaInPlayStoreEvent : ButtonEvent()
    object DisableSpotifyFromBistoEvent : ButtonEvent()
    object DisableSpotifyFromDefaultEvent : ButtonEvent()
    object DisableSpotifyFromAlexaEvent : ButtonEvent()
    object StartBistoDeeplinkActivationFlow : ButtonEvent()
    object ShowBistoFaqInstructionsEvent : ButtonEvent()
    object NoneEvent : ButtonEvent()
}
