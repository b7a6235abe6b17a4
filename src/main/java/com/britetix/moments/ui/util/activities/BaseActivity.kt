/*
 * Provides a shared base for the app's screens. It wires a subclass-supplied view model into the
 * activity lifecycle, back handling and enter/exit animations, and adds app-wide dialogs on top.
 * Each launch records its entering Transition as an intent extra, and onCreate reads it back so
 * finishActivity can play the mirrored exit. Permission callbacks are keyed by the first
 * permission name, and activity results are routed by a request code carried in the result intent.
 * Push notification events from onCreate and onResume pass through canShowPushNotification before
 * the push dialog opens. Firmware update pop-ups are collected only while the activity is started.
 */
package com.britetix.moments.ui.util.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.foregroundnotification.ForegroundNotificationStateHandler
import com.britetix.moments.foregroundnotification.ForegroundNotificationStateLiveData
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.headset.features.enforceExhaustive
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.composev2.faq.FaqActivity
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow
import com.britetix.moments.ui.diagnostics.CrashUtils
import com.britetix.moments.ui.findmyjabra.devicemap.BaseMapViewModel
import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import com.britetix.moments.ui.pushnotification.PushMessageHandler
import com.britetix.moments.ui.pushnotification.PushNotificationDialogActivity
import com.britetix.moments.ui.util.BaseComponent
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.NotificationSettingsChecker
import com.britetix.moments.ui.util.PermissionHandler
import com.britetix.moments.ui.util.Transition
import com.britetix.moments.ui.util.openInCustomTabs
import com.britetix.moments.ui.util.toast
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.util.NotificationCenter
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Subclasses supply viewModel and extractIntentData. Both are used during onCreate, so they must
 * work before any view exists. The injected lateinit fields are read in onStart, onResume and the
 * push and firmware callbacks, so they must be set by then; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseActivity :
    AppCompatActivity(),
    BaseComponent.Subscriber,
    PermissionHandler,
    NotificationCenter.Observer {

    /**
     * Stored by setOpenFromActivity and handed to PushMessageHandler as the screen the user came
     * from, which feeds into whether a push dialog may show.
     */
    enum class OpenFromActivity {
        FINDMYJABRA,
        MYCONTROLS,
        SMARTSOUND,
    }

    companion object {
        /**
         * launchActivityForResult writes the request code under this key, and the result callback
         * reads it back from the returned data intent. The launched screen must copy it into its
         * result intent, or listeners receive -1.
         */
        const val REQUEST_CODE = "request_code"
        /**
         * Holds the Transition ordinal written by launchActivity and read back by getExtras in the
         * launched screen.
         */
        const val ENTER_ANIMATION_EXTRA_KEY = "enter_animation_extra_key"
    }

    /**
     * Stays null when the screen was launched without the animation extra, and finishActivity then
     * falls back to OUT_RIGHT.
     */
    private var enterAnimation: Transition? = null
    private var lifecycleOwner: LifecycleOwner? = null
    @javax.inject.Inject lateinit var fwuCoordinator: FWUCoordinator
    /**
     * Shared firmware update state; the success dialog handlers reset its success flag once a
     * dialog has been handled.
     */
    private val fwuStateFlow = FWUStateFlow.getInstance()

    // Permit optional override of back navigation
    protected open fun shouldConsumeBackNavigation(): Boolean {
        // A true result from the view model means it handled the back press itself, so the
        // activity stays open.
        return viewModel.onBackPressed()
    }

    /**
     * Called from getExtras during onCreate, after the enter animation is read and before
     * viewModel.inflateView runs, so subclasses can store launch data the view may need.
     */
    protected abstract fun extractIntentData(intent: Intent)

    // Implement to perform navigation, by default uses finishActivity.
    protected open fun performBackNavigation() {
        // Reached through the back-dispatcher callback registered in onCreate, so overriding this
        // changes both the system back gesture and button.
        if (!shouldConsumeBackNavigation()) {
            finishActivity()
        }
    }

    /**
     * Maps each Transition to an enter and exit animation pair. It must run right after
     * startActivity or finish so the platform applies it to that switch. IN_* values slide or fade
     * the new screen in while the old one fades out; OUT_* values fade the revealed screen in
     * while this one leaves. NONE keeps the platform default.
     */
    private fun doTransitionAnimation(animation: Transition) {
        when (animation) {
            Transition.IN_FROM_BOTTOM -> overridePendingTransition(R.anim.in_from_bottom, R.anim.fade_out)
            Transition.IN_FROM_RIGHT -> overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
            Transition.IN_FROM_LEFT -> overridePendingTransition(R.anim.in_from_left, R.anim.fade_out)
            Transition.IN_FADE -> overridePendingTransition(R.anim.fade_in, R.anim.wait)
            Transition.OUT_BOTTOM -> overridePendingTransition(R.anim.fade_in, R.anim.out_bottom)
            Transition.OUT_LEFT -> overridePendingTransition(R.anim.fade_in, R.anim.out_left)
            Transition.OUT_RIGHT -> overridePendingTransition(R.anim.fade_in, R.anim.out_right)
            Transition.OUT_FADE -> {
                overridePendingTransition(R.anim.wait, R.anim.fade_out)
            }
            Transition.NONE -> {}
        }
    }

    private fun getExtras(intent: Intent) {
        (intent.getSerializableExtra(ENTER_ANIMATION_EXTRA_KEY) as? Int)?.let {
            enterAnimation = Transition.from(it)
        }

        extractIntentData(intent)
    }

    fun launchActivity(intent: Intent) {
        // Plain launches slide in from the right, which finishActivity later mirrors as OUT_RIGHT.
        launchActivity(intent, Transition.IN_FROM_RIGHT)
    }

    fun launchActivity(intent: Intent, animation: Transition) {
        // The ordinal lets the target's getExtras rebuild the Transition. For example,
        // IN_FROM_BOTTOM is stored here, and the target's finishActivity then plays OUT_BOTTOM.
        intent.putExtra(ENTER_ANIMATION_EXTRA_KEY, animation.ordinal)
        startActivity(intent)
        doTransitionAnimation(animation)
    }

    protected fun finishActivityWithAnimation(animation: Transition) {
        finish()
        doTransitionAnimation(animation)
    }

    /**
     * Mirrors the entry animation. A screen opened with IN_FROM_LEFT leaves with OUT_LEFT, and
     * IN_FADE becomes OUT_FADE. Null, NONE or any OUT_* value falls back to OUT_RIGHT.
     */
    fun finishActivity() {
        finishActivityWithAnimation(
            when (enterAnimation) {
                Transition.IN_FROM_RIGHT -> Transition.OUT_RIGHT
                Transition.IN_FROM_LEFT -> Transition.OUT_LEFT
                Transition.IN_FROM_BOTTOM -> Transition.OUT_BOTTOM
                Transition.IN_FADE -> Transition.OUT_FADE
                else -> Transition.OUT_RIGHT
            },
        )
    }

    /**
     * Shared by the configuration-error and no-internet prompts; their isShowing check stops
     * either prompt from opening while one of them is already up.
     */
    private var alertDialog: AlertDialog? = null
    @javax.inject.Inject lateinit var baseComponent: BaseComponent
    @javax.inject.Inject lateinit var headsetRepo: HeadsetRepo
    @javax.inject.Inject lateinit var deviceDefinitionProvider: DeviceDefinitionProvider
    @javax.inject.Inject lateinit var imageManager: ImageManager

    // we need to hold on and save the state of the dialog so we don't create multiple
    private var fwuSuccessDialog: AlertDialog? = null
    private var foregroundNotificationStateLiveData: ForegroundNotificationStateLiveData? = null
    /**
     * Starts as AppInfo.isTesting and can only be switched to true later, through
     * setPushNotificationNotAllowed; it is passed into PushMessageHandler.
     */
    private var pushNotificationNotAllowed = AppInfo.isTesting
    private var pushNotficationOpenFrom: OpenFromActivity? = null
    /**
     * Keyed by the first permission of each request. A later request with the same first
     * permission replaces the earlier callback.
     */
    private val permissionResultListeners: MutableMap<String, (Boolean) -> Unit> = mutableMapOf()
    /**
     * Held in a set, so adding the same lambda instance twice keeps one entry, and removal only
     * works with that same instance.
     */
    private val activityResultListeners: MutableSet<(Int, Int, Intent?) -> Unit> = mutableSetOf()
    /**
     * Created as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val requestMultiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        }

    /**
     * Only RESULT_OK results reach the listeners; other result codes are dropped. Every listener
     * gets every OK result and must check the request code itself.
     */
    private val requestActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        val requestCode = data?.getIntExtra(REQUEST_CODE, -1) ?: -1
        if (resultCode == Activity.RESULT_OK) {
            activityResultListeners.forEach {
                it(requestCode, resultCode, data)
            }
        }
    }

    /**
     * If every permission is already granted, the callback gets true at once; an empty list counts
     * as granted, so first() is never reached. If any permission is missing and promptUser is
     * false, the callback gets false without any prompt. Otherwise the callback is stored and the
     * system request starts.
     */
    override fun verifyPermissions(
        permission: List<String>,
        promptUser: Boolean,
        onPermissionResult: (Boolean) -> Unit,
    ) {
        if (!hasBeenGranted(permission)) {
            if (promptUser) {
                permissionResultListeners[permission.first()] = onPermissionResult
                // Numbers each stored key by its position in the map. mutableMapOf keeps insertion
                // order, so listeners stored for CAMERA and then RECORD_AUDIO get codes 0 and 1.
                // The code is only passed on below S, and onRequestPermissionsResult looks up by
                // permission name, not by code.
                val permissionToCode = permissionResultListeners.entries.withIndex().associate {
                    it.value.key to it.index
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestMultiplePermissionLauncher.launch(permission.toTypedArray())
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        permission.toTypedArray(),
                        permissionToCode[permission.first()] ?: 0,
                    )
                }
            } else {
                onPermissionResult.invoke(false)
            }
        } else {
            onPermissionResult.invoke(true)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this activity means the dispatcher only uses it while the activity
        // is started, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                performBackNavigation()
            }
        })

        // The tablet flag comes from a boolean resource, so only phone-sized configurations get
        // locked to portrait.
        if (!isTablet()) {
            // Disable change to landscape view when phone is turned.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Runs before inflation, so the enter animation and the subclass's intent data are in
        // place when the view model builds the view.
        getExtras(intent)
        (viewModel as? LifecycleObserver)?.let {
            lifecycle.addObserver(it)
        }

        CrashUtils.wireUnhandledExceptionHandlerToCrashActivityIfDiagnosticsEnabled(applicationContext)
        // The view model inflates the layout, using the platform content frame as its parent.
        setContentView(
            viewModel.inflateView(
                LayoutInflater.from(
                    this,
                ),
                findViewById(android.R.id.content),
            ),
        )

        // Created per activity and observed through the extension below, so push events are
        // delivered only while this activity is at least started.
        foregroundNotificationStateLiveData = ForegroundNotificationStateLiveData(ForegroundNotificationStateHandler(this))
        foregroundNotificationStateLiveData!!.observe {
            if (it != null) {
                val featureType = FlurryFeatureType.from(it.featureType)
                // Side-loaded builds drop find-my-device events before any further check.
                if (AppInfo.isSideLoaded(MomentsApp.context) &&
                    featureType == FlurryFeatureType.FINDMYJABRA
                ) {
                    return@observe
                }
                // A coroutine is needed because canShowPushNotification suspends; lifecycleScope
                // cancels it if the activity is destroyed first.
                lifecycleScope.launch {
                    // take PN and a check based on PN type and current active feature if we should show
                    if (canShowPushNotification(it)) {
                        launchActivity(PushNotificationDialogActivity.getIntent(this@BaseActivity, headsetRepo, it))
                    }
                }
            }
        }

        (viewModel as? BaseMapViewModel)?.onCreate(this, savedInstanceState)

        // Shows firmware update pop-ups while the activity is started
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled on stop,
            // so firmware dialogs are never shown on a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FWUStateFlow.getInstance().fwuPopUpState.collect {
                    DialogHelper.showFWUDialog(this@BaseActivity, notificationState = it)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Map view models save their state into the bundle; onCreate passes that bundle back to
        // them.
        super.onSaveInstanceState(outState)
        (viewModel as? BaseMapViewModel)?.onSaveInstanceState(outState)
    }

    protected fun <T> LiveData<T>.observe(function: (T) -> Unit) {
        // Binds the observer to this activity as the lifecycle owner, so it is removed
        // automatically when the activity is destroyed.
        observe(this@BaseActivity) { function(it) }
    }

    protected abstract val viewModel: ViewModel

    override fun onStart() {
        // Subscriptions made here are undone in onStop, so the component and notification
        // observers are active only while the screen is visible.
        super.onStart()
        if (viewModel !is LifecycleViewModel) viewModel.onStart()
        baseComponent.subscribeToChanges(this)
        NotificationCenter.addObserver(this)
    }

    override fun onStop() {
        super.onStop()
        if (viewModel !is LifecycleViewModel) viewModel.onStop()
        baseComponent.unsubscribeFromChanges()
        NotificationCenter.removeObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewModel !is LifecycleViewModel) viewModel.onDestroy()
        (viewModel as? LifecycleObserver)?.let {
            lifecycle.removeObserver(it)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        (viewModel as? BaseMapViewModel)?.onLowMemory()
    }

    /**
     * Each branch calls onNotificationHandled, even when its prompt returns early, except
     * HEADSET_CONNECTION_ERROR, which leaves it uncalled. The bind-failure branch skips it when
     * the activity is finishing. Because enforceExhaustive is read from the when, the when is an
     * expression, so a new Type value stops compiling until it is handled here.
     */
    override fun onNotificationReceived(notification: NotificationCenter.Type, onNotificationHandled: () -> Unit) {
        when (notification) {
            NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET -> {
                promptUserAboutNoInternetConnection()
                onNotificationHandled.invoke()
            }
            NotificationCenter.Type.CONFIGURATION_ERROR -> {
                promptUserAboutConfigurationError()
                onNotificationHandled.invoke()
            }
            NotificationCenter.Type.BRITETIX_SERVICE_FAILED_TO_BIND -> showBritetixServiceFailedToBindMessage(
                onNotificationHandled,
            )
            NotificationCenter.Type.HEADSET_CONNECTION_ERROR -> {}
        }.enforceExhaustive
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The request code is ignored; the listener is found by the first permission name,
        // matching the key used in verifyPermissions.
        val firstPermission = permissions.getOrNull(0)
        // On S and above, a request for exactly the fine and coarse location pair counts as
        // granted if either one is granted. This branch leaves the listener in the map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
            permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            permissions.size == 2
        ) {
            permissionResultListeners[firstPermission]?.let { response ->
                response.invoke(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
            }
        } else {
            // Every other request needs all results granted, and its listener is removed after a
            // single call.
            permissionResultListeners[firstPermission]?.let { response ->
                val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                response.invoke(allGranted)
                permissionResultListeners.remove(firstPermission)
            }
        }
    }

    /**
     * Both buttons close every task activity and end the process, so this dialog leaves no way to
     * keep using the app.
     */
    private fun promptUserAboutConfigurationError() {
        if (isFinishing || alertDialog?.isShowing == true) return
        alertDialog = DialogHelper.showMessageDialog(
            this,
            title = getString(R.string.start_up_unexpected_error_hdr),
            msg = getString(R.string.start_up_unexpected_error_txt),
            okAction = { finishAffinity(); exitProcess(0) },
            cancelAction = { finishAffinity(); exitProcess(0) }, // And just in case...
            positiveButtonText = getString(R.string.start_up_unexpected_error_btn),
            negativeButtonText = null,
        )
    }

    /**
     * This dialog is not stored in alertDialog, so the isShowing guard used by the other prompts
     * does not apply to it.
     */
    private fun showBritetixServiceFailedToBindMessage(onHandled: () -> Unit) {
        if (isFinishing) return
        DialogHelper.showOkDialog(
            this,
            R.string.britetix_service_binding_error_header,
            R.string.britetix_service_binding_error_prompt1_a,
        )
        onHandled()
    }

    /**
     * Shares alertDialog with the configuration-error prompt, so it is skipped while either dialog
     * is showing. The positive button opens the system settings screen.
     */
    fun promptUserAboutNoInternetConnection() {
        if (isFinishing || alertDialog?.isShowing == true) return
        alertDialog = DialogHelper.showMessageDialog(
            this,
            title = getString(R.string.no_internet_on_first_connect_title),
            msg = getString(R.string.no_internet_on_first_connect_msg),
            okAction = { startActivity(Intent(Settings.ACTION_SETTINGS)) },
            cancelAction = { /* Nothing to do here (except dismiss the dialog) */ },
            positiveButtonText = getString(R.string.no_internet_on_first_connect_yes_button),
            negativeButtonText = getString(R.string.no_internet_on_first_connect_no_button),
        )
    }

    /**
     * Dev builds first show the URL in a dialog. Exceptions thrown while showing that dialog, or
     * while opening the tab directly, become a retry toast.
     */
    fun openUrl(url: String) {
        try {
            if (AppInfo.isDevBuild()) {
                DialogHelper.showMessageDialog(this, "URL", url,
                    okAction = {
                        openInCustomTabs(
                            this,
                            url,
                        )
                    },
                    cancelAction = {},
                    positiveButtonText = "OPEN URL",
                    negativeButtonText = "Cancel",
                )
            } else {
                openInCustomTabs(this, url)
            }
        } catch (e: Exception) {
            toast(R.string.error_please_try_again)
        }
    }

    override fun showUpdateSuccessfulDialog(message: String) {
        // The isShowing check on fwuSuccessDialog keeps repeated calls from stacking dialogs. The
        // success flag and coordinator state are reset only in the callback given to the dialog
        // helper.
        if (!isFinishing && fwuSuccessDialog?.isShowing != true) {
            fwuSuccessDialog = DialogHelper.showFWUSuccessDialog(this, null, message) {
                fwuStateFlow.setShowSuccessDialog(false)
                fwuCoordinator.clearState()
            }
        }
    }

    override fun showLEAUpdateSuccessfulDialog(
        deviceName: String,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
    ) {
        // Unlike the plain success dialog, the flag and coordinator state are cleared right after
        // showing. The positive action opens the FAQ with the "LE Audio" topic.
        if (!isFinishing && fwuSuccessDialog?.isShowing != true) {
            fwuSuccessDialog = DialogHelper.showFWUSuccessLEADialog(
                this,
                title,
                message,
                {
                    // launch FAQ
                    launchActivity(FaqActivity.getIntent(this, true, "LE Audio"))
                },
                {},
                positiveButtonText,
                negativeButtonText,
            )
            fwuStateFlow.setShowSuccessDialog(false)
            fwuCoordinator.clearState()
        }
    }

    override fun hideUpdateSuccessfulDialog() {
        // Clearing the reference lets the next success dialog pass the isShowing check.
        fwuSuccessDialog?.dismiss()
        fwuSuccessDialog = null
    }

    fun setPushNotificationNotAllowed() {
        pushNotificationNotAllowed = true
    }

    override fun onResume() {
        super.onResume()
        // activity resume due to PN clicks check if we can launch specific feature specific activities
        lifecycleScope.launch {
            // Only the first unvisited event is checked and shown. A null or empty result shows
            // nothing, and side-loaded builds skip find-my-device events.
            headsetRepo.getUnvisitedPushNotification()?.also {
                if (it.isEmpty()) return@launch
                val featureType = FlurryFeatureType.from(it.first().featureType)
                if (AppInfo.isSideLoaded(MomentsApp.context) &&
                    featureType == FlurryFeatureType.FINDMYJABRA
                ) {
                    return@launch
                }
                val event = it.first()
                val canShowPN = canShowPushNotification(event)
                if (it.lastOrNull() != null && canShowPN) {
                    launchActivity(PushNotificationDialogActivity.getIntent(this@BaseActivity, headsetRepo, it.first()))
                }
            }
        }
    }

    /**
     * Builds a handler from the current not-allowed flag and source screen; only an exact true
     * from the handler allows the dialog.
     */
    suspend fun canShowPushNotification(message: FirebaseMessagingService.PushMessage): Boolean = PushMessageHandler(message, pushNotificationNotAllowed, pushNotficationOpenFrom, headsetRepo).canShowPushNotification() == true

    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }

    protected fun launchActivityForResult(intent: Intent, requestCode: Int) {
        // The code travels in the outgoing intent, so the launched screen can return it in its
        // result data for the listeners.
        intent.putExtra(REQUEST_CODE, requestCode)
        requestActivityResult.launch(intent)
        doTransitionAnimation(Transition.IN_FROM_RIGHT)
    }

    fun addActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListeners.add(listener)
    }

    fun removeActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListeners.remove(listener)
    }

    fun hasBeenGranted(permissions: List<String>): Boolean {
        // An empty list returns true, because all() holds for no elements.
        return permissions.all {
            ContextCompat.checkSelfPermission(
                this,
                it,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // launch the app's notification settings, using the channel settings on android O and above
    fun launchNotificationSettingsActivity() {
        // On O and above, if app notifications are off globally, the app-level page opens;
        // otherwise the page for the channel id "Default Channel" opens. Below O, the action
        // string is used with package and uid extras.
        val notificationSettingsChecker = NotificationSettingsChecker(this)
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationSettingsChecker.isGlobalNotificationEnabled().not()) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    }
                } else {
                    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, "Default Channel")
                    }
                }
            } else {
                Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                }
            }

        startActivity(intent)
    }

    fun setOpenFromActivity(findmyjabra: OpenFromActivity) {
        // Replaces any earlier value; canShowPushNotification reads it on each check.
        pushNotficationOpenFrom = findmyjabra
    }

    /**
     * From Tiramisu on, the runtime POST_NOTIFICATIONS permission decides. Earlier versions use
     * the app-level notification switch.
     */
    private fun isNotificationEnabled(): Boolean {
        // if Android version is Tiramisu and above use checkSelfPermission to read POST_NOTIFICATION permission state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        }

        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    // Show the screen only if notifications are disabled and the permission has not been asked yet.
    fun shouldShowNotificationPermissionScreen(): Boolean {
        val isPermissionEnabled = isNotificationEnabled()
        // The asked flag lives in headsetRepo, so a decline recorded there keeps the screen hidden
        // even while notifications stay off.
        val isPermissionAsked = headsetRepo.isNotificationPermissionAsked
        return !isPermissionEnabled && !isPermissionAsked
    }
}
