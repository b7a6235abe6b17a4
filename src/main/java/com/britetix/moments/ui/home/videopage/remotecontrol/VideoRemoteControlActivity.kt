/*
 * Hosts the remote-control screen for a video device. It works out which device to show from the
 * launching intent, builds the view model around that device, and reacts to the view model through
 * the Listener callbacks. Streaming state from the view model flips settingsEnabled. That flag
 * recolours the settings menu icon and decides whether a menu tap opens settings or a no-stream
 * popup. The About and Settings screens both start for a result under one request code, and either
 * one can close this screen by returning a disconnected flag.
 */
package com.britetix.moments.ui.home.videopage.remotecontrol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.gson.Gson
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.video.screenappearances.VideoScreenAppearancesInsightEvent
import com.britetix.moments.databinding.ViewVideoRemoteControlPageBinding
import com.britetix.moments.ui.customviews.FeedbackComponentData
import com.britetix.moments.ui.customviews.FeedbackComponentView
import com.britetix.moments.ui.home.videopage.about.VideoAboutActivity
import com.britetix.moments.ui.home.videopage.settings.VideoSettingsActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.video.VideoProductId
import dagger.hilt.android.AndroidEntryPoint
import com.britetix.jabracollaboration.livedata.JCCameraStatusLiveData
import com.britetix.jabracollaboration.device.JCDevice
import unnamed.DeviceStateController

@AndroidEntryPoint
class VideoRemoteControlActivity : Hilt_VideoRemoteControlActivity(), VideoRemoteControlViewModel.Listener {
    private lateinit var jcDevice: JCDevice
    private lateinit var feedbackComponentView: FeedbackComponentView
    private val analytics = Analytics

    /**
     * Built on first access from jcDevice, so extractIntentData must assign jcDevice before
     * anything reads viewModel; reading the lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: VideoRemoteControlViewModel by lazy {
        createViewModel(this)
    }

    companion object {
        /**
         * Used for both the About and the Settings launches, so onActivityResult cannot tell which
         * of the two returned.
         */
        const val REQUEST_CODE_BASE_VIDEO_ACTIVITY = 0
        private const val JCDEVICE = "JCDEVICE"

        private fun createViewModel(activity: VideoRemoteControlActivity): VideoRemoteControlViewModel {
            return VideoRemoteControlViewModel(
                activity,
                activity.jcDevice,
                DeviceStateController.jcManager,
                ResourceProvider(),
                activity.headsetRepo,
                JCCameraStatusLiveData(activity.jcDevice),
                activity
            )
        }

        @JvmStatic
        fun convertFromJsonString(jcDeviceJsonString: String?): JCDevice {
            // Always builds a JCBLEDevice, whatever concrete JCDevice was serialized; fields
            // it lacks are dropped.
            return Gson().fromJson(jcDeviceJsonString, JCBLEDevice::class.java)
        }

        @JvmStatic
        fun convertToJsonString(jcDevice: JCDevice): String {
            // Gson writes the fields of the runtime object passed in, and convertFromJsonString
            // reads them back as a JCBLEDevice.
            return Gson().toJson(jcDevice)
        }

        fun getIntent(context: Context, jcDevice: JCDevice): Intent {
            val intent = Intent(context, VideoRemoteControlActivity::class.java)
            intent.putExtra(JCDEVICE, convertToJsonString(jcDevice))
            return intent
        }

        /**
         * Puts no device extra on the intent, so extractIntentData falls back to the manager's
         * active device.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, VideoRemoteControlActivity::class.java)
        }
    }

    var productName = ""

    @Suppress("VariableNaming")
    override fun extractIntentData(intent: Intent) {
        // Sources are tried in order: the serialized extra, then the manager's active device, then
        // an empty JCBLEDevice, so jcDevice is always assigned here.
        jcDevice = if (intent.hasExtra(JCDEVICE)) {
            convertFromJsonString(intent.getStringExtra(JCDEVICE))
        } else {
            DeviceStateController.jcManager.activeDevice ?: JCBLEDevice()
        }
        // A null product id is looked up as 0, and a pid with no VideoProductId match gives an
        // empty name; productName is only used to tag analytics events.
        productName = VideoProductId.fromPid(
            jcDevice.jcInfoFeature.productId ?: 0
        )
            ?.toHumanReadableString() ?: ""
    }

    /**
     * Starts true, so settings stay usable until the camera status reports a mode that is not
     * streaming.
     */
    private var settingsEnabled = true

