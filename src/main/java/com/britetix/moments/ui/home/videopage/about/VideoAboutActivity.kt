/*
 * Hosts the video device About screen. It builds a VideoAboutViewModel from the active device, or
 * a new JCBLEDevice when none is active, and passes itself as both lifecycle owner and listener,
 * so view-model events come back as calls to its overrides. Those overrides handle navigation: a
 * downloaded manual opens in PdfActivity, a failed download shows a dialog, and LED instructions
 * are started for a result. When that result says the disconnected dialog was shown, the activity
 * passes the same flag on as its own RESULT_OK and finishes.
 */
package com.britetix.moments.ui.home.videopage.about

import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent
import com.britetix.moments.ui.home.videopage.ledinstructions.VideoLEDInstructionsActivity
import com.britetix.moments.ui.pdf.PdfActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.util.InternetChecker
import com.britetix.moments.video.VideoProductId
import com.britetix.jabracollaboration.device.JCDevice
import unnamed.DeviceStateController
import java.io.File

@AndroidEntryPoint
class VideoAboutActivity : Hilt_VideoAboutActivity(), VideoAboutViewModel.Listener {

    private val analytics = Analytics
    /**
     * Read once when the activity is constructed. With no active device, a bare JCBLEDevice is
     * used, so name and product lookups below fall back to empty strings.
     */
    private var jcDevice: JCDevice = DeviceStateController.jcManager.activeDevice ?: JCBLEDevice()

    /**
     * Created on first access, which lets createViewModel use the already initialized jcDevice
     * field.
     */
    override val viewModel: VideoAboutViewModel by lazy {
        createViewModel(this)
    }

    private fun createViewModel(activity: VideoAboutActivity): VideoAboutViewModel {
        // The activity is passed twice, as LifecycleOwner and as Listener. The manual component
        // gets its download URL from a string resource through a separate ResourceProvider
        // instance.
        return VideoAboutViewModel(
            activity,
            jcDevice,
            InternetChecker(),
            ResourceProvider(),
            VideoManualComponent(ResourceProvider().getString(R.string.v_device_about_usermanual_link)),
            activity,
        )
    }

    override fun extractIntentData(intent: Intent) {
    }

    private fun doNothing() {}

    companion object {
        /**
         * Shared by the LED instructions launch and onActivityResult, which reacts only to this
         * code together with RESULT_OK.
         */
        const val REQUEST_CODE_BASE_VIDEO_ACTIVITY = 0

        fun getIntent(context: Context) = Intent(context, VideoAboutActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_CODE_BASE_VIDEO_ACTIVITY && resultCode == Activity.RESULT_OK -> {
                // A null data intent, a missing extra or a false value all leave this screen open.
                if (data?.getBooleanExtra("hasDisconnectedDialogBeenShown", false) == true) {
                    // The new Intent carries only this flag, so other extras from the child result
                    // are not passed on.
                    val intent = Intent()
                    intent.putExtra("hasDisconnectedDialogBeenShown", true)
                    setResult(Activity.RESULT_OK, intent)
                    finishActivity()
                }
            }
        }
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun openRateDeviceUrl() {
    }

    /**
     * Used as the dialog's confirm callback to close this screen once the error is acknowledged.
     */
    private fun finishFromCallback(activity: VideoAboutActivity) {
        activity.finishActivity()
    }

    override fun openUserManualScreen(userManual: File) {
        launchActivity(PdfActivity.getIntent(this, userManual.absolutePath, false))
    }

    override fun downloadError() {
        val deviceName = jcDevice.name ?: ""
        // The dialog has an empty title and a message containing the device name. OK finishes this
        // screen, and the second callback does nothing.
        DialogHelper.showMessageDialog(
            this,
            "",
            getString(R.string.error_downloading_manual, deviceName),
            DialogHelper.ButtonSetup.OK(R.string.ok),
            { finishFromCallback(this) },
            ::doNothing,
        )
    }

    override fun openLEDInstructionsScreen() {
        // A missing product id becomes 0. If fromPid finds no match, the product name logged to
        // analytics is empty.
        val productId = VideoProductId.fromPid(jcDevice.jcInfoFeature.productId ?: 0)
        val productName = productId?.toHumanReadableString() ?: ""
        analytics.logVideoScreenAppearances(VideoScreenAppearancesInsightEvent.VideoDeviceScreen.LED_INDICATIONS, productName)
        // Started directly, so the result comes back to onActivityResult under REQUEST_CODE_BASE_VIDEO_ACTIVITY.
        startActivityForResult(VideoLEDInstructionsActivity.getIntent(this), REQUEST_CODE_BASE_VIDEO_ACTIVITY)
        // Runs after startActivityForResult so the slide-in and fade-out animations apply to this
        // transition.
        overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
    }
}
