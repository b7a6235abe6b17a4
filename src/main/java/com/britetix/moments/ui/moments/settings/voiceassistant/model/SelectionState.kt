/*
 * Sealed selection states grouped by assistant; each group passes its WakewordInformation to the
 * base constructor once, so every subclass in that group shares the same resources.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant.model

import com.britetix.moments.R

sealed class SelectionState(val wakewordInformation: WakewordInformation) {
    sealed class Alexa : SelectionState(
        WakewordInformation(
            R.string.wakeword_alexa,
            R.string.wakeword_how_can_i_help,
            R.drawable.alexa_icon
        )
    ) {
        object Enabled : Alexa()
        object Authenticating : Alexa()
        object SignedOut : Alexa()
        sealed class Error : Alexa() {
            /**
             * Being a data class, its equality includes userSelected.
             */
            data class AuthenticationNeeded(val userSelected: Boolean) : Error()
            object SdkError : Error()
        }
    }

    /**
     * Uses the generic assistant utterance but keeps the alexa_icon drawable.
     */
    sealed class Baidu : SelectionState(
        WakewordInformation(
            R.string.wakeword_assistant,
            R.string.wakeword_how_can_i_help,
            R.drawable.alexa_icon
        )
    ) {
        object Enabled : Baidu()
        sealed class Error : Baidu() {
            data class FwuNeeded(val userSelected: Boolean) : Error()
            data class AppNeeded(val userSelected: Boolean) : Error()
            object SdkError : Error()
        }
    }

    /**
     * Same three resources as Baidu.
     */
    sealed class Default : SelectionState(
        WakewordInformation(
            R.string.wakeword_assistant,
            R.string.wakeword_how_can_i_help,
            R.drawable.alexa_icon
        )
    ) {
        object Error : Default()
        /**
         * A plain class, so instances compare by identity even when isAlexaLoggedIn matches.
         */
        class Enabled(val isAlexaLoggedIn: Boolean) : Default()
    }
}
