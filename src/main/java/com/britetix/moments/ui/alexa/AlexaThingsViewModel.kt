/*
 * Holds the state the Alexa layout binds to and forwards each click straight to the Listener,
 * which the hosting activity implements; it has no logic of its own beyond choosing the done
 * label.
 */
package com.britetix.moments.ui.alexa

import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class AlexaThingsViewModel(
    isOnboarding: Boolean,
    private val listener: Listener,
) : BaseViewModel() {

    interface Listener {
        fun closeScreen()
        fun onNextClicked()
        fun onDoneClicked()
        fun navigateToAlexaAppPage()
    }

    /**
     * Wrapped as an observable so the layout can bind to it directly.
     */
    val isOnboarding = ObservableBoolean(isOnboarding)
    override val bindingLayoutRes: Int = R.layout.activity_alexa_things
    /**
     * Fixed at construction: onboarding shows the skip label, otherwise the done label. Setting
     * isOnboarding later does not change it.
     */
    val doneText: Int = if (isOnboarding) R.string.onb_bot_skip else R.string.alexa_menu_done

    fun closeScreen() = listener.closeScreen()
    fun onNextClicked() = listener.onNextClicked()
    fun onDoneClicked() = listener.onDoneClicked()
    fun onAlexaAppNavigationClicked() = listener.navigateToAlexaAppPage()
}
