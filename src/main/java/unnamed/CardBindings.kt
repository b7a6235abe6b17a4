package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * Margin binding adapters of the card and row layouts: the bound value replaces one margin of the
 * view's layout params.
 */
object CardBindings {

    @JvmStatic
    @BindingAdapter("android:layout_marginTop")
    fun setTopMargin(view: View, margin: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginStart")
    fun setStartMargin(view: View, margin: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = margin.toInt()
        view.layoutParams = params
    }
}
