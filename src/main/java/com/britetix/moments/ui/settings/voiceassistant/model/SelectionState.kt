/*
 * Selection states grouped by assistant, where each group passes one fixed WakewordInformation to
 * the base constructor, so every state in a group shares the same utterance, response and icon.
 * Only the Alexa group uses its own utterance string. All four groups share the same response
 * string and icon.
 */
package com.britetix.moments.ui.settings.voiceassistant.model

import com.britetix.moments.R

sealed class SelectionState(val wakewordInformation: WakewordInformation) {

    sealed class Default : SelectionState(
        WakewordInformation(
            R.string.wakeword_assistant,
            R.string.wakeword_how_can_i_help,
            R.drawable.ic_alexa_icon
        )
    ) {

        object Error : Default()

        /**
         * The state carries whether Alexa is logged in alongside the enabled Default state.
         */
        class Enabled(val isAlexaLoggedIn: Boolean) : Default()
    }

    sealed class Alexa : SelectionState(
        WakewordInformation(
            R.string.wakeword_alexa,
            R.string.wakeword_how_can_i_help,
            R.drawable.ic_alexa_icon
        )
    ) {

        object Enabled : Alexa()

        object Authenticating : Alexa()

        object SignedOut : Alexa()

        sealed class Error : Alexa() {
            data class AuthenticationNeeded(val userSelected: Boolean) : Error()

            object SdkError : Error()
        }
    }

    sealed class AlexaAMA : SelectionState(
        WakewordInformation(
            R.string.wakeword_assistant,
            R.string.wakeword_how_can_i_help,
            R.drawable.ic_alexa_icon
        )
    ) {

        object Enabled : AlexaAMA()

        sealed class Error : AlexaAMA() {
            data class FwuNeeded(val userSelected: Boolean) : Error()

            data class AppNeeded(val userSelected: Boolean) : Error()

            /**
             * This object is nested under Error but extends AlexaAMA directly, so an `is
             * AlexaAMA.Error` check does not match it.
             */
            object SdkError : AlexaAMA()
        }
    }

    sealed class GoogleBisto : SelectionState(
        WakewordInformation(
            R.string.wakeword_assistant,
            R.string.wakeword_how_can_i_help,
            R.drawable.ic_alexa_icon
        )
    ) {

        object Enabled : GoogleBisto()

        object Error : GoogleBisto()
    }
}
