/*
 * Lists the user actions and system signals fed to the FFANC flow handlers. Each event is a
 * stateless singleton object, so handlers match them by identity in when branches.
 */
package com.britetix.moments.ui.ffanc

sealed class FFANCEvent {
    object TakeGuidedTour : FFANCEvent()
    object ImReady : FFANCEvent()
    object Skip : FFANCEvent()
    object PersonalisationStopped : FFANCEvent()
    /**
     * Unlike PersonalisationStopped, TestYourANC handles this by closing with resetHS = false.
     */
    object PersonalisationStoppedTerminateFlow : FFANCEvent()
    object Back : FFANCEvent()
    object Done : FFANCEvent()
    object GoToMyControls : FFANCEvent()
    object AddPersonalizedANC : FFANCEvent()
    object Disconnect : FFANCEvent()
    object NotNow : FFANCEvent()
    object Next : FFANCEvent()
    object RequestReadPhoneStatePermission : FFANCEvent()
    object ReadPhoneStatePermissionNotGranted : FFANCEvent()
    object ReadPhoneStatePermissionGranted : FFANCEvent()
    object IgnoreReadPhoneStatePermission : FFANCEvent()
}
