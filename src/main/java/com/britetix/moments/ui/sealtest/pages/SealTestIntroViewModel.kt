/*
 * Backs the first seal test page. Its only action turns the start-button tap into a StartTheTest
 * event for the shared SealTestController, which then moves the flow on.
 */
package com.britetix.moments.ui.sealtest.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.sealtest.SealTestController
import com.britetix.moments.ui.sealtest.SealTestEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class SealTestIntroViewModel(
    lifecycleOwner: LifecycleOwner,
    private val sealTestController: SealTestController,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_seal_test_intro

    fun onStartTheTestButtonClicked() {
        sealTestController.onEvent(SealTestEvent.StartTheTest)
    }
}
