/*
 * Data binding adapters for ParallaxScrollingView that forward each attribute to one of the view's
 * child views. They reuse the FrameLayout, ImageView and RecyclerView adapters, so each child
 * behaves as it would under those adapters. The outer cogwheel image loops with a pause: one
 * callback object, shared by every view bound here, restarts an animated vector drawable 5000 ms
 * after each run ends. The widgets list is wired through the binding collection adapter library
 * from an item binding and a list of items.
 */
package com.britetix.moments.ui.bindings

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.britetix.moments.ui.customviews.ParallaxScrollingView
import com.britetix.moments.ui.util.viewmodels.ViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding

object ParallaxScrollingViewBindings {

    // Restarts the cogwheel animation five seconds after it has ended
    private val cogwheelAnimationCallback = object : Animatable2Compat.AnimationCallback() {
        private fun start(drawable: Drawable) {
            (drawable as AnimatedVectorDrawable).start()
        }

        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            // A new Handler on the main looper posts the restart, so it runs on the UI thread 5000
            // ms after the run ends. The drawable then ends again and schedules the next restart.
            Handler(Looper.getMainLooper()).postDelayed({
                start(drawable!!)
            }, 5_000)
        }
    }

    @BindingAdapter("deviceInfoViewModel")
    @JvmStatic
    fun bindDeviceInfoViewModel(view: ParallaxScrollingView, viewModel: ViewModel) {
        // Each of the three view model slots calls FrameLayoutBindings.bindViewModel on the
        // matching child view.
        FrameLayoutBindings.bindViewModel(view.deviceInfoView, viewModel)
    }

    @BindingAdapter("momentsViewModel")
    @JvmStatic
    fun bindMomentsViewModel(view: ParallaxScrollingView, viewModel: ViewModel) {
        FrameLayoutBindings.bindViewModel(view.momentsView, viewModel)
    }

    @BindingAdapter("firmwareBannerViewModel")
    @JvmStatic
    fun bindFirmwareBannerViewModel(view: ParallaxScrollingView, viewModel: ViewModel) {
        FrameLayoutBindings.bindViewModel(view.firmwareBannerView, viewModel)
    }

    @BindingAdapter("firmwareBannerVisibility")
    @JvmStatic
    fun bindFirmwareBannerVisibility(view: ParallaxScrollingView, visible: Boolean) {
        view.updateFirmwareVisibility(visible)
    }

    @BindingAdapter("decorator")
    @JvmStatic
    fun bindDecorator(view: ParallaxScrollingView, decor: RecyclerView.ItemDecoration) {
        // Adds the decoration to the inner widgets list, with the same behavior as
        // RecyclerViewBindings.bindDecorator.
        RecyclerViewBindings.bindDecorator(view.widgetsRecyclerView, decor)
    }

    @BindingAdapter(value = ["cogwheelClick"], requireAll = true)
    @JvmStatic
    fun bindOnCogwheelClick(view: ParallaxScrollingView, listener: View.OnClickListener) {
        view.cogwheelView.setOnClickListener(listener)
    }

    @BindingAdapter("image")
    @JvmStatic
    fun bindAnimatedImage(view: ParallaxScrollingView, drawable: Drawable?) {
        // The image attribute targets only the inner cogwheel view and starts it when it is
        // Animatable. The outer view is bound separately through cogwheelImage.
        ImageViewBindings.bindAnimatedImage(view.cogwheelInnerImageView, drawable)
    }

    @BindingAdapter("cogwheelImage")
    @JvmStatic
    fun bindCogwheelImageDrawable(view: ParallaxScrollingView, drawable: Drawable?) {
        // Only an AnimatedVectorDrawableCompat is animated; any other drawable is shown as it is.
        view.cogwheelOuterImageView.setImageDrawable(drawable)
        (drawable as? AnimatedVectorDrawableCompat)?.let {
            // Clearing before registering keeps a repeated bind of the same drawable from holding
            // the shared callback twice, which would schedule several restarts per run.
            it.clearAnimationCallbacks()
            it.registerAnimationCallback(cogwheelAnimationCallback)
            it.start()
        }
    }

    @BindingAdapter(value = ["itemBinding", "items"], requireAll = true)
    @JvmStatic
    fun <T> setAdapter(view: ParallaxScrollingView, itemBinding: ItemBinding<T>, items: List<T>) {
        // Null for the four remaining arguments leaves the library to use its own defaults for the
        // adapter and its other options.
        BindingRecyclerViewAdapters.setAdapter(
            view.widgetsRecyclerView, itemBinding, items,
            null, null, null, null
        )
    }
}
