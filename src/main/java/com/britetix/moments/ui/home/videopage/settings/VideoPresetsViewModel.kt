/*
 * Builds the list of video preset rows for the settings page and forwards a tapped preset's index
 * to the listener. The init block calls updateList once at construction. updateList uses
 * addPresetSection to build two rows, each with a title, an icon and a click action that passes
 * index 0 or 1. It then pushes the rows into the DiffObservableList `items`. `itemBinding` maps
 * each GenericItemViewModel row to the item_preset layout. `presetFeatureEnabled` is read from the
 * feature toggle at construction.
 */
package com.britetix.moments.ui.home.videopage.settings

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.ui.home.devicepage.DevicePageItemsBuilder
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.home.devicepage.devicePageItems
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.util.InternetChecker
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class VideoPresetsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val listener: VideoSettingsViewModel.Listener,
    private val resourceProvider: ResourceProvider,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes: Int = R.layout.view_video_presets

    /**
     * Reads the toggle once when the view model is created; nothing in this class updates it
     * later.
     */
    val presetFeatureEnabled: ObservableBoolean = ObservableBoolean(FeatureToggles.UiFeatures.videoPresetEnabled())

    /**
     * Only GenericItemViewModel items get a variable and layout assigned here.
     */
    val itemBinding = ItemBinding.of<Any> { binding, _, item ->
        if (item is GenericItemViewModel) {
            // 4 is the data binding variable id of the item view model
            binding.set(4, R.layout.item_preset)
        }
    }
    val items = DiffObservableList(
        object : DiffUtil.ItemCallback<Any>() {
            // Row identity is keyed on the displayed text. Any two items that are not
            // GenericItemViewModel both cast to null, so they compare as the same item.
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean {
                val old = oldItem as? GenericItemViewModel
                val new = newItem as? GenericItemViewModel

                return old?.text == new?.text
            }

            // Contents compare through equals, so rows whose class keeps the default equals are
            // unchanged only when they are the same instance.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean {
                return oldItem == newItem
            }
        },
    )

    /**
     * Fills the list during construction, so it already holds both rows before any view binds to
     * it.
     */
    init {
        updateList()
    }

    /**
     * The indices 0 and 1 are the same values VideoSettingsActivity maps to preset one and preset
     * two when a PRESET_CHANGED broadcast arrives.
     */
    private fun addPresetSection(builder: DevicePageItemsBuilder) {
        with(builder) {
            devicePageItem {
                text {
                    text = resourceProvider.getString(R.string.v_set_video_cam_presets_predefined_preset1)
                }
                image(true) {
                    image =
                        resourceProvider.getDrawable(R.drawable.ic_v_preset_preset1_icon)
                }
                onItemClicked {
                    action = {
                        listener.openPresetController(0)
                    }
                }
            }
            devicePageItem {
                text {
                    text = resourceProvider.getString(R.string.v_set_video_cam_presets_predefined_preset2)
                }
                image(true) {
                    image =
                        resourceProvider.getDrawable(R.drawable.ic_v_preset_preset2_icon)
                }
                onItemClicked {
                    action = {
                        listener.openPresetController(1)
                    }
                }
            }
        }
    }

    private fun updateList() {
        // Each call rebuilds the full row list, and items.update diffs it against the previous
        // contents using the callback above.
        val list = devicePageItems(InternetChecker()) {
            addPresetSection(this)
        }
        items.update(list)
    }
}
