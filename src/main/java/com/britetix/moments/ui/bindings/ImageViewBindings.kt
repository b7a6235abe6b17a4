/*
 * Data binding adapters that set images, tints, alpha, visibility, touch handling and short
 * animations on an ImageView from layout attributes. Generated binding code calls each static
 * adapter when its bound value changes. Each adapter acts only on the view it is given, and the
 * one state shared across views is the app-wide Coil loader. Overloads of the image attribute are
 * chosen by the bound value's type: a drawable resource id, an ImageWrapper or an action button
 * model. Remote images go through Glide for url and through Coil for imageURL. Both return early
 * on a null address, so the current image stays in place.
 */
package com.britetix.moments.ui.bindings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.assets.ImageWrapper
import com.britetix.moments.ui.onboarding.connection.addEndListener
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

object ImageViewBindings {

    @BindingAdapter("image")
    @JvmStatic
    fun bindImage(imageView: ImageView, @DrawableRes imageRes: Int) {
        imageView.setImageResource(imageRes)
    }

    @BindingAdapter("tint")
    @JvmStatic
    fun ImageView.setImageTint(@ColorInt color: Int) {
        // ImageView.setColorFilter with only a color uses PorterDuff SRC_ATOP, so tint gives the
        // same result as filterColor.
        setColorFilter(color)
    }

    @BindingAdapter("image")
    @JvmStatic
    fun bindImage(imageView: ImageView, imageWrapper: ImageWrapper?) {
        // A null wrapper, or a wrapper whose getImage returns null, leaves the current drawable in
        // place.
        if (imageWrapper != null) {
            imageWrapper.getImage(ResourceProvider())?.let {
                imageView.setImageDrawable(it)
            }
        }
    }

