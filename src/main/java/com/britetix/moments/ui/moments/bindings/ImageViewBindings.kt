/*
 * Data binding adapters that apply layout attribute values to ImageView widgets: a drawable, a
 * color tint, a touch callback, a dimming alpha and an optional action button. Each is a stateless
 * static method that the generated binding calls when its expression changes.
 */
package com.britetix.moments.ui.moments.bindings

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean

import com.britetix.moments.ui.moments.utils.WidgetViewModel

import kotlin.jvm.JvmStatic

object ImageViewBindings {

    @BindingAdapter("image")
    @JvmStatic
    fun bindImage(imageView: ImageView, imageRes: Int) {
        imageView.setImageResource(imageRes)
    }

    @BindingAdapter("filterColor")
    @JvmStatic
    fun bindFilterColor(imageView: ImageView, color: Int) {
        // SRC_ATOP tints only the drawable's opaque pixels, so transparent areas stay clear.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    @BindingAdapter("onDownTouchEvent")
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun bindOnDownTouchEvent(imageView: ImageView, onDownTouchEvent: () -> Boolean) {
        // The callback runs only on ACTION_DOWN, and the listener returns true for every event, so
        // the view consumes the whole gesture.
        imageView.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                onDownTouchEvent()
            }
            true
        }
    }

    @BindingAdapter("setAlpha")
    @JvmStatic
    fun bindSetAlpha(imageView: ImageView, shouldSetAlpha: ObservableBoolean) {
        // True dims the image to 40% opacity, and false restores full opacity.
        if (shouldSetAlpha.get()) {
            imageView.alpha = 0.4f
        } else {
            imageView.alpha = 1.0f
        }
    }

    @BindingAdapter("actionButton")
    @JvmStatic
    fun bindActionButton(
        imageView: ImageView,
        actionButton: WidgetViewModel.ActionButton?
    ) {
        if (actionButton != null) {
            // Visibility is set back to VISIBLE because an earlier null value may have hidden the
            // view through hideImageView.
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(actionButton.drawableRes)
            imageView.setOnClickListener(actionButton.onButtonClicked)
            return
        }

        hideImageView(imageView)
    }

    private fun hideImageView(imageView: ImageView) {
        imageView.visibility = View.GONE
    }
}
