/*
 * Serves as the abstract base for Compose-era screens. It handles enter and exit animations,
 * permission requests, fan-out of activity results, push-message dialogs and app-wide error
 * dialogs. During onCreate the back button is routed to finishActivity and the intent extras are
 * read, ending with the subclass hook extractIntentData. The activity then starts observing
 * foreground push messages. onStart and onStop pair the BaseComponent subscription with
 * NotificationCenter registration, so error prompts and firmware-update dialogs come only while
 * the screen is started. Animations travel between screens: launchActivity stores the Transition
 * ordinal in the target's intent, and the target's finishActivity plays the matching exit.
 */
package com.britetix.moments.ui.composev2.base

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.foregroundnotification.ForegroundNotificationStateHandler
import com.britetix.moments.foregroundnotification.ForegroundNotificationStateLiveData
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.headset.features.enforceExhaustive
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.composev2.faq.FaqActivity
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.diagnostics.CrashUtils
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import com.britetix.moments.ui.pushnotification.PushMessageHandler
import com.britetix.moments.ui.pushnotification.PushNotificationDialogActivity
import com.britetix.moments.ui.util.BaseComponent
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.NotificationSettingsChecker
import com.britetix.moments.ui.util.PermissionHandler
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.openInCustomTabs
import com.britetix.moments.ui.util.toast
import com.britetix.moments.util.NotificationCenter
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Subclasses must implement extractIntentData and get the permission, result-listener and dialog
 * plumbing below.
 */
