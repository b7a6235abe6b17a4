/*
 * Drives the bottom sheet that lists the actions a chosen headset button can take.
 * setButtonConfiguration filters the button's possible actions and wraps each in an item view
 * model carrying its selection state and a callback. It then sets the sheet title and pushes the
 * rows into a DiffObservableList. itemBinding picks each row's layout by the item's class.
 */
package com.britetix.moments.ui.mycontrols

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper
import com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonItemViewModel
import com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import androidx.lifecycle.LifecycleOwner
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

@SuppressLint("DiffUtilEquals")
class MyControlsBottomSheetViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_my_controls_bottom_sheet
    val sheetTitle = ObservableField<String>()

    /**
     * Lets update emit only the changed rows. Identity compares titles read through safe casts,
     * and because && binds tighter than ||, the description check pairs only with the subtitle
     * title check. Content is compared with equals.
     */
    private val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as? MyControlsActionButtonItemViewModel)?.title ==
                (newItem as? MyControlsActionButtonItemViewModel)?.title ||
                (oldItem as? MyControlsActionButtonSubtitleItemViewModel)?.title ==
                (newItem as? MyControlsActionButtonSubtitleItemViewModel)?.title &&
                (oldItem as? MyControlsActionButtonSubtitleItemViewModel)?.description ==
                (newItem as? MyControlsActionButtonSubtitleItemViewModel)?.description

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    val items = DiffObservableList(diff)

    fun setButtonConfiguration(
        buttonConfiguration: MyControlsButtonModel,
        currentSoundLoop: List<AmbienceMode.Settings>?,
        isGoogleBistoSelected: Boolean,
        isSpotifySelected: Boolean,
        onActionSelected: (buttonModel: MyControlsButtonModel, actionModel: MyControlsActionWrapper) -> Unit
    ) {
        // Binds the button model into the callback, so a tapped row reports both which button and
        // which action was chosen.
        val onSelected: (MyControlsActionWrapper) -> Unit = { actionModel ->
            onActionSelected(buttonConfiguration, actionModel)
        }

        // The MEDIA_CONTEXT_VOICE_ASSISTANT action is dropped when Google Bisto or Spotify is
        // selected; otherwise every action stays. Example: actions [X,
        // MEDIA_CONTEXT_VOICE_ASSISTANT] with Spotify selected leave only [X]; with neither
        // selected, both remain.
        val actions = buttonConfiguration
            .possibleActions.filter {
                !((isGoogleBistoSelected || isSpotifySelected))
                ||
                (it.id != "MEDIA_CONTEXT_VOICE_ASSISTANT")
            }
        // A row is created as selected only when its action equals the model's selectedAction.
        // Every row made here is a plain action button item, never a subtitle item.
        val items =
            actions.map { action ->
                MyControlsActionButtonItemViewModel(
                    action,
                    buttonConfiguration.selectedAction == action,
                    ObservableBoolean(false),
                    currentSoundLoop,
                    onSelected
                )
            }
        sheetTitle.set(
            resourceProvider.getString(buttonConfiguration.buttonAndGestureDescription)
        )
        // Replaces the shown list, dispatching only the differences the diff callback finds
        // against the previous contents.
        this.items.update(items)
    }

    /**
     * The layout is resolved per item, so a single list can hold both row types.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of(::bindItemLayout)

    companion object {
        private fun bindItemLayout(binding: ItemBinding<Any>, index: Int, item: Any?) {
            // 4 is the binding variable id the item layouts use for their model
            when (item) {
                is MyControlsActionButtonItemViewModel -> {
                    binding.set(
                        4,
                        R.layout.item_my_control_action_button
                    )
                }

                is MyControlsActionButtonSubtitleItemViewModel -> {
                    binding.set(4, R.layout.item_my_control_action_button_subtitle)
                }
            }
        }
    }
}
