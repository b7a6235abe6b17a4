/*
 * Hosts the soundscape picker screen. It builds a SoundscapeSelectionViewModel with this activity
 * as its lifecycle owner and listener, passing a connection-state LiveData built over
 * HeadsetManager.deviceProvider. It forwards onStart and onStop to that view model and slides out
 * to the right when the view model asks to close.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.viewmodels.ViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SoundscapeSelectionActivity : Hilt_SoundscapeSelectionActivity(), SoundscapeSelectionViewModel.Listener {
    /**
     * Initialized with the activity, before the lazy view model reads it in createViewModel.
     */
    private val deviceConnectionStateLiveData: DeviceConnectionStateLiveData =
        DeviceConnectionStateLiveData(HeadsetManager.deviceProvider)
    /**
     * Built on first access, so the view model is created after the activity's fields exist.
     */
    override val viewModel: ViewModel by lazy { createViewModel(this) }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SoundscapeSelectionActivity::class.java)

        private fun createViewModel(activity: SoundscapeSelectionActivity): SoundscapeSelectionViewModel {
            return SoundscapeSelectionViewModel(
                lifecycleOwner = activity,
                deviceConnectionStateLiveData = activity.deviceConnectionStateLiveData,
                listener = activity,
            )
        }
    }

    override fun extractIntentData(intent: Intent) {
        // has no intent extras
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * The view model calls this on a headset disconnect and from its own closeScreen.
     */
    override fun closeScreen() {
        finishActivityWithAnimation(Transition.OUT_RIGHT)
    }
}
