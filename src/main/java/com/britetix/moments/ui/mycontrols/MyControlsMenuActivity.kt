/*
 * Shows the My Controls menu and turns its view model's callbacks into navigation. The view model
 * is built lazily with this activity as both lifecycle owner and listener, so menu clicks and
 * disconnects come back as the open...Screen methods and closeScreen. The entry point read from
 * the launch intent decides how each sub-screen starts. From onboarding it gets a skip option and
 * is launched for a result, so a RESULT_OK from it finishes this menu too. From any other entry
 * point it is launched plainly.
 */
package com.britetix.moments.ui.mycontrols

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.composev2.automaticUISwap.MyControlsSettingsActivity
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyControlsMenuActivity : Hilt_MyControlsMenuActivity(), MyControlsMenuViewModel.Listener {

    /**
     * Built on first access; createViewModel passes this activity as the listener, so closeScreen
     * and every open...Screen call arrive from the view model.
     */
    override val viewModel by lazy { createViewModel(this) }
    /**
     * Assigned in extractIntentData and read by the three sub-screen methods to choose between a
     * result launch and a plain launch.
     */
    private lateinit var myControlsUiEntryPoint: MyControlsUiEntryPoint

    // During onboarding, a successful result from the opened screen closes this menu as well
    private val requestOpenScreenAndSkip =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                finishActivity()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records MYCONTROLS as the origin in the base activity once its own setup has run.
        setOpenFromActivity(BaseActivity.OpenFromActivity.MYCONTROLS)
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun openMediaScreen() {
        val intent =
            MyControlsActivity.getIntent(
                this,
                MyControlsHandler.Context.Media,
                showSkip = myControlsUiEntryPoint == MyControlsUiEntryPoint.ONBOARDING,
            )
        // Example: entry point ONBOARDING gives showSkip true and a launch through
        // requestOpenScreenAndSkip; WIDGET gives showSkip false and a plain launchActivity.
        if (myControlsUiEntryPoint == MyControlsUiEntryPoint.ONBOARDING) {
            requestOpenScreenAndSkip.launch(intent)
        } else {
            launchActivity(intent)
        }
    }

    /**
     * Same pattern as openMediaScreen, with the incoming-calls context.
     */
    override fun openIncomingCallsScreen() {
        val intent =
            MyControlsActivity.getIntent(
                this,
                MyControlsHandler.Context.IncomingCalls,
                showSkip = myControlsUiEntryPoint == MyControlsUiEntryPoint.ONBOARDING,
            )
        if (myControlsUiEntryPoint == MyControlsUiEntryPoint.ONBOARDING) {
            requestOpenScreenAndSkip.launch(intent)
        } else {
            launchActivity(intent)
        }
    }

    /**
     * Same pattern as openMediaScreen, with the ongoing-calls context.
     */
    override fun openOngoingCallsScreen() {
        val intent =
            MyControlsActivity.getIntent(
                this,
                MyControlsHandler.Context.OngoingCalls,
                showSkip = myControlsUiEntryPoint == MyControlsUiEntryPoint.ONBOARDING,
            )
        if (myControlsUiEntryPoint == MyControlsUiEntryPoint.ONBOARDING) {
            requestOpenScreenAndSkip.launch(intent)
        } else {
            launchActivity(intent)
        }
    }

    override fun openSettingScreen() {
        // Settings is always launched plainly, even during onboarding, so its result never closes
        // this menu.
        launchActivity(MyControlsSettingsActivity.getIntent(this))
    }

    /**
     * The headset manager's device provider is used both directly and wrapped in connection-state
     * live data, which the view model watches to close this screen when the device disconnects.
     */
    private fun createViewModel(lifecycleOwner: LifecycleOwner) =
        MyControlsMenuViewModel(
            lifecycleOwner = lifecycleOwner,
            resourceProvider = ResourceProvider(),
            connectionStateLiveData = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
            deviceProvider = HeadsetManager.deviceProvider,
            listener = this,
        )

    /**
     * Reads the serializable entry point that getIntent stores under UI_ENTRY_POINT_MY_CONTROLS
     * and casts it to MyControlsUiEntryPoint.
     */
    override fun extractIntentData(intent: Intent) {
        myControlsUiEntryPoint =
            intent.extras?.getSerializable(
                UI_ENTRY_POINT_MY_CONTROLS,
            ) as MyControlsUiEntryPoint
    }

    /**
     * isSingleChapter is a var on each enum constant. A change to it is seen by every user of that
     * constant, and all constants start at false.
     */
    enum class MyControlsUiEntryPoint(
        var isSingleChapter: Boolean = false,
    ) {
        ONBOARDING,
        WIDGET,
        PERSONALIZATION,
        DISCOVER,
        DEFAULT,
    }

    companion object {
        const val UI_ENTRY_POINT_MY_CONTROLS = "UI_ENTRY_POINT_MY_CONTROLS"

        /**
         * Callers that omit the entry point get DEFAULT, which opens sub-screens without skip and
         * without a result launch.
         */
        fun getIntent(
            context: Context,
            myControlsUiEntryPoint: MyControlsUiEntryPoint = MyControlsUiEntryPoint.DEFAULT,
        ) = Intent(context, MyControlsMenuActivity::class.java).apply {
            putExtra(UI_ENTRY_POINT_MY_CONTROLS, myControlsUiEntryPoint)
        }
    }
}
