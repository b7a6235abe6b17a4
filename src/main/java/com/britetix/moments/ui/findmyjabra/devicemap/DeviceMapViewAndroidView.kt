/*
 * Connects a data-binding layout's overlay and bottom sheet to the DeviceMapView operations. The
 * companion's createView builds the instance, turns a touch-down on the overlay into
 * emptyAreaClicked, starts the sheet hidden and forwards its expanded and hidden states to the two
 * callbacks. showBottomSheet and hideBottomSheet only set the behavior's state, so the caller
 * learns the outcome through those callbacks.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R

class DeviceMapViewAndroidView : DeviceMapView {

    /**
     * Set once in createView; while it is null, the height getters return null and bottomSheetPost
     * runs nothing.
     */
    private var bottomSheet: ConstraintLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun bottomSheetHeight(): Int? {
        return bottomSheet?.height
    }

    override fun bottomSheetMeasuredHeight(): Int? {
        return bottomSheet?.measuredHeight
    }

    /**
     * With no behavior set, the sheet counts as not hidden and the result is false.
     */
    override fun isBottomSheetHidden(): Boolean =
        bottomSheetBehavior?.let {
            it.state == BottomSheetBehavior.STATE_HIDDEN
        } ?: false

    /**
     * The function runs later from the sheet's message queue, not during this call.
     */
    override fun bottomSheetPost(function: () -> Unit) {
        bottomSheet?.post { function.invoke() }
    }

    override fun showBottomSheet() {
        // Skips setting a state the sheet already has; reaching EXPANDED is what fires
        // onBottomSheetShown through the callback in createView.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) return
        bottomSheetBehavior?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun hideBottomSheet() {
        // Same guard as showBottomSheet; reaching HIDDEN is what fires onBottomSheetHidden.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) return
        bottomSheetBehavior?.let { it.state = BottomSheetBehavior.STATE_HIDDEN }
    }

    companion object : ViewCreator {
        override fun createView(
            binding: ViewDataBinding?,
            emptyAreaClicked: () -> Unit,
            onBottomSheetHidden: () -> Unit,
            onBottomSheetShown: () -> Unit
        ): DeviceMapView = DeviceMapViewAndroidView().apply {
            // Only ACTION_DOWN is consumed, so each touch gesture calls emptyAreaClicked once;
            // every other action returns false.
            binding?.root?.findViewById<View>(R.id.overlay)?.setOnTouchListener { _, motionEvent ->
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        emptyAreaClicked.invoke()
                        true
                    }
                    else -> false
                }
            }
            bottomSheet = binding?.root?.findViewById(R.id.bottomSheet)
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as View)

            // The sheet starts hidden until showBottomSheet expands it.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetBehavior?.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                // Only the settled expanded and hidden states reach the callers; dragging,
                // settling and any other states are ignored.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            onBottomSheetShown.invoke()
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            onBottomSheetHidden.invoke()
                        }
                        else -> {
                            // Do nothing.
                        }
                    }
                }
            })
        }
    }
}
