/*
 * Declares the contract for an object that inflates its own view, holds a nullable data binding
 * and receives lifecycle callbacks; onResume and onPause default to doing nothing, while
 * implementers must supply the rest.
 */
package com.britetix.moments.ui.util.viewmodels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * inflateView defaults to no parent and no attaching to it.
 */
interface ViewModel {
    /**
     * Nullable and writable, so an implementation may hold no binding at times.
     */
    var binding: ViewDataBinding?
    fun inflateView(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): View

    fun onStart()

    fun onResume() {}

    fun onPause() {}

    fun onStop()

    fun onDestroy()

    fun onBackPressed(): Boolean
}