    /**
     * Both attributes are required. This builds a looping frame animation from drawables
     * named sealing_test_animation_0 to sealing_test_animation_136. Any name with no drawable is
     * skipped.
     */
    @BindingAdapter("startAnimation", "sealTestSuccess", requireAll = true)
    @JvmStatic
    fun bindAnimatedImageSeal(imageView: ImageView, start: Boolean, success: Boolean?) {
        // A new drawable and a new set of frames are built on every bind, so each bind that starts
        // the loop begins again at the first frame.
        val animationDrawable = AnimationDrawable()

        for (i in 0 until 137) {
            val drawable = getDrawable("sealing_test_animation_$i")
            if (drawable != null) {
                // Each frame shows for 33 ms, so with all 137 drawables present one loop lasts 137
                // × 33 = 4521 ms, about 4.5 s.
                animationDrawable.addFrame(drawable, 33)
            }
        }
        animationDrawable.isOneShot = false
        imageView.setImageDrawable(animationDrawable)

        // Starting clears any tint so the frames draw in their own colors. When stopped, only
        // success == true applies the green tint, and false or null keeps whatever tint was
        // already set.
        if (start) {
            ImageViewCompat.setImageTintList(imageView, null)
            animationDrawable.start()
        } else {
            if (success == true) {
                ImageViewCompat.setImageTintList(
                    imageView,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(MomentsApp.context, R.color.green_success)
                    )
                )
            }
            animationDrawable.stop()
        }
    }

    @BindingAdapter("animatePulse")
    @JvmStatic
    fun bindAnimatePulse(view: ImageView, animate: Boolean) {
        // Only end values are given, so the animator scales from the view's current scale up to
        // 1.45.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.45f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.45f)

        val loadingAnimatorFirmware = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = 1000
            // One repeat in REVERSE makes the view grow for 1000 ms and shrink back for 1000 ms, a
            // 2000 ms pulse in total.
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
        }
        loadingAnimatorFirmware.start()
        // Forcing the scale back to 1 after the pulse means a view that began at another scale
        // still ends at its normal size.
        loadingAnimatorFirmware.addEndListener { resetScale(view, it) }
    }

    private fun resetScale(view: ImageView, animator: Animator) {
        view.scaleX = 1f
        view.scaleY = 1f
    }

    @BindingAdapter("image")
    @JvmStatic
    fun bindActionButton(imageView: ImageView, actionButton: WidgetViewModel.ActionButton?) {
        // A null button hides the view. Otherwise the view is shown, and a disabled button stays
        // visible at 40% alpha but gets no clicks from touches, because isEnabled is false.
        actionButton?.let {
            imageView.isVisible = true
            imageView.isEnabled = it.enabled
            imageView.alpha = if (it.enabled) 1f else 0.4f
            imageView.setImageResource(it.drawableRes)
            // The callback is read into a local, so the listener keeps the one from this bind, and
            // each click passes the tapped view to it.
            val onButtonClicked = it.onButtonClicked
            imageView.setOnClickListener { view ->
                onButtonClicked.invoke(view)
            }
        } ?: run {
            hideImageView(imageView)
        }
    }

    @BindingAdapter("onDownTouchEvent")
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun bindOnDownTouchEvent(imageView: ImageView, onDownTouchEvent: () -> Unit) {
        imageView.setOnTouchListener { view: View, motionEvent: MotionEvent? ->
            handleDownTouch(onDownTouchEvent, view, motionEvent)
        }
    }

    @BindingAdapter(value = ["filterColor"])
    @JvmStatic
    fun bindFilterColor(imageView: ImageView, color: Int) {
        // SRC_ATOP paints the color only over the image's opaque pixels and keeps its transparent
        // areas.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    @BindingAdapter(value = ["animatedBackground"])
    @JvmStatic
    fun bindAnimatedBackground(imageView: ImageView, drawable: Drawable) {
        // Only a drawable that implements Animatable is started; any other drawable is just set.
        imageView.background = drawable
        (imageView.background as? Animatable)?.start()
    }

    @BindingAdapter(value = ["animatedImage"])
    @JvmStatic
    fun bindAnimatedImage(imageView: ImageView, drawable: Drawable?) {
        // A null drawable clears the image; the cast then yields null, so nothing is started.
        imageView.setImageDrawable(drawable)
        (imageView.drawable as? Animatable)?.start()
    }

    @BindingAdapter(value = ["animatedImageWrapper"])
    @JvmStatic
    fun bindAnimatedImageWrapper(imageView: ImageView, imageWrapper: ImageWrapper?) {
        if (imageWrapper != null) {
            imageWrapper.getImage(ResourceProvider())?.let {
                imageView.setImageDrawable(it)
                (imageView.drawable as? Animatable)?.start()
            }
        }
    }

    @BindingAdapter(value = ["setFadeInImage"])
    @JvmStatic
    fun bindFadeInImageViewImage(imageView: ImageView, startOffset: Long) {
        // The fade is loaded fresh on every bind, and startOffset delays its start by that many
        // milliseconds.
        val fadeInAnimation = AnimationUtils.loadAnimation(imageView.context, R.anim.seal_test_fade_in)
        fadeInAnimation.startOffset = startOffset
        imageView.startAnimation(fadeInAnimation)
    }

    @BindingAdapter(value = ["setShowAnimation"])
    @JvmStatic
    fun bindShowFadeInImageViewImage(imageView: ImageView, show: Boolean) {
        // false starts nothing: it neither hides the view nor stops an animation that is already
        // running.
        if (show) {
            val fadeInAnimation = AnimationUtils.loadAnimation(imageView.context, R.anim.mysound_end_screen_fade_in)
            imageView.startAnimation(fadeInAnimation)
        }
    }

    @BindingAdapter(value = ["shouldSetAlpha"])
    @JvmStatic
    fun bindAlpha(imageView: ImageView, shouldSetAlpha: ObservableBoolean) {
        // The value is read once, at bind time; this adapter registers no callback on the
        // ObservableBoolean itself.
        if (shouldSetAlpha.get()) {
            imageView.alpha = 0.4f
        } else {
            imageView.alpha = 1.0f
        }
    }

    @BindingAdapter(value = ["shouldSetAlpha"])
    @JvmStatic
    fun bindAlpha(imageView: ImageView, shouldSetAlpha: Boolean) {
        if (shouldSetAlpha) {
            imageView.alpha = 0.4f
        } else {
            imageView.alpha = 1.0f
        }
    }

    @BindingAdapter(value = ["url"])
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // A null address returns before clipToOutline is set, leaving the view's current image.
        if (url == null) return
        // Clipping to the outline keeps the loaded image inside the view's outline shape, such as
        // a rounded background.
        view.clipToOutline = true
        Glide.with(view.context)
            .load(url)
            .into(view)
    }

    @BindingAdapter(value = ["buttonClickListener"])
    @JvmStatic
    fun bindButtonClickListener(imageView: ImageView, buttonClickListener: OnImageViewButtonClickListener) {
        // Consumes touches the same way as onDownTouchEvent, and also reports the release.
        imageView.setOnTouchListener { view, motionEvent -> handleButtonTouch(buttonClickListener, view, motionEvent) }
    }

    @BindingAdapter(value = ["visible"])
    @JvmStatic
    fun bindVisible(imageView: ImageView, visible: Boolean) {
        imageView.isVisible = visible
    }

    @BindingAdapter(value = ["imageURL"])
    @JvmStatic
    fun bindImageFromURL(imageView: ImageView, imageFromURL: String?) {
        if (imageFromURL == null) return
        // enqueue loads asynchronously into the target view, and crossfade fades the result in
        // over the previous content.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageFromURL)
            .target(imageView)
        request.crossfade(true)
        imageLoader.enqueue(request.build())
    }

    /**
     * Returns true for every event, so the view consumes the whole gesture and its own click
     * handling never runs. The callback fires only on ACTION_DOWN, once at the start of each
     * gesture.
     */
    private fun handleDownTouch(onDown: () -> Unit, view: View, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            onDown()
        }
        return true
    }

    private fun handleButtonTouch(
        listener: OnImageViewButtonClickListener,
        view: View,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener.onActionDown()
        }
        // CANCEL is handled like UP, so a press interrupted by a parent taking over the gesture
        // still gets onActionUp.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            listener.onActionUp()
        }
        return true
    }

    private fun hideImageView(imageView: ImageView) {
        imageView.isVisible = false
    }

    /**
     * Implemented by bound objects that react to press and release of the image. Each ACTION_DOWN
     * gives onActionDown, and each UP or CANCEL gives onActionUp.
     */
    interface OnImageViewButtonClickListener {
        fun onActionDown()
        fun onActionUp()
    }
}
