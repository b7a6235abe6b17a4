/*
 * Makes the launch routing decision: each onStart reads the onboarded flag from the headset
 * repository and calls exactly one listener method, home or first-time.
 */
package com.britetix.moments.ui.splash

import androidx.annotation.LayoutRes
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class SplashViewModel(private val headsetRepo: HeadsetRepo, private val listener: Listener) : BaseViewModel() {
    @LayoutRes
    override var bindingLayoutRes: Int = 0

    private fun startCorrectActivity() {
        if (headsetRepo.isUserOnboarded) {
            listener.openHomeScreen()
        } else {
            listener.openFirstTimeUserScreen()
        }
    }

    override fun onStart() {
        super.onStart()

        startCorrectActivity()
    }

    /**
     * Implemented by the activity, which owns the actual navigation.
     */
    interface Listener {
        fun openFirstTimeUserScreen()

        fun openHomeScreen()
    }
}
