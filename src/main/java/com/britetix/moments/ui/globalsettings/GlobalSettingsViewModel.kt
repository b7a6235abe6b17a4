/*
 * Backs the global settings menu. On construction it picks a title according to whether the last
 * connected device definition is a speakerphone. On every start it refills an observable list of
 * generic rows from the settings use case. A click on a row maps its `GlobalSetting` back to one
 * of the three `Listener` callbacks, so the activity does the actual navigation. The list is
 * filled inside a coroutine on the injected dispatcher, which is `Main` unless a caller passes
 * another.
 */
package com.britetix.moments.ui.globalsettings

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.headset.BaseMenuViewModel
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import kotlin.coroutines.CoroutineContext

class GlobalSettingsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val headsetRepo: HeadsetRepo,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    private val resourceProvider: ResourceProvider,
    private val getGlobalSettingsItems: GetGlobalSettingsItemsUseCase,
    private val listener: Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener) {

    /**
     * Observable, so the bound layout sees the value set in `init`; nothing else in this class
     * changes it later.
     */
    val title = ObservableField<String>()
    // 4 is the binding variable id of the item layout
    val itemBinding: ItemBinding<GenericItemViewModel> =
        ItemBinding.of<GenericItemViewModel>(4, R.layout.item_generic)
    /**
     * The rows shown through `itemBinding`; they are rebuilt from scratch on each `onStart`.
     */
    val items: ObservableArrayList<GenericItemViewModel> = ObservableArrayList()
    override val bindingLayoutRes: Int = R.layout.view_global_settings

    /**
     * Implemented by `GlobalSettingsActivity`; each method opens one sub-screen.
     */
    interface Listener : BaseMenuViewModel.Listener {
        fun openAudioExperienceScreen()
        fun openHeadsetConfigurationScreen()
        fun openCallExperienceScreen()
    }

    /**
     * A speakerphone definition gets the speaker title, and any other definition gets the headset
     * title. The choice is made once, so a device change after construction does not update it.
     */
    init {
        if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
            title.set(getString(R.string.settings_speak_title))
        } else {
            title.set(getString(R.string.headset_settings_title))
        }
    }

    /**
     * `HEADSET_CONFIGURATION` and `SPEAKERPHONE_CONFIGURATION` both open the same configuration
     * screen; only the two experience settings have screens of their own.
     */
    private fun onItemClicked(setting: GlobalSetting) {
        when (setting) {
            GlobalSetting.AUDIO_EXPERIENCE -> listener.openAudioExperienceScreen()
            GlobalSetting.CALL_EXPERIENCE -> listener.openCallExperienceScreen()
            GlobalSetting.HEADSET_CONFIGURATION, GlobalSetting.SPEAKERPHONE_CONFIGURATION ->
                listener.openHeadsetConfigurationScreen()
        }
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    override fun onStart() {
        super.onStart()
        // A new scope on `dispatcher` is made on each start, so the list updates run on that
        // context, which is the main thread by default.
        CoroutineScope(dispatcher).launch {
            // Clearing first means a second start replaces the rows instead of appending
            // duplicates.
            items.clear()
            // Null entries from the use case are dropped. Each remaining setting becomes a row
            // whose drawable and text are resolved through `resourceProvider`, and its click
            // lambda captures that setting for `onItemClicked`.
            items.addAll(
                getGlobalSettingsItems().filterNotNull().map { setting ->
                    GenericItemViewModel(
                        icon = resourceProvider.getDrawable(setting.iconResId),
                        text = setting.text.get(resourceProvider),
                        onItemClicked = { onItemClicked(setting) }
                    )
                }
            )
        }
    }
}
