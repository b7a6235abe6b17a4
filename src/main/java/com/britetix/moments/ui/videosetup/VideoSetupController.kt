/*
 * Runs a setup flow of up to three screens (location permission, location services, Bluetooth)
 * that must be passed before the video tab is turned on. At construction setInitialScreen picks
 * the first unmet requirement. After that, onEvent reacts to each event according to the current
 * flowState: it pushes the next screen onto backStack, asks the Listener to request the permission
 * or open a settings screen, or finishes by updating headsetRepo and closing. Every screen change
 * goes through the flowState setter, which posts to the LiveData that the view model observes, and
 * Back pops backStack while it holds more than one screen.
 */
package com.britetix.moments.ui.videosetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.googlefit.PlayServicesAvailabilityChecker
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.videosetup.VideoSetupEvent.AllowButtonClicked
import com.britetix.moments.ui.videosetup.VideoSetupEvent.Back
import com.britetix.moments.ui.videosetup.VideoSetupEvent.BluetoothEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.BluetoothNotEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationNotEnabled
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationPermissionGranted
import com.britetix.moments.ui.videosetup.VideoSetupEvent.LocationPermissionNotGranted
import com.britetix.moments.ui.videosetup.VideoSetupEvent.TapToEnableBluetoothButtonClicked
import com.britetix.moments.ui.videosetup.VideoSetupEvent.TurnOnLocationButtonClicked
import com.britetix.moments.ui.videosetup.VideoSetupFlowState.EnableBluetoothScreen
import com.britetix.moments.ui.videosetup.VideoSetupFlowState.EnableLocationScreen
import com.britetix.moments.ui.videosetup.VideoSetupFlowState.LocationPermissionScreen
import unnamed.DeviceStateController
import java.util.Stack

/**
 * Holds the current screen and the stack of screens shown so far; it must be created on a thread
 * where the DeviceStateController checks can run, because init calls them at once.
 */
