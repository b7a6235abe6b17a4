/*
 * Drives the switch that turns the in-call quick access setting on or off, which needs the
 * phone-state permission. Toggling the switch either asks the listener to show a permission dialog
 * or request the permission, or stores the choice and logs it. Resume, dialog dismissal and
 * permission results all go through updateSwitch, which rereads the permission and brings the
 * switch, the stored flag and waitingForPermissionResult back in line.
 */
package com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.ui.util.PhoneStatePermissionChecker
import com.britetix.moments.ui.util.observables.SmartObservableBoolean
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

class QuickAccessToCallSettingsViewModel(
    lifecycleOwner: LifecycleOwner,
    val listener: Listener,
    private val headsetRepo: HeadsetRepo,
    val applicationRepo: PreferencesApplicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
    val phoneStatePermissionChecker: PhoneStatePermissionChecker = PhoneStatePermissionChecker,
    val analytics: Analytics = Analytics
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Set only when the permission dialog is shown. While true, a cancelled update does not force
     * the switch off, and a successful update clears it.
     */
    var waitingForPermissionResult = false
    var showPermissionText: ObservableBoolean = ObservableBoolean(false)
    val fromChina = ObservableBoolean(applicationRepo.fromChina())

    override val bindingLayoutRes = R.layout.view_quick_access_to_call_settings

    val quickAccessToCallSettingsEnabled = SmartObservableBoolean(false)

    interface Listener {
        fun showPermissionDialog()
        fun requestReadPhoneStatePermission()
    }

    private fun updateSwitch(onResumeCalled: Boolean = false, isCancelled: Boolean = false) {
        val isPhoneStatePermissionGranted = phoneStatePermissionChecker.hasPhoneStatePermission()
        // Mirrors the permission itself, so it is true whenever the permission is held.
        showPermissionText.set(isPhoneStatePermissionGranted)
        // && binds tighter than ||. Example: permission granted, isCancelled true, stored flag
        // false and not waiting turns the switch off and stores false.
        if (!isPhoneStatePermissionGranted || isCancelled && !applicationRepo.getInCallEnabled() && !waitingForPermissionResult) {
            quickAccessToCallSettingsEnabled.set(false)
            if (isCancelled) applicationRepo.setIsInCallEnabled(false)
            return
        }

        quickAccessToCallSettingsEnabled.set(true)
        applicationRepo.setIsInCallEnabled(true)
        waitingForPermissionResult = false
        // Resume only restores state, so it logs nothing.
        if (!onResumeCalled) {
            analytics.logInCallWidgetEnabled(quickAccessToCallSettingsEnabled.get())
        }
    }

    override fun onResume() {
        super.onResume()
        // An off switch counts as cancelled, so resuming keeps it off unless the stored flag is on
        // or a dialog result is pending.
        updateSwitch(true, !quickAccessToCallSettingsEnabled.get())
    }

    fun onPermissionDialogDismiss(isCancelled: Boolean) {
        updateSwitch(isCancelled = isCancelled)
    }

    fun onReadPhoneStatePermissionResult(isCancelled: Boolean) {
        updateSwitch(isCancelled = isCancelled)
    }

    fun quickAccessToCallSettingsSwitchCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only turning the switch on without the permission is intercepted. Turning it off, or
        // turning it on with the permission held, is stored at once.
        if (!phoneStatePermissionChecker.hasPhoneStatePermission() && isChecked) {
            if (headsetRepo.hasReadPhoneStatePermissionBeenRequested()) {
                waitingForPermissionResult = true
                listener.showPermissionDialog()
            } else {
                listener.requestReadPhoneStatePermission()
            }
        } else {
            applicationRepo.setIsInCallEnabled(isChecked)
            analytics.logInCallWidgetEnabled(isChecked)
        }
    }
}
