/*
 * Backs the last seal test page. Its only action turns the done-button tap into a Done event for
 * the shared SealTestController, which decides what comes next.
 */
package com.britetix.moments.ui.sealtest.pages

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.sealtest.SealTestController
import com.britetix.moments.ui.sealtest.SealTestEvent
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class SealTestDoneViewModel(
    lifecycleOwner: LifecycleOwner,
    private val sealTestController: SealTestController,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_seal_test_done

    fun onDoneButtonClicked() {
        sealTestController.onEvent(SealTestEvent.Done)
    }
}