abstract class BaseActivityV2 :
    ComponentActivity(),
    BaseComponent.Subscriber,
    PermissionHandler,
    NotificationCenter.Observer {

    companion object {
        /**
         * Intent extra that is read into popOnDisconnect; an intent without it gives false.
         */
        const val POP_ON_DISCONNECT = "POP_ON_DISCONNECT"
        /**
         * Key under which launchActivity stores the Transition ordinal as an Int; getIntentExtras
         * reads it back.
         */
        const val ENTER_ANIMATION_EXTRA_KEY = "enter_animation_extra_key"
    }

    @javax.inject.Inject lateinit var baseComponent: BaseComponent

    @javax.inject.Inject lateinit var headsetRepo: HeadsetRepo

    @javax.inject.Inject lateinit var imageManager: ImageManager

    /**
     * Stays null when the intent carried no animation extra; finishActivity then falls back to
     * OUT_RIGHT.
     */
    private var enterAnimation: Transition? = null

    /**
     * If this screen should be popped when the headset disconnects.
     * */
    protected var popOnDisconnect: Boolean = false

    /**
     * Shared by the no-internet and configuration-error prompts, so while one of them is showing
     * the other is skipped.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Kept so a second firmware-update success dialog is not stacked on a visible one, and so
     * hideUpdateSuccessfulDialog can dismiss it.
     */
    private var fwuSuccessDialog: AlertDialog? = null

    private var foregroundNotificationStateLiveData: ForegroundNotificationStateLiveData? = null

    /**
     * Starts as AppInfo.isTesting, is not reassigned in this class and is passed to
     * PushMessageHandler with every check.
     */
    private var pushNotificationNotAllowed: Boolean = AppInfo.isTesting

    /**
     * Null until setOpenFromActivity is called; passed to PushMessageHandler with every check.
     */
    private var pushNotficationOpenFrom: BaseActivity.OpenFromActivity? = null

    private val fwuStateFlow = FWUStateFlow.getInstance()

    /**
     * Called at the end of getIntentExtras during onCreate, after enterAnimation and
     * popOnDisconnect have been set from the same intent.
     */
    abstract fun extractIntentData(intent: Intent)
    /**
     * Keyed by the first permission of each request, so a new request starting with the same
     * permission replaces the earlier callback.
     */
    private val permissionResultListeners = mutableMapOf<String, (granted: Boolean) -> Unit>()
    /**
     * A set of lambdas; removeActivityResultListener only works with the same lambda instance that
     * was added.
     */
    private val activityResultListeners =
        mutableSetOf<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go through finishActivity so the exit animation mirrors the one the screen
        // entered with.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })

        // Phones are locked to portrait; when the isTablet resource is true, rotation is left
        // alone.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Must run before anything that reads enterAnimation or popOnDisconnect.
        getIntentExtras(intent)

        CrashUtils.wireUnhandledExceptionHandlerToCrashActivityIfDiagnosticsEnabled(applicationContext)

        foregroundNotificationStateLiveData =
            ForegroundNotificationStateLiveData(ForegroundNotificationStateHandler(this))

        foregroundNotificationStateLiveData?.let {
            it.observe { pushMessage ->
                pushMessage?.let { message ->
                    val pushMessageType = FlurryFeatureType.from(message.featureType)
                    // Sideloaded builds drop FINDMYJABRA messages; return@observe skips only this
                    // message and keeps observing.
                    if (AppInfo.isSideLoaded(MomentsApp.context) && pushMessageType == FlurryFeatureType.FINDMYJABRA) return@observe
                    openPushMessageNotificationDialogActivity(message)
                }
            }
        }
    }

    /**
     * The first argument to overridePendingTransition animates the incoming screen and the second
     * the outgoing one. On the OUT_* cases the revealed screen fades in while the closing one
     * slides or fades away.
     */
    private fun doTransitionAnimation(transition: Transition) {
        when (transition) {
            Transition.IN_FROM_BOTTOM ->
                overridePendingTransition(R.anim.in_from_bottom, R.anim.fade_out)
            Transition.IN_FROM_RIGHT ->
                overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
            Transition.IN_FROM_LEFT ->
                overridePendingTransition(R.anim.in_from_left, R.anim.fade_out)
            Transition.IN_FADE -> overridePendingTransition(R.anim.fade_in, R.anim.wait)
            Transition.OUT_BOTTOM -> overridePendingTransition(R.anim.fade_in, R.anim.out_bottom)
            Transition.OUT_LEFT -> overridePendingTransition(R.anim.fade_in, R.anim.out_left)
            Transition.OUT_RIGHT -> overridePendingTransition(R.anim.fade_in, R.anim.out_right)
            Transition.OUT_FADE -> overridePendingTransition(R.anim.wait, R.anim.fade_out)
            Transition.NONE -> {
                // No animation on enter or exit
            }
        }
    }

    private fun getIntentExtras(intent: Intent) {
        (intent.getSerializableExtra(ENTER_ANIMATION_EXTRA_KEY) as? Int)?.let {
            enterAnimation = Transition.from(it)
        }
        popOnDisconnect = intent.getBooleanExtra(POP_ON_DISCONNECT, false)
        extractIntentData(intent)
    }

    protected fun finishActivity() {
        // Maps the entry animation to its reverse. For example, IN_FROM_BOTTOM leaves with
        // OUT_BOTTOM, while null, NONE or any OUT_* value leaves with OUT_RIGHT.
        val transition = when (enterAnimation) {
            Transition.IN_FROM_BOTTOM -> Transition.OUT_BOTTOM
            Transition.IN_FROM_RIGHT -> Transition.OUT_RIGHT
            Transition.IN_FROM_LEFT -> Transition.OUT_LEFT
            Transition.IN_FADE -> Transition.OUT_FADE
            else -> Transition.OUT_RIGHT
        }

        finishActivityWithAnimation(transition)
    }

    protected fun finishActivityWithAnimation(transition: Transition) {
        // finish runs first because overridePendingTransition applies to the transition started
        // just before it.
        finish()
        doTransitionAnimation(transition)
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; its result callback does nothing.
     */
    private val requestMultiplePermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { }

    private val requestActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
                val data = result.data
                // The request code comes back as an extra on the returned data; when there is no
                // data or no such extra, it is -1.
                val requestCode: Int = data?.getIntExtra("request_code", -1) ?: -1

                // Only RESULT_OK results reach the listeners; canceled or other codes are dropped.
                if (resultCode == Activity.RESULT_OK) {
                    activityResultListeners.forEach { listener ->
                        listener.invoke(requestCode, resultCode, data)
                    }
                }
            }

    override fun onStart() {
        super.onStart()
        // Undone in onStop, so subscriptions live only between onStart and onStop.
        baseComponent.subscribeToChanges(this)
        NotificationCenter.addObserver(this)
    }

    private fun launchActivity(
        intent: Intent,
        transition: Transition = Transition.IN_FROM_RIGHT
    ) {
        // Lets the launched screen's getIntentExtras restore the animation so its finishActivity
        // can reverse it.
        intent.putExtra(ENTER_ANIMATION_EXTRA_KEY, transition.ordinal)
        startActivity(intent)
        doTransitionAnimation(transition)
    }

    /**
     * An empty list counts as granted; a single missing permission makes the result false.
     */
    fun hasBeenGranted(permissions: List<String>): Boolean {
        if (permissions.isEmpty()) return true

        permissions.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun verifyPermissions(
        permissions: List<String>,
        promptUser: Boolean,
        onPermissionResult: (granted: Boolean) -> Unit
    ) {
        if (hasBeenGranted(permissions).not()) {
            if (promptUser) {
                // Stored under the first permission because onRequestPermissionsResult looks the
                // listener up by permissions[0].
                permissionResultListeners[permissions.first()] = onPermissionResult
                // The request code is the key's position in the listener map's insertion order.
                // For example, with listeners stored for CAMERA and then ACCESS_FINE_LOCATION, a
                // request starting with ACCESS_FINE_LOCATION gets code 1.
                val requestCodeToPermissionResultMapping = permissionResultListeners.entries.mapIndexed { counter, request ->
                    request.key to counter
                }.toMap()
                // From Android 12 on, the launcher is used and the computed request code is not
                // needed; older versions pass it to ActivityCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                    requestMultiplePermissionLauncher.launch(permissions.toTypedArray())
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        permissions.toTypedArray(),
                        requestCodeToPermissionResultMapping[permissions.first()] ?: 0
                    )
                }
            } else {
                // Without prompting, the callback runs at once with false.
                onPermissionResult(false)
            }
        } else {
            // Already granted: the callback runs at once and nothing is stored.
            onPermissionResult(true)
        }
    }

    protected fun launchActivityForResult(
        intent: Intent,
        requestCode: Int
    ) {
        // Put on the outgoing intent; the result callback reads the same extra from the returned
        // data.
        intent.putExtra("request_code", requestCode)
        requestActivityResult.launch(intent)
        doTransitionAnimation(Transition.IN_FROM_RIGHT)
    }

    fun addActivityResultListener(listener: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        activityResultListeners.add(listener)
    }

    fun removeActivityResultListener(listener: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        activityResultListeners.remove(listener)
    }

    fun openUrl(url: String) {
        try {
            // Dev builds first show the URL in a dialog and open it only on confirmation.
            if (AppInfo.isDevBuild()) {
                DialogHelper.showMessageDialog(
                    this,
                    "URL",
                    url,
                    { openInCustomTabs(this, url) },
                    { },
                    "OPEN URL",
                    "Cancel",
                )
            } else {
                openInCustomTabs(this, url)
            }
        } catch (e: Exception) {
            toast(R.string.error_please_try_again)
        }
    }

    fun openHomeScreen() {
        val intent = HomeActivity.getIntent(this)
        launchActivity(intent)
    }

    fun launchNotificationSettingsActivity() {
        val notificationSettingsChecker = NotificationSettingsChecker(this)
        // On Android O and later, enabled global notifications open the settings for the "Default
        // Channel" channel; otherwise the app-level notification page opens. Older versions use
        // the app_package and app_uid extras.
        val intent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (notificationSettingsChecker.isGlobalNotificationEnabled()) {
                true -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, "Default Channel")
                }
                false -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
            }
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
            }
        }
        startActivity(intent)
    }

    private fun openPushMessageNotificationDialogActivity(pushMessage: FirebaseMessagingService.PushMessage) {
        // A coroutine is needed because canShowPushNotification suspends; lifecycleScope ties it
        // to the activity's lifetime.
        lifecycleScope.launch {
            if (canShowPushNotification(pushMessage) == true) {
                launchActivity(
                    PushNotificationDialogActivity.getIntent(this@BaseActivityV2, headsetRepo, pushMessage),
                )
            }
        }
    }

    private fun openPushMessageListNotificationDialogActivity(pushMessageList: List<FirebaseMessagingService.PushMessage>) {
        lifecycleScope.launch {
            // Only the first message of the list is checked and shown.
            if (canShowPushNotification(pushMessageList.first()) == true && pushMessageList.lastOrNull() != null) {
                launchActivity(
                    PushNotificationDialogActivity.getIntent(this@BaseActivityV2, headsetRepo, pushMessageList.first()),
                )
            }
        }
    }

    /**
     * A fresh PushMessageHandler is built for each check, using the current flag and open-from
     * values.
     */
    private suspend fun canShowPushNotification(pushMessage: FirebaseMessagingService.PushMessage) =
        PushMessageHandler(pushMessage, pushNotificationNotAllowed, pushNotficationOpenFrom, headsetRepo).canShowPushNotification()

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // Rechecks on every resume; the sideloaded FINDMYJABRA rule looks only at the first
            // unvisited message.
            headsetRepo.getUnvisitedPushNotification()?.let {
                if (it.isNotEmpty()) {
                    val pushMessageType = FlurryFeatureType.from(it.first().featureType)
                    if (AppInfo.isSideLoaded(MomentsApp.context) && pushMessageType == FlurryFeatureType.FINDMYJABRA) return@launch
                    openPushMessageListNotificationDialogActivity(it)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so no notifications or component callbacks arrive while stopped.
        baseComponent.unsubscribeFromChanges()
        NotificationCenter.removeObserver(this)
    }

    override fun onNotificationReceived(notification: NotificationCenter.Type, onNotificationHandled: () -> Unit) {
        // HEADSET_CONNECTION_ERROR does nothing and never calls onNotificationHandled. The other
        // two prompts call it even when their dialog was skipped.
        when (notification) {
            NotificationCenter.Type.CONFIGURATION_ERROR -> {
                promptUserAboutConfigurationError()
                onNotificationHandled()
            }
            NotificationCenter.Type.HEADSET_CONNECTION_ERROR -> {
            }
            NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET -> {
                promptUserAboutNoInternetConnection()
                onNotificationHandled()
            }
            NotificationCenter.Type.BRITETIX_SERVICE_FAILED_TO_BIND -> {
                // This path calls onNotificationHandled only if the activity is not finishing.
                showBritetixServiceFailedToBindMessage(onNotificationHandled)
            }
        }.enforceExhaustive
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var granted = false
        val permission = permissions.getOrNull(0)

        // On Android 12+, a request for exactly the fine and coarse location pair counts as
        // granted if any result is granted, so coarse-only access passes. The listener stays in
        // the map in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            permissions.contains(ACCESS_FINE_LOCATION) &&
            permissions.contains(ACCESS_COARSE_LOCATION) &&
            permissions.size == 2
        ) {
            permissionResultListeners[permission]?.let { listener ->
                grantResults.forEach {
                    if (it == PackageManager.PERMISSION_GRANTED) {
                        granted = true
                        // return@forEach only moves on to the next result; granted stays true once
                        // set.
                        return@forEach
                    }
                }
                listener(granted)
            }
        } else {
            permissionResultListeners[permission]?.let { listener ->
                granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                listener(granted)
                permissionResultListeners.remove(permission)
            }
        }
    }

    /**
     * Open so subclasses can change how the screen closes; by default it plays the reverse of the
     * entry animation.
     */
    open fun closeScreen() {
        finishActivity()
    }

    override fun showUpdateSuccessfulDialog(message: String) {
        // Skips showing a dialog on an activity that is finishing.
        if (isFinishing) return
        if (fwuSuccessDialog?.isShowing == true) return
        fwuSuccessDialog = DialogHelper.showFWUSuccessDialog(
            this,
            null,
            message,
            {
                // Clears the show-success flag in FWUStateFlow from the dialog's callback.
                fwuStateFlow.setShowSuccessDialog(false)
            }
        )
    }

    override fun showLEAUpdateSuccessfulDialog(deviceName: String, title: String, message: String, positiveButtonText: String, negativeButtonText: String) {
        if (isFinishing) return
        if (fwuSuccessDialog?.isShowing == true) return
        // The positive button opens the FAQ screen for "LE Audio"; the negative one does nothing.
        fwuSuccessDialog = DialogHelper.showFWUSuccessLEADialog(
            this,
            title,
            message,
            { launchActivity(FaqActivity.getIntent(this, true, "LE Audio")) },
            { },
            positiveButtonText,
            negativeButtonText
        )
        // Unlike showUpdateSuccessfulDialog, the flag is cleared as soon as the dialog is shown,
        // not from a button.
        fwuStateFlow.setShowSuccessDialog(false)
    }

    override fun hideUpdateSuccessfulDialog() {
        fwuSuccessDialog?.dismiss()
        // Reset to null so the isShowing guard does not block the next dialog.
        fwuSuccessDialog = null
    }

    private fun showBritetixServiceFailedToBindMessage(onNotificationHandled: () -> Unit) {
        if (isFinishing) return

        DialogHelper.showOkDialog(
            this,
            R.string.britetix_service_binding_error_header,
            R.string.britetix_service_binding_error_prompt1_a,
        )
        onNotificationHandled()
    }

    fun promptUserAboutNoInternetConnection() {
        if (isFinishing) return
        // Reuses the shared alertDialog slot, so only one of the two prompts is on screen at a
        // time.
        if (alertDialog?.isShowing == true) return

        // The positive action opens the system Settings screen; the negative action only closes
        // the dialog.
        alertDialog = DialogHelper.showMessageDialog(
            this,
            getString(R.string.no_internet_on_first_connect_title),
            getString(R.string.no_internet_on_first_connect_msg),
            { startActivity(Intent(Settings.ACTION_SETTINGS)) },
            { },
            getString(R.string.no_internet_on_first_connect_yes_button),
            getString(R.string.no_internet_on_first_connect_no_button)
        )
    }

    fun setOpenFromActivity(activity: BaseActivity.OpenFromActivity) {
        // Stored for later push-notification checks; it has no effect on the current one.
        pushNotficationOpenFrom = activity
    }

    private fun promptUserAboutConfigurationError() {
        if (isFinishing) return
        if (alertDialog?.isShowing == true) return

        // Both buttons end every activity in the task with finishAffinity and then terminate the
        // process with status 0.
        alertDialog = DialogHelper.showMessageDialog(
            this,
            getString(R.string.start_up_unexpected_error_hdr),
            getString(R.string.start_up_unexpected_error_txt),
            {
                // we want kill the process, and so close all the activities.
                finishAffinity()
                exitProcess(0)
            },
            {
                finishAffinity()
                exitProcess(0)
            },
            getString(R.string.start_up_unexpected_error_btn),
            null
        )
    }

    /**
     * Observes this [LiveData] with this activity as lifecycle owner.
     * @param observer lambda or consumer to trigger on data change
     */
    protected fun <T> LiveData<T>.observe(
        observer: (T) -> Unit
    ) {
        // Bound to this activity's lifecycle, so the observer only gets updates while the activity
        // is started and is removed when it is destroyed.
        observe(this@BaseActivityV2) {
            observer.invoke(it)
        }
    }
}
