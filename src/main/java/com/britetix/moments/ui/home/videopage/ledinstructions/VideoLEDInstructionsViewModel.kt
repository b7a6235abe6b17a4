/*
 * Backs the LED instructions view with its layout and animation drawable, and sends back clicks to
 * the Listener to close the screen.
 */
package com.britetix.moments.ui.home.videopage.ledinstructions

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class VideoLEDInstructionsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_video_about_led_instructions

    fun onBackClicked() {
        listener.closeScreen()
    }

    /**
     * Loaded once, when the model is constructed.
     */
    val animation = getDrawable(R.drawable.v_qsg_led_indications_animation)

    interface Listener {
        fun closeScreen()
    }
}
