package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for margins set from layout expressions: the start margin of a list row
 * (float dimension) and the top margin of a text view (pixels).
 */
object CardBindings {

    @JvmStatic
    @BindingAdapter("android:layout_marginStart")
    fun setStartMargin(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginTop")
    fun setTopMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        view.layoutParams = params
    }
}
