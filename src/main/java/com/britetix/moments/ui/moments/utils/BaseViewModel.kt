/*
 * Base for data-bound view models. inflateView inflates bindingLayoutRes and binds the view model
 * into the layout. It exposes an observable loading state that the show methods and handleError
 * switch, tracks started status between onStart and onStop, and releases the binding in onDestroy.
 */
package com.britetix.moments.ui.moments.utils

import com.britetix.moments.ui.util.viewmodels.ViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

abstract class BaseViewModel : ViewModel {

    companion object {
        @JvmStatic
        val STATE_LOADED = 0
        @JvmStatic
        var STATE_LOADING = 1
            private set
        @JvmStatic
        var STATE_FAILED = 2
            private set
        @JvmStatic
        var STATE_EMPTY = 3
            private set
    }

    /**
     * Starts at STATE_LOADING until a subclass calls one of the show methods.
     */
    var loadingState = ObservableInt(STATE_LOADING)

    var isStarted = false
        private set

    override var binding: ViewDataBinding? = null

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): View {
        // Each call replaces the previous binding. The non-null assertions below rely on inflate
        // returning a binding for this layout.
        binding = DataBindingUtil.inflate(
            inflater,
            bindingLayoutRes,
            parent,
            attachToParent,
        )
        binding!!.setVariable(3, this)
        return binding!!.root
    }

    abstract val bindingLayoutRes: Int

    override fun onBackPressed(): Boolean {
        return false
    }

    fun showLoading() {
        loadingState.set(STATE_LOADING)
    }

    fun showLoadFailed() {
        loadingState.set(STATE_FAILED)
    }

    fun showNoContent() {
        loadingState.set(STATE_EMPTY)
    }

    fun showContent() {
        loadingState.set(STATE_LOADED)
    }

    @CallSuper
    open fun handleError(error: Throwable) {
        log(error.toString())
        showLoadFailed()
    }

    @CallSuper
    override fun onStart() {
        isStarted = true
    }

    @CallSuper
    override fun onStop() {
        isStarted = false
    }

    override fun onDestroy() {
        // Unbinding and nulling releases the inflated view; a later inflateView creates a fresh
        // binding.
        binding?.unbind()
        binding = null
    }
}
