/*
 * Hosts the My Controls screen. Callers build its launch intent with getIntent, and the activity
 * reads those extras back into fields. A lazily built MyControlsViewModel then takes those fields
 * along with repositories, headset use cases and analytics. The view model calls back through the
 * Listener methods here to close, finish with a result, open the voice assistant screen, show the
 * restore-defaults dialog or open a link. extractIntentData must run before the view model is
 * first read.
 */
package com.britetix.moments.ui.mycontrols

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.ResetMyControlsToDefaultsUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.toast
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyControlsActivity :
    Hilt_MyControlsActivity(),
    MyControlsViewModel.Listener {

    companion object {
        private const val EXTRA_MY_CONTROLS_CONTEXT = "EXTRA_MY_CONTROLS_CONTEXT"
        private const val MY_CONTROLS_SHOW_BACK = "MY_CONTROLS_SHOW_BACK"
        private const val MY_CONTROLS_SHOW_DONE = "MY_CONTROLS_SHOW_DONE"
        private const val MY_CONTROLS_SHOW_SKIP = "MY_CONTROLS_SHOW_SKIP"
        private const val FF_ANC_CONTEXT = "FF_ANC_CONTEXT"
        const val CHANGE_VA_REQUEST_CODE = 2000

        /**
         * Builds the launch intent, storing each flag under its own extra key for
         * extractIntentData to read back. With the defaults used here, the screen shows Back and
         * hides Done and Skip.
         */
        fun getIntent(
            context: Context,
            myControlsContext: MyControlsHandler.Context,
            showBack: Boolean = true,
            showDone: Boolean = false,
            ffANCContext: Boolean = false,
            showSkip: Boolean = false
        ): Intent {
            return Intent(context, MyControlsActivity::class.java).apply {
                putExtra(EXTRA_MY_CONTROLS_CONTEXT, myControlsContext)
                putExtra(MY_CONTROLS_SHOW_BACK, showBack)
                putExtra(MY_CONTROLS_SHOW_DONE, showDone)
                putExtra(FF_ANC_CONTEXT, ffANCContext)
                putExtra(MY_CONTROLS_SHOW_SKIP, showSkip)
            }
        }
    }

    /**
     * Lazy, so the view model is built on first access, after extractIntentData has filled the
     * fields it reads. Reading it earlier would touch the uninitialised lateinit myControlsContext
     * and throw.
     */
    override val viewModel by lazy {
        createViewModel(this)
    }

    private lateinit var myControlsContext: MyControlsHandler.Context
    private var myControlsShowBack: Boolean = false
    private var myControlsShowDone: Boolean = false
    private var ffANCContext: Boolean = false
    private var myControlsShowSkip: Boolean = false

    /**
     * Missing or wrongly typed extras fall back instead of failing: the context becomes Media and
     * each of the four flags becomes false. An intent not made by getIntent therefore shows
     * neither Back, Done nor Skip.
     */
    override fun extractIntentData(intent: Intent) {
        myControlsContext =
            (intent.getSerializableExtra(EXTRA_MY_CONTROLS_CONTEXT) as? MyControlsHandler.Context)
                ?: MyControlsHandler.Context.Media
        myControlsShowBack = intent.getSerializableExtra(MY_CONTROLS_SHOW_BACK) as? Boolean ?: false
        myControlsShowDone = intent.getSerializableExtra(MY_CONTROLS_SHOW_DONE) as? Boolean ?: false
        ffANCContext = intent.getSerializableExtra(FF_ANC_CONTEXT) as? Boolean ?: false
        myControlsShowSkip = intent.getSerializableExtra(MY_CONTROLS_SHOW_SKIP) as? Boolean ?: false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the request tagged CHANGE_VA_REQUEST_CODE shows the toast;
        // other request codes and results are left to the superclass alone.
        if (requestCode == CHANGE_VA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            toast(getString(R.string.mc_no_gesture_for_va), true)
        }
    }

    /**
     * Cancel handler for the restore dialog, which takes a callback for each button.
     */
    private fun noOp() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers MYCONTROLS as the screen's origin with BaseActivity after the base setup has
        // run.
        setOpenFromActivity(BaseActivity.OpenFromActivity.MYCONTROLS)
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun onDone() {
        // RESULT_OK is set only when ffANCContext is true. Otherwise the activity finishes with
        // whatever result was set before, which is RESULT_CANCELED by Android default.
        if (ffANCContext) setResult(Activity.RESULT_OK)
        finishActivity()
    }

    override fun openVoiceAssistant() {
        launchActivity(
            VoiceAssistantActivity.getIntent(
                this,
                VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.MY_CONTROLS,
                true
            )
        )
    }

    override fun showRestoreDialog() {
        // Confirming runs restoreDefaults, which forwards to the view model. Cancelling runs noOp
        // and leaves the configuration as it is.
        DialogHelper.showMessageDialog(
            this,
            R.string.but_config_revert_to_default_hdr,
            R.string.but_config_revert_to_default_txt,
            ::restoreDefaults,
            ::noOp,
            R.string.but_config_revert_to_default_btn_restore,
            R.string.but_config_revert_to_default_btn_cancel
        )
    }

    override fun onSkip() {
        // Unlike onDone, skipping reports RESULT_OK whatever ffANCContext holds.
        setResult(Activity.RESULT_OK)
        finishActivity()
    }

    override fun openLink(link: String) {
        openUrl(link)
    }

    private fun restoreDefaults() {
        viewModel.restoreDefaults()
    }

    @Suppress("LongParameterList")
    private fun createViewModel(activity: MyControlsActivity): MyControlsViewModel {
        val deviceProvider = HeadsetManager
        return MyControlsViewModel(
            activity,
            deviceProvider,
            activity.myControlsShowSkip,
            activity.myControlsShowBack,
            activity.myControlsShowDone,
            activity.ffANCContext,
            ResourceProvider(),
            activity.headsetRepo,
            PreferencesCardRepository(
                getPreferences(),
                activity.headsetRepo,
                ResourceProvider()
            ),
            PersonalizeItemRepositoryImpl(AppDatabase.getInstance(MomentsApp.context)),
            PreferencesVoiceAssistantRepository(),
            activity.myControlsContext,
            DeviceConnectionStateLiveData(deviceProvider.deviceProvider),
            UpdateMyControlsActionUseCase(deviceProvider.deviceProvider),
            ResetMyControlsToDefaultsUseCase(deviceProvider.deviceProvider),
            activity,
            Analytics,
            activity.imageManager
        )
    }
}
