/*
 * Wires a subclass-supplied view model, app-wide notifications, permission and activity-result
 * callbacks and background-service bridges into an activity's lifecycle. onCreate reads intent
 * extras, then inflates the view model's view, and hands map view models their callbacks. onStart
 * and onStop pair up subscribing and unsubscribing the base component, the notification observer
 * and the service binding. launchActivity records the enter transition as an ordinal extra, and
 * finishActivity picks the matching exit animation from it. Permission and activity results are
 * routed to registered lambdas, and dialogs are skipped while the activity is finishing.
 */
package com.britetix.moments.ui.moments.utils

import com.britetix.moments.ui.util.viewmodels.ViewModel
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.services.AppBackgroundServiceBridge
import com.britetix.moments.services.bridges.FeatureServiceBridge
import com.britetix.moments.services.bridges.MomentDetectorBridge
import com.britetix.moments.services.bridges.MomentDetectorDebugRecorderBridge
import com.britetix.moments.services.bridges.MomentsEngineBridge
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.momentdetector.MomentDetectorDebugRecorder
import com.britetix.moments.ui.devicedetails.fwu.DeviceUpdateActivity
import com.britetix.moments.ui.diagnostics.CrashUtils
import com.britetix.moments.ui.findmyjabra.devicemap.BaseMapViewModel
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.mapping.getEnforceExhaustive
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.NotificationCenter

