/*
 * Drives the surrounding-audio screen and owns a nested hear-through/ANC view model, passing start
 * and stop on to it. While it is started, it subscribes to the feature data provider, and two of
 * the change callbacks close the screen through the listener.
 */
package com.britetix.moments.ui.moments.settings.surroundingaudio

import android.view.View
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.utils.BaseViewModel

class SurroundingAudioViewModel(
    private val dataProvider: MomentFeatureDataProvider,
    private val listener: Listener,
    momentsEngine: MomentsEngine,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.view_surrounding_audio

    /**
     * The nested view model gets a new MomentFeatureDataProvider instance rather than
     * dataProvider.
     */
    val hearThroughANCViewModel: HearthroughANCViewModel = HearthroughANCViewModel(
        MomentFeatureDataProvider(
            HeadsetManager,
            HeadsetPreferences(MomentsApp.context),
            momentsEngine,
        ),
        momentsEngine,
    )

    override fun onStart() {
        super.onStart()
        hearThroughANCViewModel.onStart()
        // The first callback is null. The other two both close the screen, one through a lambda
        // and one through a method reference.
        dataProvider.subscribeToChanges(
            null,
            {
                listener.closeScreen()
            },
            listener::closeScreen,
        )
    }

    /**
     * Mirrors onStart, so the nested view model stops and the subscription ends whenever the
     * screen stops.
     */
    override fun onStop() {
        super.onStop()
        hearThroughANCViewModel.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    /**
     * The view argument is not used. Any call closes the screen.
     */
    fun closeScreen(view: View) {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
    }
}
