/*
 * Hosts the FFANC screen. It reads the entry point from the launching intent, then lazily builds
 * an FFANCViewModel wired to an FFANCControllerAndDataProvider, headset use cases over
 * HeadsetManager's device provider, and LiveData sources for connection, ambience mode, ANC
 * personalization and call state. The controller calls back into the activity through a listener
 * to open My Controls, close the screen or ask for the phone-state permission. Results of those
 * requests go back to the view model: RESULT_OK from My Controls triggers onMyControlDone, and the
 * permission outcome goes to onRequestReadPhoneStatePermissionResult. extractIntentData must run
 * before the view model is first read, because building it reads the entry point.
 */
package com.britetix.moments.ui.ffanc

import dagger.hilt.android.AndroidEntryPoint
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.telephony.TelephonyManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.britetix.moments.alexalib.audio.recording.AudioFocusManagerImpl
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.AncPersonalizationLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.DeviceEarbudConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.AmbienceModeExtendedSettingMixUseCase
import com.britetix.moments.jabralib.usecases.GetAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.GetFFANCLimitUseCase
import com.britetix.moments.jabralib.usecases.GetFFANCPersonalizationStateUseCase
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase
import com.britetix.moments.jabralib.usecases.GetSoundModeLoopUseCase
import com.britetix.moments.jabralib.usecases.GetSupportedAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.IsMyControlsSupportedUseCase
import com.britetix.moments.jabralib.usecases.SetFFANCPersonalizationStateUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.mycontrols.MyControlsActivity
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteFlagsUseCase
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class FFANCActivity : Hilt_FFANCActivity() {

    /**
     * Set only in extractIntentData. Because it is lateinit, reading it before then throws, which
     * is why the view model is built lazily.
     */
    private lateinit var ffANCUiEntryPoint: FFANCUiEntryPoint
    /**
     * The safe cast yields null when the service is unavailable, and that value, null or not, is
     * what InCallLiveData receives.
     */
    val telephonyManager: TelephonyManager? =
        MomentsApp.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Built on the first read of viewModel rather than at construction, so by then the entry point
     * and the listener declared further down are both set.
     */
    private val viewModelLazy: FFANCViewModel by lazy {
        createViewModel(this@FFANCActivity)
    }

    private fun createViewModel(activity: FFANCActivity): FFANCViewModel {
        val context = MomentsApp.context
        val ffancRepo = PersonalizeItemRepositoryImpl(AppDatabase.getInstance(context))

        val deviceProvider = HeadsetManager.deviceProvider
        val connectedDevice = deviceProvider.connectedDevice
        // Read once, when the view model is built. It is null when no device is connected, and the
        // controller keeps this value rather than a live lookup.
        val connectedDeviceProductId = connectedDevice?.productId
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioFocusManager = AudioFocusManagerImpl(audioManager)
        val resourceProvider = ResourceProvider()
        val connectionState = DeviceConnectionStateLiveData(deviceProvider)
        // The earbud-specific state is derived from this connectionState instance, while the view
        // model below is handed a separately created DeviceConnectionStateLiveData.
        val connectedObserverSpecific = DeviceEarbudConnectionStateLiveData(connectionState)
        val updatedAmbienceModeEvent = AmbienceModeChangeEventLiveData(deviceProvider)
        val updatedAncPersonalizationEvent = AncPersonalizationLiveData(deviceProvider)

        // The controller gets the entry point, the repositories, the listener back into this
        // activity and one instance of each headset use case, all over the same device provider.
        // It is also given Dispatchers.Main.
        val controllerAndDataProvider = FFANCControllerAndDataProvider(
            activity.ffANCUiEntryPoint,
            ffancRepo,
            deviceProvider,
            connectedDeviceProductId,
            headsetRepo,
            ffANCControllerAndDataProviderListener,
            audioFocusManager,
            Analytics,
            GetFFANCPersonalizationCompleteFlagsUseCase(
                HeadsetManager.deviceProvider.connectedDevice,
                this@FFANCActivity.headsetRepo

            ),
            GetFFANCLimitUseCase(deviceProvider),
            IsMyControlsSupportedUseCase(deviceProvider),
            GetFFANCPersonalizationStateUseCase(deviceProvider),
            GetAmbienceModeUseCase(deviceProvider),
            UpdateAmbienceModeUseCase(deviceProvider),
            GetSupportedAmbienceModeUseCase(deviceProvider),
            GetMyControlsConfigurationUseCase(deviceProvider),
            UpdateAmbienceCarouselModeUseCase(deviceProvider),
            UpdateMyControlsActionUseCase(deviceProvider),
            SetFFANCPersonalizationStateUseCase(deviceProvider),
            UpdateAmbienceModeLevelUseCase(deviceProvider),
            AmbienceModeExtendedSettingMixUseCase(deviceProvider),
            GetSoundModeLoopUseCase(deviceProvider),
            Dispatchers.Main
        )

        // The view model gets its own UpdateAmbienceModeUseCase and GetSoundModeLoopUseCase
        // instances, separate from those held by the controller.
        return FFANCViewModel(
            activity,
            controllerAndDataProvider,
            HeadsetManager,
            resourceProvider,
            DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
            connectedObserverSpecific,
            updatedAmbienceModeEvent,
            updatedAncPersonalizationEvent,
            UpdateAmbienceModeUseCase(HeadsetManager.deviceProvider),
            GetSoundModeLoopUseCase(HeadsetManager.deviceProvider),
            InCallLiveData(telephonyManager)
        )
    }

    /**
     * Expects the extra written by getIntent under UI_ENTRY_POINT_FFANC, which reads back as the
     * same enum constant that was put in.
     */
    override fun extractIntentData(intent: Intent) {
        val data = intent.extras
        ffANCUiEntryPoint =
            data?.getSerializable(UI_ENTRY_POINT_FFANC) as FFANCUiEntryPoint
    }

    override val viewModel: FFANCViewModel
        get() = viewModelLazy

    private fun closeScreen() {
        finishActivity()
    }

    private fun openMyControls() {
        val intent = MyControlsActivity.getIntent(
            this@FFANCActivity,
            MyControlsHandler.Context.Media,
            showDone = true,
            ffANCContext = true
        )
        // Launching through the registered launcher sends the result to requestMyControlDone
        // rather than to onActivityResult.
        requestMyControlDone.launch(intent)
    }

    private fun requestReadPhoneStatePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            REQUEST_CODE_READ_PHONE_STATE_PERMISSION
        )
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed and before it starts, as the Activity Result API requires.
     */
    private val requestMyControlDone =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onMyControlDone()
            }
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_READ_PHONE_STATE_PERMISSION) {
            // Only one permission is requested, so only the first entry matters. An empty array,
            // as when the request is interrupted, counts as denied.
            val permissionAccepted =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            viewModel.onRequestReadPhoneStatePermissionResult(
                permissionAccepted
            )
        }
    }

    /**
     * Forwards each controller callback to the matching private method. It is initialized at
     * construction, so the lazy view model can already read it even though it is declared later.
     */
    private val ffANCControllerAndDataProviderListener =
        object : FFANCControllerAndDataProvider.Listener {
            override fun openMyControlsMenu() {
                openMyControls()
            }

            override fun closeFFANCScreen() {
                closeScreen()
            }

            override fun requestReadPhoneStatePermision() {
                requestReadPhoneStatePermission()
            }
        }

    companion object {
        /**
         * Identifies this permission request when onRequestPermissionsResult is called.
         */
        const val REQUEST_CODE_READ_PHONE_STATE_PERMISSION = 2
        const val REQUEST_CODE_MY_CONTROLS = 1
        const val UI_ENTRY_POINT_FFANC = "UI_ENTRY_POINT_FFANC"

        /**
         * Stores the entry point as a Serializable extra, which enums support, so
         * extractIntentData can read it back.
         */
        fun getIntent(
            context: Context,
            entryPoint: FFANCUiEntryPoint
        ): Intent {
            val intent =
                Intent(context, FFANCActivity::class.java)
            intent.putExtra(UI_ENTRY_POINT_FFANC, entryPoint)
            return intent
        }
    }

    /**
     * isSingleChapter is a mutable property on each constant. Each enum constant is a single
     * shared instance, so a change is seen by every holder of that constant in the process.
     */
    enum class FFANCUiEntryPoint(var isSingleChapter: Boolean = false) {
        ONBOARDING,
        WIDGET,
        PERSONALIZATION,
        DISCOVER
    }
}