abstract class BaseActivity() : AppCompatActivity(),
    BaseComponent.Subscriber,
    PermissionHandler,
    NotificationCenter.Observer {

    companion object {
        /**
         * Intent extra key holding the ordinal of the Transition a screen was launched with;
         * launchActivity writes it and getExtras reads it back in the launched activity.
         */
        const val ENTER_ANIMATION_EXTRA_KEY = "enter_animation_extra_key"
    }

    private var alertDialog: AlertDialog? = null

    /**
     * Stays null when the intent had no transition extra, in which case finishActivity falls back
     * to OUT_RIGHT.
     */
    private var enterAnimation: Transition? = null
    private val momentsEngineBridge = MomentsEngineBridge()
    val momentsEngine: MomentsEngine = momentsEngineBridge
    private val momentDetectorBridge = MomentDetectorBridge()
    val momentDetector: MomentDetector = momentDetectorBridge
    private val momentDetectorDebugRecorderBridge = MomentDetectorDebugRecorderBridge()
    val momentDetectorDebugRecorder: MomentDetectorDebugRecorder = momentDetectorDebugRecorderBridge
    /**
     * Each bridge is exposed through its interface-typed property above and also handed to this
     * service bridge, which binds in onStart and unbinds in onStop.
     */
    val appBackgroundServiceBridge = AppBackgroundServiceBridge(
        listOf<FeatureServiceBridge>(
            momentsEngineBridge,
            momentDetectorBridge,
            momentDetectorDebugRecorderBridge
        )
    )
    /**
     * Subscribed with this activity in onStart and unsubscribed in onStop, so changes are
     * delivered only while the activity is started.
     */
    private var baseComponent: BaseComponent = BaseComponent(momentsEngine)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before viewModel is first read below, so a viewModel built from intent data already
        // sees the values extractIntentData stored.
        getExtras(intent)
        (viewModel as? LifecycleObserver)?.let { observer ->
            lifecycle.addObserver(observer)
        }
        // The view model is read and registered as a lifecycle observer before super.onCreate, so
        // it is already attached when the lifecycle dispatches its first events.
        super.onCreate(savedInstanceState)

        CrashUtils.wireUnhandledExceptionHandlerToCrashActivityIfDiagnosticsEnabled(this)

        val inflater = LayoutInflater.from(this)
        val view = viewModel.inflateView(inflater)
        setContentView(view)

        (viewModel as? BaseMapViewModel)?.onCreate(this, savedInstanceState)
    }

    protected abstract fun extractIntentData(intent: Intent)
    protected abstract val viewModel: ViewModel

    private fun getExtras(intent: Intent) {
        (intent.getSerializableExtra(ENTER_ANIMATION_EXTRA_KEY) as? Int)?.let {
            // An Int extra is read through getSerializableExtra because putExtra stored the
            // ordinal boxed; a missing or non-Int value leaves enterAnimation null.
            enterAnimation = Transition.from(it)
        }
        extractIntentData(intent)
    }

    override fun onStart() {
        super.onStart()
        // Manual onStart, onStop and onDestroy calls go only to view models that are not
        // LifecycleViewModel; those are skipped in all three callbacks.
        if (viewModel !is LifecycleViewModel) {
            viewModel.onStart()
        }
        baseComponent.subscribeToChanges(this)
        NotificationCenter.addObserver(this)
        appBackgroundServiceBridge.bindAppBackgroundService(this)
    }

    override fun onBackPressed() {
        // The view model gets the first chance to consume back; only when it returns false does
        // the activity close with its exit animation.
        if (!viewModel.onBackPressed()) {
            finishActivity()
        }
    }

    override fun onStop() {
        super.onStop()
        if (viewModel !is LifecycleViewModel) {
            viewModel.onStop()
        }
        baseComponent.unsubscribeFromChanges()
        NotificationCenter.removeObserver(this)
        appBackgroundServiceBridge.unbindAppBackgroundService(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        (viewModel as? BaseMapViewModel)?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        (viewModel as? BaseMapViewModel)?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewModel !is LifecycleViewModel) {
            viewModel.onDestroy()
        }
        (viewModel as? LifecycleObserver)?.let { observer ->
            lifecycle.removeObserver(observer)
        }
    }

    /**
     * Defaults to sliding the new screen in from the right.
     */
    fun launchActivity(intent: Intent) {
        launchActivity(intent, Transition.IN_FROM_RIGHT)
    }

    fun launchActivity(intent: Intent, transition: Transition) {
        // The ordinal travels to the new activity, which maps it back in getExtras and later
        // chooses its exit animation from it.
        intent.putExtra(ENTER_ANIMATION_EXTRA_KEY, transition.ordinal)
        startActivity(intent)
        doTransitionAnimation(transition)
    }

    override fun openDeviceUpdateScreen() {
        val intent = DeviceUpdateActivity.getIntent(this)
        launchActivity(intent)
    }

    protected fun launchActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
        doTransitionAnimation(Transition.IN_FROM_RIGHT)
    }

    fun finishActivity() {
        // Reverses the enter animation, e.g. a screen opened with IN_FROM_BOTTOM closes with
        // OUT_BOTTOM, which becomes overridePendingTransition(fade_in, out_bottom).
        val transition = when (enterAnimation) {
            Transition.IN_FROM_BOTTOM -> Transition.OUT_BOTTOM
            Transition.IN_FROM_RIGHT -> Transition.OUT_RIGHT
            Transition.IN_FADE -> Transition.OUT_FADE
            else -> Transition.OUT_RIGHT
        }
        finishActivityWithAnimation(transition)
    }

    protected fun finishActivityWithAnimation(transition: Transition) {
        // overridePendingTransition is called after finish or startActivity so it applies to that
        // pending transition.
        finish()
        doTransitionAnimation(transition)
    }

    private fun doTransitionAnimation(transition: Transition) {
        when (transition) {
            Transition.IN_FROM_BOTTOM ->
                overridePendingTransition(R.anim.in_from_bottom, R.anim.fade_out)
            Transition.IN_FROM_RIGHT ->
                overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
            Transition.IN_FADE ->
                overridePendingTransition(R.anim.fade_in, R.anim.wait)
            Transition.OUT_BOTTOM ->
                overridePendingTransition(R.anim.fade_in, R.anim.out_bottom)
            Transition.OUT_RIGHT ->
                overridePendingTransition(R.anim.fade_in, R.anim.out_right)
            Transition.OUT_FADE ->
                overridePendingTransition(R.anim.wait, R.anim.fade_out)
            else -> Unit
        }
    }

    override fun showUpdateSuccessfulDialog(messageStringRes: Int) {
        // A dialog is not shown on an activity that is already finishing; the title is empty and
        // both button callbacks do nothing.
        if (!isFinishing) {
            val message = getString(messageStringRes)
            DialogHelper.showMessageDialog(this, "", message, DialogHelper.ButtonSetup.OK, {
                // no-op
            }, {
                // no-op
            })
        }
    }

    /**
     * ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS exists from API 23, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun showBatteryOptimizationPrompt() {
        val positiveButtonText = "Battery optimization"
        val negativeButtonText = "Maybe later"
        DialogHelper.showMessageDialog(
            this,
            "Battery optimized",
            "DEVELOPMENT ONLY - Battery optimization are enabled. The app can't work. Go to settings and disable the battery optimizations for the Sound+ app.",
            DialogHelper.ButtonSetup.CUSTOM(positiveButtonText, negativeButtonText),
            {
                // The positive button opens the system battery-optimization settings; the negative
                // one only shows a long toast.
                val intent = Intent()
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                startActivity(intent)
            },
            {
                Toast.makeText(
                    this,
                    "The app can't work with the battery optimizations enabled",
                    Toast.LENGTH_LONG
                ).show()
            }
        )
    }

    /**
     * Keyed by the first permission of each request; a new request for the same first permission
     * replaces the waiting listener.
     */
    private val permissionResultListeners = mutableMapOf<String, (Boolean) -> Unit>()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The listener is found by the first permission rather than by requestCode, and only the
        // first grant result decides the outcome; an empty grantResults array counts as denied.
        val permission = permissions.getOrNull(0)
        val permissionResultListener = permissionResultListeners[permission]
        permissionResultListener?.let {
            it.invoke(grantResults.getOrNull(0)?.let { result -> result == PackageManager.PERMISSION_GRANTED } ?: false)
            // Removed after one call, so each listener fires once per request.
            permissionResultListeners.remove(permission)
        }
    }

    override fun verifyPermissions(permissions: List<String>, onPermissionResult: (Boolean) -> Unit) {
        // An empty list counts as granted, so first() below is never reached with no permissions.
        if (!hasBeenGranted(permissions)) {
            // With entries CAMERA then LOCATION, a LOCATION request gets code 1; a replaced key
            // keeps its original insertion position in the map.
            permissionResultListeners[permissions.first()] = onPermissionResult
            // the request code is the index of the listener's entry in the map
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), permissionResultListeners.entries.withIndex().associate { it.value.key to it.index }[permissions.first()] ?: 0)
        } else {
            onPermissionResult.invoke(true) // all permissions are already granted
        }
    }

    private fun hasBeenGranted(requestedPermissions: List<String>): Boolean {
        requestedPermissions.forEach {
            // Stops at the first permission not granted, so one denied entry makes the whole list
            // fail.
            if ((ContextCompat.checkSelfPermission(this, it)) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * A set, so adding the same lambda instance twice registers it once and one remove drops it.
     */
    private val activityResultListeners = mutableSetOf<(Int, Int, Intent?) -> Unit>()

    fun addActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListeners.add(listener)
    }

    fun removeActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListeners.remove(listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Iterates a copy so a listener may remove itself during dispatch without breaking the
        // loop.
        activityResultListeners.toList().forEach { listener -> listener.invoke(requestCode, resultCode, data) }
    }

    override fun onNotificationReceived(
        notification: NotificationCenter.Type,
        onNotificationHandled: () -> Unit
    ) {
        when (notification) {
            // onNotificationHandled is called here even when the prompt was skipped because the
            // activity is finishing or a dialog is already showing.
            NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET -> {
                promptUserAboutNoInternetConnection()
                onNotificationHandled()
            }
            NotificationCenter.Type.BRITETIX_SERVICE_FAILED_TO_BIND -> {
                showBritetixServiceFailedToBindMessage(onNotificationHandled)
            }
            // onNotificationHandled is not called for this type.
            NotificationCenter.Type.HEADSET_CONNECTION_ERROR -> {
                // not handled here
            }
        }.getEnforceExhaustive()
    }

    private fun promptUserAboutNoInternetConnection() {
        if (isFinishing) {
            return
        }

        // Keeps the previous dialog reference so repeated notifications do not stack identical
        // prompts while one is still visible.
        alertDialog?.let {
            if (it.isShowing) {
                return
            }
        }

        // The neutral button opens wireless settings; the positive button only dismisses.
        val neutral: () -> Unit = {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            startActivity(intent)
        }
        val positive = {}
        val title = getString(R.string.no_internet_on_first_connect_title)
        val message = getString(R.string.no_internet_on_first_connect_msg)
        val neutralButton = getString(R.string.no_internet_on_first_connect_yes_button)
        val positiveButton = getString(R.string.no_internet_on_first_connect_no_button)

        // The returned dialog is stored so the showing check above can see it on the next
        // notification.
        alertDialog = DialogHelper.showMessageDialog(this, title, message, neutral, positive, neutralButton, positiveButton)
    }

    private fun showBritetixServiceFailedToBindMessage(onNotificationHandled: () -> Unit) {
        if (isFinishing) {
            return
        }

        val message = getString(R.string.britetix_service_binding_error_header)
        val submessage = getString(R.string.britetix_service_binding_error_prompt1_a)
        DialogHelper.showMessageDialog(this, message, submessage, DialogHelper.ButtonSetup.OK, {
            // no-op
        }, {
            // no-op
        })
        // Called right after the dialog is shown, not when the user dismisses it; when the
        // activity is finishing the early return means it is never called.
        onNotificationHandled()
    }

    fun openUrl(url: String) {
        openInCustomTabs(this, url)
    }

    /**
     * Observe liveData object with this lifecycleOwner.
     */
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        // Bound to this activity's lifecycle, so values arrive only while it is at least started
        // and the observer is dropped on destroy.
        observe(this@BaseActivity, Observer<T> { observer(it) })
    }
}
