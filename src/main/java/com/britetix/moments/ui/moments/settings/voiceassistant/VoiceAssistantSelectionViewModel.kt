/*
 * Drives the voice assistant selection screen. It observes device, availability, selection and
 * wakeword LiveData and copies each state into observable fields bound to the layout. Taps are
 * forwarded to the data provider as selection, signout or credential-removal requests; the
 * selection clicks change no field themselves. The screen updates once the provider publishes a
 * new SelectionState to onSelectedStateChange, which sets the enabled assistant, the auth and
 * install flags and the wakeword header. It also emits one-shot Events through eventData, such as
 * start or stop the Alexa service, the login flow and dialogs, for the host screen to act on.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DeviceState
import com.britetix.moments.ui.moments.settings.voiceassistant.model.DisplayState
import com.britetix.moments.ui.moments.settings.voiceassistant.model.Event
import com.britetix.moments.ui.moments.settings.voiceassistant.model.SelectionState
import com.britetix.moments.ui.moments.settings.voiceassistant.model.WakewordInformation
import com.britetix.moments.ui.moments.settings.voiceassistant.model.WakewordState
import com.britetix.moments.ui.moments.settings.voiceassistant.wakeword.WakewordDataProvider
import com.britetix.moments.ui.moments.settings.voiceassistant.wakeword.WakewordViewModel
import com.britetix.moments.ui.moments.utils.LifecycleViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField
import com.britetix.moments.ui.util.LiveEvent

@Suppress("TooManyFunctions")
class VoiceAssistantSelectionViewModel(
    val dataProvider: VoiceAssistantSelectionDataProvider,
    wakewordDataProvider: WakewordDataProvider,
    lifecycleOwner: LifecycleOwner,
    speechBubbleFactory: SpeechBubbleFactory
) : LifecycleViewModel(lifecycleOwner) {
    /**
     * Setting this to false clears the setup-skipped flag in the provider. Setting it to true
     * leaves that flag untouched.
     */
    var isOnboarding = false
        set(value) {
            field = value
            if (!value) {
                setVoiceAssistantSetupSkipped(false)
            }
        }

    final val eventData = LiveEvent<Event>()
    val defaultAvailable = ObservableBoolean()
    val alexaAvailable = ObservableBoolean()
    val baiduAvailable = ObservableBoolean()
    val alexaTeased = ObservableBoolean()
    /**
     * Recomputes the red dot on every set: it shows only while Alexa is the enabled assistant and
     * auth is needed. A null value counts as not needed.
     */
    val alexaAuthNeeded = SmartObservableField<Boolean>({ showAlexaRedDot.set(enabledVoiceAssistant.get() == VoiceAssistantApplication.ALEXA && it == true) })
    val showAlexaRedDot = ObservableBoolean()
    val baiduAppInstallNeeded = ObservableBoolean()
    val deviceImage = ObservableField<Int>()
    val dongleImage = R.drawable.product_dongle_evolve_65_t_pro
    val isDongledDevice = ObservableBoolean()
    /**
     * Mirrors the callback on alexaAuthNeeded, so the red dot stays correct whichever of the two
     * fields changes last. A null assistant always clears the dot.
     */
    val enabledVoiceAssistant = SmartObservableField<VoiceAssistantApplication?>({ showAlexaRedDot.set(it == VoiceAssistantApplication.ALEXA && alexaAuthNeeded.get() == true) })
    val showWakewordSetting = FeatureToggles.UiFeatures.wakeWordEnabled()
    val wakewordEnabled = ObservableBoolean()
    val wakewordHeaderUtterance = ObservableInt()
    val wakewordHeaderResponse = ObservableInt()
    val speechBubbleDrawableLeft: Drawable = speechBubbleFactory.getSpeechBubble(SpeechBubbleDrawable.Type.LEFT)
    val speechBubbleDrawableRight: Drawable = speechBubbleFactory.getSpeechBubble(SpeechBubbleDrawable.Type.RIGHT)
    val wakeWordFeatureViewModel = WakewordViewModel(wakewordDataProvider, lifecycleOwner)
    val showRemoveAVSCredentialsButton = ObservableBoolean()
    override val bindingLayoutRes = R.layout.view_voice_assistant_selection

    /**
     * These four streams are the only inputs that update the bound fields below.
     */
    init {
        observe(dataProvider.deviceLiveData, ::onDeviceStateChange)
        observe(dataProvider.availabilityLiveData, ::onAvailabilityStateChange)
        observe(dataProvider.selectionLiveData, ::onSelectedStateChange)
        observe(wakeWordFeatureViewModel.wakewordState, ::onWakewordStateChange)
    }

    /**
     * Each selection click clears the skipped flag before making its request, so an explicit
     * choice counts as completing setup.
     */
    fun onBaiduClicked(view: View?) {
        setVoiceAssistantSetupSkipped(false)
        dataProvider.selectVoiceAssistant(VoiceAssistantApplication.BAIDU)
    }

    fun onAlexaClicked(view: View?) {
        setVoiceAssistantSetupSkipped(false)
        dataProvider.selectVoiceAssistant(VoiceAssistantApplication.ALEXA)
    }

    fun onPhoneDefaultClicked(view: View?) {
        setVoiceAssistantSetupSkipped(false)
        dataProvider.selectVoiceAssistant(VoiceAssistantApplication.SYSTEM_DEFAULT)
    }

    fun onAlexaAuthButtonClicked(view: View?) {
        // The same button both logs in and signs out. A null auth flag is treated as logged in, so
        // it leads to a signout request.
        if (alexaAuthNeeded.get() == true)
            eventData.sendEvent(Event.StartAlexaLoginFlow)
        else
            dataProvider.requestAlexaSignout()
    }

    /**
     * Re-selects Alexa after the login flow finishes, so the provider re-evaluates and publishes a
     * new selection state.
     */
    fun onAlexaAuthorized() =
        dataProvider.selectVoiceAssistant(VoiceAssistantApplication.ALEXA)

    fun onBaiduAppInstallClicked(view: View?) =
        eventData.sendEvent(Event.RequestBaiduAppIstall)

    fun onSkipClicked(view: View?) =
        eventData.sendEvent(Event.OpenHomeScreen)

    fun closeScreen(view: View?) =
        eventData.sendEvent(Event.CloseScreen)

    fun onRemoveAvsCredentialsClicked(view: View?) =
        dataProvider.removeAvsCredentials()

    fun onSelectedStateChange(selectionState: SelectionState?) {
        selectionState?.let {
            when (selectionState) {
                is SelectionState.Default.Enabled -> {
                    // The Alexa service is stopped only when Alexa was the active assistant being
                    // replaced. The auth flag still follows the login status, so the Alexa button
                    // shows the right state even while Alexa is not active.
                    if (enabledVoiceAssistant.get() == VoiceAssistantApplication.ALEXA) {
                        eventData.sendEvent(Event.StopAlexaService)
                    }
                    alexaAuthNeeded.set(!selectionState.isAlexaLoggedIn)
                    enabledVoiceAssistant.set(VoiceAssistantApplication.SYSTEM_DEFAULT)
                    setWakewordInformation(selectionState.wakewordInformation, VoiceAssistantApplication.SYSTEM_DEFAULT)
                }
                is SelectionState.Default.Error -> {
                    // Ignored
                }
                is SelectionState.Alexa.Enabled -> {
                    // Alexa is set first and then auth is set to false. Both callbacks therefore
                    // leave the red dot off.
                    enabledVoiceAssistant.set(VoiceAssistantApplication.ALEXA)
                    alexaAuthNeeded.set(false)
                    eventData.sendEvent(Event.StartAlexaService)
                    setWakewordInformation(selectionState.wakewordInformation, VoiceAssistantApplication.ALEXA)
                    // The credential-removal button appears only on dev builds.
                    showRemoveAVSCredentialsButton.set(AppInfo.isDevBuild())
                }
                is SelectionState.Alexa.Error.SdkError -> {
                    // Ignored
                }
                is SelectionState.Alexa.Error.AuthenticationNeeded -> {
                    // userSelected true means the user tapped Alexa: the provider is marked as
                    // authenticating and login starts. False means the state was reported without
                    // a tap: Alexa is shown as enabled but needing auth, which turns the red dot
                    // on through the field callbacks.
                    when (selectionState.userSelected) {
                        true -> {
                            dataProvider.setAlexaAuthenticating()
                            eventData.sendEvent(Event.StartAlexaLoginFlow)
                        }
                        false -> {
                            enabledVoiceAssistant.set(VoiceAssistantApplication.ALEXA)
                            alexaAuthNeeded.set(true)
                        }
                    }
                }
                is SelectionState.Alexa.SignedOut -> {
                    // Setting auth needed while Alexa is still enabled turns the dot on through
                    // the callback, so it is forced off afterwards. If the fallback then arrives
                    // as Default.Enabled, the enabled assistant is still ALEXA at that point, so
                    // StopAlexaService is sent.
                    alexaAuthNeeded.set(true)
                    showAlexaRedDot.set(false)
                    dataProvider.selectVoiceAssistant(VoiceAssistantApplication.SYSTEM_DEFAULT)
                }
                is SelectionState.Baidu.Enabled -> {
                    // Same rule as the default case: the Alexa service is stopped only when Alexa
                    // is the assistant being replaced.
                    if (enabledVoiceAssistant.get() == VoiceAssistantApplication.ALEXA) {
                        eventData.sendEvent(Event.StopAlexaService)
                    }
                    enabledVoiceAssistant.set(VoiceAssistantApplication.BAIDU)
                    baiduAppInstallNeeded.set(false)
                    setWakewordInformation(selectionState.wakewordInformation, VoiceAssistantApplication.BAIDU)
                }
                is SelectionState.Baidu.Error.AppNeeded -> {
                    // A tap shows the install dialog and changes no field. Otherwise Baidu is
                    // shown as enabled, along with the install prompt.
                    when (selectionState.userSelected) {
                        true -> {
                            eventData.sendEvent(Event.ShowAppInstallDialog)
                        }
                        false -> {
                            enabledVoiceAssistant.set(VoiceAssistantApplication.BAIDU)
                            baiduAppInstallNeeded.set(true)
                        }
                    }
                }
                is SelectionState.Baidu.Error.FwuNeeded -> {
                    // Like AppNeeded, except that no install flag is set when the state was not
                    // user-selected.
                    when (selectionState.userSelected) {
                        true -> {
                            eventData.sendEvent(Event.ShowFwuNeededDialog)
                        }
                        false -> {
                            enabledVoiceAssistant.set(VoiceAssistantApplication.BAIDU)
                        }
                    }
                }
                is SelectionState.Baidu.Error.SdkError -> {
                    // Ignored
                }
            }
        }
    }

    @VisibleForTesting
    fun onAvailabilityStateChange(displayState: DisplayState?) {
        // Each state only turns its option on; no path here ever sets an availability flag back to
        // false. Only the Alexa state also carries the teased flag.
        displayState?.let {
            when (displayState) {
                is DisplayState.Default -> {
                    defaultAvailable.set(true)
                }
                is DisplayState.Alexa -> {
                    alexaAvailable.set(true)
                    alexaTeased.set(displayState.teased)
                }
                is DisplayState.Baidu -> {
                    baiduAvailable.set(true)
                }
            }
        }
    }

    @VisibleForTesting
    fun onDeviceStateChange(deviceState: DeviceState?) {
        deviceState?.let {
            when (deviceState) {
                is DeviceState.DeviceUpdate -> {
                    // Alexa is told about the connected device only when an Alexa product id is
                    // present.
                    deviceState.alexaProductId?.let {
                        Alexa.deviceConnected(it, deviceState.productDsn)
                    }
                    isDongledDevice.set(deviceState.isDongledDevice)
                    deviceImage.set(deviceState.deviceImage)
                }
                is DeviceState.Disconnect -> {
                    // Losing the device closes the screen instead of leaving a stale selection on
                    // view.
                    eventData.sendEvent(Event.CloseScreen)
                }
            }
        }
    }

    @VisibleForTesting
    fun onWakewordStateChange(wakewordState: WakewordState?) {
        wakewordState?.let {
            // Any state other than On turns the switch off. A null state keeps the previous value.
            wakewordEnabled.set(wakewordState == WakewordState.On)
        }
    }

    /**
     * Updates the header's utterance and response values and tells the wakeword view model which
     * assistant is now selected, so the two stay in step.
     */
    private fun setWakewordInformation(wakewordInformation: WakewordInformation, voiceAssistantApplication: VoiceAssistantApplication) {
        wakewordHeaderUtterance.set(wakewordInformation.utterance)
        wakewordHeaderResponse.set(wakewordInformation.response)
        wakeWordFeatureViewModel.setSelectedVoiceAssistant(voiceAssistantApplication)
    }

    /**
     * The single path through which both the click handlers and isOnboarding write the skipped
     * flag.
     */
    private fun setVoiceAssistantSetupSkipped(skipped: Boolean) =
        dataProvider.setVoiceAssistantSetupSkipped(skipped)
}
