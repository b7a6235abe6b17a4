/*
 * Wraps a MyControlsAction as a list item that can be shown plainly or with a subtitle resource.
 * Each variant resolves its title and icon from the action, and reports clicks by passing itself
 * back through onItemClicked. The companion serves as the DiffUtil callback for lists holding
 * these items.
 */
package com.britetix.moments.ui.mycontrols.items

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.ui.mycontrols.icon
import com.britetix.moments.ui.mycontrols.getText
import com.britetix.moments.ui.mycontrols.model.MyControlsAction

/**
 * The sealed base gives both variants shared properties, so onClicked and the diff callback can
 * treat them alike.
 */
sealed class MyControlsActionWrapper(
    open val action: MyControlsAction,
    open val selected: Boolean,
    open val loading: ObservableBoolean,
    open val currentSoundLoop: List<AmbienceMode.Settings>?,
    open val onItemClicked: (Item: MyControlsActionWrapper) -> Unit
) {
    data class MyControlsActionButtonItemViewModel(
        override val action: MyControlsAction,
        override val selected: Boolean,
        override val loading: ObservableBoolean,
        override val currentSoundLoop: List<AmbienceMode.Settings>?,
        override val onItemClicked: (Item: MyControlsActionWrapper) -> Unit
    ) : MyControlsActionWrapper(
        action,
        selected,
        loading,
        currentSoundLoop,
        onItemClicked
    ) {
        /**
         * Resolved once, on first read, from the action and currentSoundLoop. Because it is not a
         * constructor property, data-class equality ignores it.
         */
        val title: Int by lazy {
            action.getText(currentSoundLoop)
        }

        val icon: Int by lazy {
            action.icon
        }
    }

    data class MyControlsActionButtonSubtitleItemViewModel(
        override val action: MyControlsAction,
        override val selected: Boolean,
        override val loading: ObservableBoolean,
        override val currentSoundLoop: List<AmbienceMode.Settings>?,
        override val onItemClicked: (Item: MyControlsActionWrapper) -> Unit,
        val description: Int
    ) : MyControlsActionWrapper(
        action,
        selected,
        loading,
        currentSoundLoop,
        onItemClicked
    ) {
        val title: Int by lazy {
            action.getText(currentSoundLoop)
        }

        val icon: Int by lazy {
            action.icon
        }
    }

    /**
     * The callback receives the wrapper itself, so a handler can tell which variant was clicked.
     */
    fun onClicked() {
        onItemClicked(this)
    }

    companion object : DiffUtil.ItemCallback<Any>() {

        /**
         * Relies on data-class equality, which compares every constructor property, including the
         * loading object and the onItemClicked lambda.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            oldItem == newItem

        /**
         * True when newItem is an instance of oldItem's runtime class. Data classes are final, so
         * for the two variants this means the same variant.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem::class.java.isAssignableFrom(newItem::class.java)
    }
}
