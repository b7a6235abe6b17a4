/*
 * Sealed set of one-off events; every one is a data-free object, so each kind has exactly one
 * instance.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

sealed class Event {
    object CloseScreen : Event()
    object StartAlexaLoginFlow : Event()
    object ShowFwuNeededDialog : Event()
    object ShowAppInstallDialog : Event()
    object StartAlexaService : Event()
    object StopAlexaService : Event()
    object OpenHomeScreen : Event()
    object RequestBaiduAppIstall : Event()
}
