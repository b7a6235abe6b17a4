/*
 * Binding adapters that place views inside a FrameLayout. The viewModel adapters reuse a view
 * model's existing binding root or inflate a new view, remove it from any old parent and add it as
 * the only child. bindItemViewModel does the same for an ItemBinding: it rebinds the first child's
 * binding if there is one and otherwise inflates the item layout. setLayoutWidth and bindVisible
 * set the width and visibility.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

object FrameLayoutBindings {
    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, width: Float) {
        // The float is cut down to whole pixels, so 120.7 becomes 120. layoutParams must already
        // be set.
        view.apply { layoutParams.width = width.toInt() }
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindWidgetViewModel(frameLayout: FrameLayout, viewModel: WidgetViewModel?) =
        // Delegates to the generic viewModel adapter, casting it to ViewModel
        bindViewModel(frameLayout, viewModel as ViewModel?)

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(frameLayout: FrameLayout, visible: Boolean) {
        frameLayout.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindViewModel(frameLayout: FrameLayout, viewModel: ViewModel?) {
        // A null model leaves the current children in place.
        viewModel ?: return
        frameLayout.removeAllViews()

        // Detach an already inflated view from its previous parent before adding it here
        viewModel.binding?.root?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }

        // The model's existing binding root is reused if there is one. Otherwise inflateView
        // builds the view using an inflater from this layout's context.
        val view = viewModel.binding?.root ?: run {
            val inflater = LayoutInflater.from(frameLayout.context)
            viewModel.inflateView(inflater)
        }

        frameLayout.addView(view)
    }

    @BindingAdapter(value = ["itemViewModel", "itemBinding"], requireAll = true)
    @JvmStatic
    fun bindItemViewModel(
        frameLayout: FrameLayout,
        itemViewModel: Any?,
        itemBinding: ItemBinding<Any>?
    ) {
        if (itemViewModel == null || itemBinding == null) return

        // If the first child has a binding, it is rebound in place and no new view is inflated.
        val childBinding = DataBindingUtil.getBinding<ViewDataBinding>(frameLayout.getChildAt(0))

        if (childBinding != null) {
            itemBinding.bind(childBinding, itemViewModel)
        } else {
            frameLayout.removeAllViews()
            val inflater = LayoutInflater.from(frameLayout.context)
            // The layout is inflated with attachToRoot false and added afterwards, so the
            // binding's root ends up as the only child.
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, itemBinding.layoutRes(), frameLayout, false)
            itemBinding.bind(binding, itemViewModel)
            frameLayout.addView(binding.root)
        }
    }
}