    override fun streamingOn() {
        // Comparing the old and new values makes repeated reports of the same state skip the menu
        // rebuild.
        val previousState = settingsEnabled
        settingsEnabled = true
        // Refresh view after we toggle disabled state in onPrepareOptionsMenu
        if (previousState != settingsEnabled) {
            invalidateOptionsMenu()
        }
    }

    override fun streamingOff() {
        val previousState = settingsEnabled
        settingsEnabled = false
        // Refresh view after we toggle disabled state in onPrepareOptionsMenu
        if (previousState != settingsEnabled) {
            invalidateOptionsMenu()
        }
    }

    override fun openFeedback(feedbackComponentData: FeedbackComponentData) {
        // Hiding first clears any feedback already on screen before the new data is shown.
        feedbackComponentView.hideFeedbackComponent()
        feedbackComponentView.showFeedbackComponent(feedbackComponentData)
    }

    override fun openAbout() {
        val intent = VideoAboutActivity.getIntent(this)
        // Started directly, so the result reaches onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_BASE_VIDEO_ACTIVITY)
        overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
    }

    override fun onCloseScreen () {
        finishActivity()
    }

    override fun showPopupForNoVideoStream() {
        DialogHelper.showOkDialog(this, R.string.v_no_video_stream_available_pop_hdr, R.string.v_no_video_stream_available_pop_txt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewVideoRemoteControlPageBinding =
            viewModel.binding as ViewVideoRemoteControlPageBinding
        setSupportActionBar(binding.toolbar)
        // Needs jcDevice, which extractIntentData has already set by the time the viewModel access
        // above succeeds.
        supportActionBar?.title = jcDevice.name
        feedbackComponentView = binding.feedbackComponent
        analytics.logVideoScreenAppearances(VideoScreenAppearancesInsightEvent.VideoDeviceScreen.VIDEO_CONTROL, productName)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.option_menu_video_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val result = super.onPrepareOptionsMenu(menu)
        val settingsItem: MenuItem? =
            menu?.findItem(R.id.actionSettings)
        settingsItem?.apply {
            if (settingsEnabled) {
                isEnabled = true
                settingsItem.icon?.apply {
                    DrawableCompat.setTint(this, ContextCompat.getColor(this@VideoRemoteControlActivity, android.R.color.white))
                }
            } else {
                // Only the tint changes here, and isEnabled is left as it was. Taps therefore
                // still reach onOptionsItemSelected, which shows the no-stream popup.
                settingsItem.icon?.apply {
                    DrawableCompat.setTint(this, ContextCompat.getColor(this@VideoRemoteControlActivity, R.color.disabled_settings_icon_tint))
                }
            }
        }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While streaming is off, every menu selection is consumed here with the popup, not just
        // the settings item.
        if (!settingsEnabled) {
            showPopupForNoVideoStream()
            return true
        }
        if (item.itemId == R.id.actionSettings) {
            analytics.logVideoScreenAppearances(VideoScreenAppearancesInsightEvent.VideoDeviceScreen.VIDEO_SETTINGS, productName)
            startActivityForResult(VideoSettingsActivity.getIntent(this), REQUEST_CODE_BASE_VIDEO_ACTIVITY)
            overridePendingTransition(R.anim.in_from_right, R.anim.fade_out)
        }
        // After a settings launch, the superclass still handles the item and its return value is
        // passed back.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_CODE_BASE_VIDEO_ACTIVITY && resultCode == RESULT_OK) {
            // A child screen closes this one as well by returning RESULT_OK with this flag set to
            // true; a cancelled result, a null intent or a missing flag leaves this screen open.
            if (intent?.getBooleanExtra("hasDisconnectedDialogBeenShown", false) == true){
                finishActivity()
            }
        }
    }
}
