/*
 * Wraps another ImageWrapper so that its drawable fades in. The image is made fully transparent
 * and placed in a single-layer LayerDrawable that is also Animatable. Its start runs an alpha
 * animation from 0 to 255 over the given duration. Nothing animates until a caller invokes start
 * on the returned drawable.
 */
package com.britetix.moments.ui.mysound

import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Property

import com.britetix.moments.headset.assets.ImageWrapper
import com.britetix.moments.ui.util.ResourceProvider

class FadeInImageWrapper(private val wrapper: ImageWrapper, private val duration: Long) : ImageWrapper {

    override fun getImage(resourceProvider: ResourceProvider): Drawable? {
        return wrapper.getImage(resourceProvider)?.run {
            // Setting alpha to zero keeps the image invisible before the animator runs, so the
            // fade begins from fully transparent.
            alpha = 0
            AnimateDrawableWrapper(this, duration)
        }
    }

    private object DrawableAlphaProperty : Property<Drawable, Int>(Int::class.java, "alpha") {
        override fun get(obj: Drawable): Int = obj.alpha
        override fun set(obj: Drawable, value: Int) {
            obj.alpha = value
        }
    }

    private class AnimateDrawableWrapper(drawable: Drawable, var duration: Long) :
        LayerDrawable(arrayOf(drawable)), Animatable {
        /**
         * The animator targets the inner drawable, not the layer, so only that image's alpha
         * changes.
         */
        private val animator = ObjectAnimator.ofInt(drawable, DrawableAlphaProperty, 0, 255)

        override fun isRunning(): Boolean {
            return animator.isRunning
        }

        override fun start() {
            animator.duration = duration
            animator.start()
        }

        override fun stop() {
            // end() jumps the alpha straight to its final value of 255, so stopping leaves the
            // image fully visible.
            animator.end()
        }
    }
}