class VideoSetupController(
    private val videoSetupControllerListener: Listener,
    private val headsetRepo: HeadsetRepo
) {

    /**
     * Callbacks through which the controller hands navigation and system requests to its host; the
     * controller never shows anything itself.
     */
    interface Listener {
        fun closeScreen()
        fun closeScreenAndGotoVideoTab()

        fun requestLocationPermisions()
        fun openLocationSettingsUsingGoogleServicesScreen()
        fun openLocationSettingsScreen()
        fun openBluetoothSettingsScreen()
    }

    // Setting the state also publishes it to observers
    var flowState: VideoSetupFlowState? = null
        set(value) {
            field = value
            // postValue hands the value to the main thread later, so observers see it after
            // onEvent has returned; if two posts happen before delivery, LiveData delivers only
            // the last.
            videoSetupFlowStateLiveData.postValue(value)
        }

    private val videoSetupFlowStateLiveData =
        MutableLiveData<VideoSetupFlowState>()

    val flowStateLiveData: LiveData<VideoSetupFlowState>
        get() = videoSetupFlowStateLiveData

    /**
     * The bottom entry is always the screen chosen by setInitialScreen; Back pops only while more
     * than one entry remains, so the stack never becomes empty.
     */
    private val backStack = Stack<VideoSetupFlowState>()

    /**
     * Used only to choose which location settings screen to open.
     */
    private var playServicesAvailabilityChecker = PlayServicesAvailabilityChecker()

    /**
     * This block must stay below the property initializers above, because setInitialScreen writes
     * flowState (which posts to the LiveData) and pushes onto backStack.
     */
    init {
        setInitialScreen()
    }

    /**
     * Marks the headset repo as video-enabled and onboarded, and sets the static flag before
     * closing so that it is already set when the home screen resumes.
     */
    private fun enableVideoTabAndScheduleTabToBeSelected() {
        headsetRepo.setVideoTabEnabled(true)
        headsetRepo.setUserOnboarded(true)

        HomeViewModel.selectVideoTabOnNextResume = true

        videoSetupControllerListener.closeScreenAndGotoVideoTab()
    }

    /**
     * Checks the requirements in order and shows the first one that is not met; for example, with
     * the permission granted, location on and Bluetooth off, the stack becomes
     * [EnableBluetoothScreen].
     */
    private fun setInitialScreen() {
        if (!DeviceStateController.hasFineLocationPermission()) {
            val state = LocationPermissionScreen
            backStack.push(state)
            flowState = state
            return
        }

        if (!DeviceStateController.isLocationEnabled2()) {
            val state = EnableLocationScreen
            backStack.push(state)
            flowState = state
            return
        }

        if (!DeviceStateController.isBluetoothEnabled()) {
            val state = EnableBluetoothScreen
            backStack.push(state)
            flowState = state
            return
        }

        // if we get so far, we fall back to permission screen.
        val state = LocationPermissionScreen
        backStack.push(state)
        flowState = state
    }

    /**
     * Dispatches on the pair of current screen and event; an event that is not listed for the
     * current screen is ignored, and a null flowState does nothing.
     */
    fun onEvent(event: VideoSetupEvent) {
        when (flowState) {
            LocationPermissionScreen -> when (event) {
                // The screen does not change here; the flow moves on only when a
                // LocationPermissionGranted or LocationPermissionNotGranted event arrives.
                AllowButtonClicked -> {
                    videoSetupControllerListener.requestLocationPermisions()
                    return
                }

                LocationPermissionGranted -> {
                    // Re-checks the remaining requirements so that screens already satisfied are
                    // skipped, e.g. with location on and Bluetooth off the stack goes from
                    // [Permission] to [Permission, EnableBluetooth].
                    if (!DeviceStateController.isLocationEnabled2()) {
                        val state = EnableLocationScreen
                        backStack.push(state)
                        flowState = state
                        return
                    }

                    if (!DeviceStateController.isBluetoothEnabled()) {
                        val state = EnableBluetoothScreen
                        backStack.push(state)
                        flowState = state
                        return
                    }

                    enableVideoTabAndScheduleTabToBeSelected()
                    return
                }

                // A denial ends the whole flow instead of leaving the user on this screen.
                LocationPermissionNotGranted -> {
                    videoSetupControllerListener.closeScreen()
                    return
                }

                // This screen is only ever pushed as the first entry, so Back here always leaves
                // the flow.
                Back -> {
                    videoSetupControllerListener.closeScreen()
                    return
                }
                else -> {
                    return
                }
            }

            EnableLocationScreen -> when (event) {
                TurnOnLocationButtonClicked -> {
                    // With Play Services available the listener opens the Google Play Services
                    // location prompt; otherwise it opens the system location settings.
                    if (playServicesAvailabilityChecker.isPlayServicesAvailable()) {
                        videoSetupControllerListener.openLocationSettingsUsingGoogleServicesScreen()
                    } else {
                        videoSetupControllerListener.openLocationSettingsScreen()
                    }
                    return
                }

                LocationEnabled -> {
                    // Location was the last requirement before Bluetooth, so only Bluetooth is
                    // checked again here.
                    if (!DeviceStateController.isBluetoothEnabled()) {
                        val state = EnableBluetoothScreen
                        backStack.push(state)
                        flowState = state
                        return
                    }

                    enableVideoTabAndScheduleTabToBeSelected()
                    return
                }

                LocationNotEnabled -> {
                    videoSetupControllerListener.closeScreen()
                    return
                }

                Back -> {
                    // A stack of one means this screen was the first one shown; otherwise, e.g.
                    // [Permission, EnableLocation] pops to [Permission] and shows the permission
                    // screen again.
                    if (backStack.size <= 1) {
                        videoSetupControllerListener.closeScreen()
                    } else {
                        backStack.pop()
                        flowState = backStack.peek()
                    }
                    return
                }
                else -> {
                    return
                }
            }

            EnableBluetoothScreen -> when (event) {
                TapToEnableBluetoothButtonClicked -> {
                    videoSetupControllerListener.openBluetoothSettingsScreen()
                    return
                }

                // Finishes without re-checking permission or location, which earlier screens have
                // already handled.
                BluetoothEnabled -> {
                    enableVideoTabAndScheduleTabToBeSelected()
                    return
                }

                BluetoothNotEnabled -> {
                    videoSetupControllerListener.closeScreen()
                    return
                }

                Back -> {
                    // E.g. [Permission, EnableLocation, EnableBluetooth] pops to [Permission,
                    // EnableLocation] and shows the location screen.
                    if (backStack.size <= 1) {
                        videoSetupControllerListener.closeScreen()
                    } else {
                        backStack.pop()
                        flowState = backStack.peek()
                    }
                    return
                }
                else -> {
                    return
                }
            }

            else -> {
            }
        }
    }
}
