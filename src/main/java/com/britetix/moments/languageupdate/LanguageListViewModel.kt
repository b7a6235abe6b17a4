/*
 * Backs the voice guidance language list screen: it sets the title by device type, watches the
 * headset connection and loads the languages each time the screen starts. The init block marks the
 * language personalize item as visited. It also clears isReadyForLanguageUpdate when the connected
 * device reports a pending firmware update. Connection callbacks keep
 * showBothEarbudMustBeConnectedOnClick current, and every item's click handler reads it to choose
 * between a warning and the download confirmation. The Listener host handles navigation, including
 * closing the screen on error or disconnect.
 */
package com.britetix.moments.languageupdate

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.ui.compose.screens.PromptErrorScreen
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.composev2.firmwareupdate.isEarbudAndNotSupportSingleEarbudUpdate
import com.britetix.moments.ui.composev2.firmwareupdate.state.Firmware
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter
import com.britetix.moments.ui.util.toast
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class LanguageListViewModel(
    lifecycleOwner: LifecycleOwner,
    private val headsetRepo: HeadsetRepo,
    personalizeItemRepositoryImpl: PersonalizeItemRepositoryImpl,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val getVoiceGuidanceLanguagesUseCase: GetVoiceGuidanceLanguagesUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_language_list
    val title = ObservableField<String>()

    // 4 is the data binding variable id of the item layout
    val itemBinding: ItemBinding<GenericItemViewModel> = ItemBinding.of<GenericItemViewModel>(4, R.layout.item_generic)
    val items = DiffObservableList(GenericItemViewModel)
    val adapter = ResourcableAdapter<GenericItemViewModel>()

    /**
     * Starts true and is only set to false in init, when a connected Gaia device reports a
     * firmware update; nothing here sets it back.
     */
    val isReadyForLanguageUpdate = ObservableBoolean(true)
    /**
     * Read when an item is clicked rather than when the list is built, so later earbud changes
     * affect clicks without rebuilding the items.
     */
    private val showBothEarbudMustBeConnectedOnClick = ObservableBoolean(false)

    init {
        title.set(
            if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
                getString(R.string.languages_speak_title)
            } else {
                getString(R.string.languages)
            },
        )
        // Routed through the companion function, which receives this view model explicitly.
        observe(deviceConnectionStateLiveData) { onDeviceConnectionStateChanged(this@LanguageListViewModel, it) }
        CoroutineScope(dispatcher).launch {
            headsetRepo.lastConnectedHeadsetId.let {
                personalizeItemRepositoryImpl.setPersonalizeItemVisited(it, PersonalizeItem.LANGUAGE_UPDATE.id)
            }
            val device = HeadsetManager.deviceProvider.connectedDevice
            if (device is GaiaAbstractDevice) {
                val handler = device.firmwareInfoHandler
                // Only an explicit successful true clears the flag; an error result or false
                // leaves it true.
                if (handler.isFirmwareUpdateAvailable().successOrNull() == true) {
                    isReadyForLanguageUpdate.set(false)
                }
            }
        }
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    override fun onStart() {
        super.onStart()
        CoroutineScope(dispatcher).launch {
            // Runs again on every onStart, so the list reflects the current selection each time
            // the screen becomes visible.
            val result = getVoiceGuidanceLanguagesUseCase.invoke()
            when (result) {
                is Result.Success -> Unit
                is Result.Error -> {
                    toast(getString(R.string.error_please_try_again))
                    this@LanguageListViewModel.log(result.exception.message ?: "Unknown error")
                    listener.closeScreen()
                }
            }
            // A non-list result, such as an error, yields an empty list; the rest are sorted by
            // display name, e.g. "English" before "French".
            items.update(
                (result.successOrNull() as? List<VoiceGuidanceLanguage>
                    ?: listOf())
                    .map {
                        // A check mark appears only for the selected language. The click lambda
                        // builds a Firmware from that language's version, code and display name.
                        GenericItemViewModel(
                            text = it.displayName,
                            icon = if (it.selected)
                                getDrawable(R.drawable.check_mark) else null,
                        ) {
                            if (showBothEarbudMustBeConnectedOnClick.get()) {
                                listener.showBothEarbudMustBeConnected()
                            } else {
                                CoroutineScope(dispatcher).launch {
                                    listener.openConfirmLanguageDownloadScreen(
                                        Firmware(
                                            it.version,
                                            it.code,
                                            it.displayName,
                                        ),
                                    )
                                }
                            }
                        }
                    }.sortedBy { it.text },
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The not-null assertion requires the inflated layout to contain this ComposeView, or
        // onViewCreated throws.
        view.findViewById<ComposeView>(R.id.languageErrorComposeView)!!.setContent {
            BritetixMomentsTheme {
                // Its button starts a firmware update through the listener.
                PromptErrorScreen(
                    header = getString(R.string.headset_language_fwu_required_hdr),
                    image = R.drawable.fwu_earbud_illustration,
                    text1 = getString(R.string.headset_language_fwu_required_txt),
                    null,
                    getString(R.string.common_update_btn),
                ) { listener.startFirmwareUpdate() }
            }
        }
    }

    companion object {
        /**
         * A Connected earbud device without single-earbud update support sets the warning flag
         * right away and registers an earbud listener on every such emission. Disconnected closes
         * the screen, and other states are ignored.
         */
        private fun onDeviceConnectionStateChanged(viewModel: LanguageListViewModel, state: DeviceConnectionState) {
            when (state) {
                is DeviceConnectionState.Connected -> {
                    if (state.device.definition.isEarbudAndNotSupportSingleEarbudUpdate()) {
                        viewModel.showBothEarbudMustBeConnectedOnClick.set(true)
                        state.device.earbudConnectionHandler.addEarbudConnectionStateListener {
                            viewModel.onEarbudConnectionStateChange(it)
                        }
                    }
                }

                is DeviceConnectionState.Disconnected -> viewModel.listener.closeScreen()
                else -> Unit
            }
        }
    }

    /**
     * Either single-earbud state turns the warning on and BothEarbudsConnected turns it off; any
     * other state leaves the flag unchanged.
     */
    private fun onEarbudConnectionStateChange(earbudConnectionState: EarbudConnectionState) {
        when (earbudConnectionState) {
            EarbudConnectionState.OnlyLeftEarbudConnected,
            EarbudConnectionState.OnlyRightEarbudConnected,
            -> showBothEarbudMustBeConnectedOnClick.set(true)
            EarbudConnectionState.BothEarbudsConnected -> showBothEarbudMustBeConnectedOnClick.set(false)
            else -> {}
        }
    }

    /**
     * Implemented by the host screen, which performs all navigation this view model requests.
     */
    interface Listener {
        fun startFirmwareUpdate()
        fun openConfirmLanguageDownloadScreen(firmware: Firmware)
        fun closeScreen()
        fun showBothEarbudMustBeConnected()
    }
}
