/*
 * Builds a LinearLayout's children from a list of view models and binds its alpha and visibility.
 * Children are cleared and rebuilt on every bind. A view model that already has a binding gives
 * back its existing root view, so that view is reused instead of inflated again.
 */
package com.britetix.moments.ui.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.util.viewmodels.ViewModel

object LinearLayoutBindings {

    @BindingAdapter(value = ["viewModels", "viewModelWeights", "viewModelWeightSum"], requireAll = true)
    @JvmStatic
    fun bindViewModels(linearLayout: LinearLayout, viewModels: List<ViewModel>, viewModelWeights: Float, viewModelWeightSum: Float) {
        // Clearing first means the list fully replaces earlier children; an empty list leaves the
        // layout empty.
        linearLayout.removeAllViews()
        // Every child gets the same weight. For example, weight 1 with sum 3 gives each of three
        // children a third of the space.
        linearLayout.weightSum = viewModelWeightSum
        // A reused root may still sit in another parent, and addView throws if the view already
        // has one, so it is detached first. The weight is set after addView, when LinearLayout has
        // given the child LinearLayout.LayoutParams.
        viewModels.forEach { viewModel ->
            val view = viewModel.binding?.root ?:
                viewModel.inflateView(LayoutInflater.from(linearLayout.context), linearLayout, false)
            (view.parent as? ViewGroup)?.removeView(view)
            linearLayout.addView(view)
            (view.layoutParams as? LinearLayout.LayoutParams)?.weight = viewModelWeights
        }
    }

    @BindingAdapter(value = ["shouldSetAlpha"])
    @JvmStatic
    fun bindAlpha(view: LinearLayout, shouldSetAlpha: Boolean) {
        view.alpha = if (shouldSetAlpha) {
            0.4f
        } else {
            1.0f
        }
    }

    @BindingAdapter(value = ["visible"])
    @JvmStatic
    fun bindVisible(linearLayout: LinearLayout, visible: Boolean) {
        linearLayout.isVisible = visible
    }
}
