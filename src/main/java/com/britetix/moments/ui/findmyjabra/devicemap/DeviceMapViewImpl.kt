/*
 * Implements DeviceMapView on a Material BottomSheetBehavior found in a data-bound layout. The
 * companion object acts as the factory. It connects a touch listener on the overlay view to the
 * empty-area callback and attaches the behavior to the bottom sheet, which starts hidden. Expanded
 * and hidden state changes are passed on to the supplied callbacks. Instance methods then read the
 * sheet's size and move the behavior between hidden and expanded.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R

import com.britetix.moments.ui.util.Effect

class DeviceMapViewImpl : DeviceMapView {
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    private var bottomSheet: ConstraintLayout? = null

    companion object : DeviceMapViewCreator {
        private fun invokeAction(action: Effect) = action.invoke()
        /**
         * Reacts only to ACTION_DOWN and consumes it, so one touch fires the action once; later
         * events of the same gesture return false.
         */
        private fun onEmptyAreaTouch(action: Effect, view: View, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                action.invoke()
                return true
            }
            return false
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun createView(
            binding: ViewDataBinding?,
            emptyAreaClicked: Effect,
            onBottomSheetHidden: Effect,
            onBottomSheetShown: Effect
        ): DeviceMapView {
            return DeviceMapViewImpl().apply {
                // With no binding or no overlay view, no touch listener is installed.
                binding?.root?.findViewById<View?>(R.id.overlay)?.run {
                    setOnTouchListener { view, event ->
                        onEmptyAreaTouch(
                            action = emptyAreaClicked,
                            view = view,
                            event = event
                        )
                    }
                }

                bottomSheet = binding?.root?.findViewById(R.id.bottomSheet)
                // The binding root must contain the bottomSheet view, otherwise this throws.
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                // Starting hidden means the first expansion is what triggers onBottomSheetShown.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                bottomSheetBehavior
                    ?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Dragging, settling, collapsed and half-expanded states are ignored,
                            // so only full expansion and full hiding reach the callbacks.
                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    onBottomSheetShown.invoke()
                                }
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    onBottomSheetHidden.invoke()
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun bottomSheetHeight(): Int? {
        return bottomSheet?.height
    }

    override fun bottomSheetMeasuredHeight(): Int? {
        return bottomSheet?.measuredHeight
    }

    override fun bottomSheetPost(function: Effect) {
        // Posting defers the action until the sheet's queued layout work has run; without a sheet
        // nothing happens.
        bottomSheet?.post { invokeAction(function) }
    }

    override fun hideBottomSheet() {
        // Skips the assignment when the sheet is already hidden; with no behavior the comparison
        // passes but the null-checked assignment does nothing.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun isBottomSheetHidden(): Boolean {
        // Returns false when no behavior exists, so a view without a sheet never counts as hidden.
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
    }

    override fun showBottomSheet() {
        // Expanded is the only state that fires onBottomSheetShown, so showing always targets it.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
