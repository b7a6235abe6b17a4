/*
 * Ties the setup flow to the UI. It observes the controller's flowStateLiveData and, for each
 * state, puts a new page view model into currentView, marking the change as a back transition when
 * it follows a back action. The on-screen back button and the system back press both send Back to
 * the controller and set hasClickedOnBack, which the next update then consumes.
 */
package com.britetix.moments.ui.videosetup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.ui.videosetup.VideoSetupEvent.Back
import com.britetix.moments.ui.videosetup.VideoSetupFlowState.EnableBluetoothScreen
import com.britetix.moments.ui.videosetup.VideoSetupFlowState.EnableLocationScreen
import com.britetix.moments.ui.videosetup.VideoSetupFlowState.LocationPermissionScreen
import com.britetix.moments.ui.videosetup.pages.EnableBluetoothViewModel
import com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel
import com.britetix.moments.ui.videosetup.pages.LocationPermissionViewModel

class VideoSetupViewModel(
    lifecycleOwner: LifecycleOwner,
    private val videoSetupController: VideoSetupController
) :
    LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_video_setup

    /**
     * Set after each Back event; it is still in time because the controller's postValue delivers
     * the new state later. If Back closes the screen instead, nothing is posted and the flag stays
     * set.
     */
    var hasClickedOnBack = false
    var showBackButton: ObservableBoolean = ObservableBoolean(false)

    /**
     * Holds the page for the current state; the outgoing page gets onStop before it is replaced.
     */
    var currentView: ObservableField<ViewModel> = ObservableField()
    var showBackAnimation: ObservableBoolean = ObservableBoolean(false)
    /**
     * Registered with lifecycleOwner, so LiveData delivers states only while that owner is active
     * and delivers the latest one again when it becomes active.
     */
    val flowStateLiveDataObserver = Observer<VideoSetupFlowState> {
        updateCurrentView(this, lifecycleOwner, it)
    }

    init {
        videoSetupController.flowStateLiveData.observe(lifecycleOwner, flowStateLiveDataObserver)
    }

    companion object {
        private fun updateCurrentView(
            model: VideoSetupViewModel,
            bu: LifecycleOwner,
            state: VideoSetupFlowState
        ) {
            // Stops the outgoing page before any new page is created.
            model.currentView.get()?.onStop()

            val hasClickedOnBack = model.hasClickedOnBack
            val showBackAnimation = model.showBackAnimation

            // Resetting the flag means only the single transition that follows a back action gets
            // the back animation.
            if (hasClickedOnBack) {
                showBackAnimation.set(true)
                model.hasClickedOnBack = false
            } else {
                showBackAnimation.set(false)
            }
            if (state == LocationPermissionScreen) {
                // Each page gets a fresh view model that shares this controller, so its button
                // events go straight back to the same flow.
                val t = LocationPermissionViewModel(bu, model.videoSetupController)
                model.showBackButton.set(true)
                model.currentView.set(t)
                return
            }

            if (state == EnableBluetoothScreen) {
                val t = EnableBluetoothViewModel(bu, model.videoSetupController)
                model.showBackButton.set(true)
                model.currentView.set(t)
                return
            }

            if (state == EnableLocationScreen) {
                val t = EnableLocationViewModel(bu, model.videoSetupController)
                model.showBackButton.set(true)
                model.currentView.set(t)
                return
            }
        }
    }

    fun onBackClicked() {
        videoSetupController.onEvent(Back)
        hasClickedOnBack = true
    }

    /**
     * Always returns true; whether Back closes the screen or returns to an earlier page is left to
     * the controller.
     */
    override fun onBackPressed(): Boolean {
        videoSetupController.onEvent(Back)
        hasClickedOnBack = true
        return true
    }
}
