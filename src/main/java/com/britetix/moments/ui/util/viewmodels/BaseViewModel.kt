/*
 * A base for screen view models that inflate their own data-binding layout, bind themselves into
 * it, pad the root view for the system bars and publish a loading state the layout can observe.
 * Lifecycle calls come from whoever owns the view model, since nothing here observes a Lifecycle.
 * Call inflateView first, because onDestroy and the window-inset handling rely on the binding and
 * root view it creates.
 */
package com.britetix.moments.ui.util.viewmodels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.britetix.moments.ui.util.log

abstract class BaseViewModel : ViewModel {

    /**
     * True only between onStart and the following onStop; it starts false.
     */
    var isStarted: Boolean = false
        private set

    override var binding: ViewDataBinding? = null

    companion object {
        @JvmStatic
        val STATE_LOADED = 0

        @JvmStatic
        val STATE_LOADING = 1

        @JvmStatic
        val STATE_FAILED = 2

        @JvmStatic
        val STATE_EMPTY = 3
    }

    /**
     * Starts at STATE_LOADING, so a new screen shows its loading state until showContent,
     * showNoContent or handleError changes it.
     */
    var loadingState = ObservableInt(STATE_LOADING)

    abstract val bindingLayoutRes: Int

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
        binding = DataBindingUtil.inflate(inflater, bindingLayoutRes, parent, attachToParent)
        // 4 is the data binding variable id of the view model
        binding!!.setVariable(4, this)
        val view = binding!!.root
        onViewCreated(view)
        return view
    }

    protected open fun onViewCreated(view: View) {
        setupWindowInsets(view)
    }

    private fun setupWindowInsets(view: View) {
        // Returning CONSUMED stops the insets here, so child views never receive them and only the
        // padding below accounts for the bars.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            handleWindowInsets(v, insets)
            WindowInsetsCompat.CONSUMED
        }
    }

    protected open fun handleWindowInsets(view: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Keeps the horizontal padding and replaces the top and bottom padding with the bar sizes;
        // for example, a 24px status bar and a 48px navigation bar give top 24 and bottom 48.
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onStart() {
        isStarted = true
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
        isStarted = false
    }

    override fun onDestroy() {
        // Unbinding before dropping the reference detaches the binding from this view model, and a
        // later inflateView then creates a fresh one.
        binding?.unbind()
        binding = null
    }

    private fun showLoadFailed() {
        loadingState.set(STATE_FAILED)
    }

    fun showContent() {
        loadingState.set(STATE_LOADED)
    }

    fun showLoading() {
        loadingState.set(STATE_LOADING)
    }

    fun showNoContent() {
        loadingState.set(STATE_EMPTY)
    }

    /**
     * showLoadFailed is private, so subclasses reach STATE_FAILED only through this method or an
     * override that calls it.
     */
    open fun handleError(error: Throwable) {
        log(error.toString())
        showLoadFailed()
    }
}
