/*
 * Lets code read the pop-up of any step state that carries one, as a PopUpType.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

interface PopUpState {
    val popUp: PopUpType
}
