/*
 * Enumerates the screens of the FFANC personalisation flow. The data classes carry what their
 * screen needs, such as level and balance limits or the sound mode button configurations.
 */
package com.britetix.moments.ui.ffanc

import com.britetix.moments.jabralib.headset.mycontrols.model.ButtonConfiguration

sealed class FFANCFlowState {
    object WelcomeToANC : FFANCFlowState()

    data class FirstTimePersonalization(val maxLevel: Int, val maxBalance: Int) :
        FFANCFlowState()

    object NoButtonAvailable : FFANCFlowState()
    data class PersonalizeYourANC(val maxLevel: Int, val maxBalance: Int) : FFANCFlowState()
    /**
     * isOnboarding records whether testing follows first-time or repeat personalisation, which
     * decides where Back returns.
     */
    data class TestYourANC(val levels: Int, val balanceStep: Int, val isOnboarding: Boolean) :
        FFANCFlowState()

    data class PersonalizationComplete(
        val soundModeButtonConfigurationList: List<ButtonConfiguration>,
    ) : FFANCFlowState()

    object AddANC : FFANCFlowState()

    object ReadPhoneStatePermission : FFANCFlowState()
}
