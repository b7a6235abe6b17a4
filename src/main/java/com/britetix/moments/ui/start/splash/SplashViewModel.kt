/*
 * Picks the start destination from the repository's isUserOnboarded flag each time onStart runs,
 * and reports the choice through Listener instead of starting activities itself.
 */
package com.britetix.moments.ui.start.splash

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.moments.utils.BaseViewModel

class SplashViewModel(
    private val headsetRepo: HeadsetRepo, private val listener: Listener

) : BaseViewModel() {

    override fun onStart() {
        super.onStart()
        startCorrectActivity()
    }

    private fun startCorrectActivity() {
        if (headsetRepo.isUserOnboarded) listener.openHomeScreen()
        else listener.openFirstTimeUserScreen()
    }

    /**
     * Implemented by the hosting activity, which owns all navigation.
     */
    interface Listener {
        fun openFirstTimeUserScreen()
        fun openHomeScreen()
    }

    override val bindingLayoutRes = 0
}
