/*
 * Base for view models that inflate their own data-binding layout and follow a LifecycleOwner's
 * events. inflateView inflates bindingLayoutRes, keeps the binding, binds this object into it and
 * gives it the owner. When registered as an observer, ON_DESTROY unbinds and drops the binding.
 * The observe helpers tie LiveData observation to the same owner.
 */
package com.britetix.moments.ui.moments.utils

import com.britetix.moments.ui.util.viewmodels.ViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

abstract class LifecycleViewModel(
    private val lifecycleOwner: LifecycleOwner
) : ViewModel, LifecycleObserver {

    /**
     * Set only by inflateView and cleared by onDestroy, so it is null before inflation and after
     * destruction.
     */
    override var binding: ViewDataBinding? = null

    abstract val bindingLayoutRes: Int

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View =
        DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            bindingLayoutRes,
            parent,
            attachToParent
        ).apply {

            binding = this
            // 3 is the generated binding variable id for this view model
            setVariable(3, this@LifecycleViewModel)
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            lifecycleOwner = this@LifecycleViewModel.lifecycleOwner
        }.root

    override fun onBackPressed() = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @CallSuper
    override fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @CallSuper
    override fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // The safe call plus the reset below lets onDestroy run twice without touching a stale
        // binding.
        binding?.unbind()
        binding = null
    }

    /**
     * The observer is removed when lifecycleOwner is destroyed, so callers never unregister it
     * themselves.
     */
    protected fun <T> LiveData<T>.observe(observer: (T) -> Unit) =
        observe(lifecycleOwner, Observer { observer.invoke(it) })

    protected fun <T> LiveData<T>.observe() =
        observe(lifecycleOwner, Observer { /* ignore, just start the liveData */ })

    /**
     * Null values are dropped, so a LiveData that posts null never reaches the observer.
     */
    protected fun <T> LiveData<T>.observeNonNull(observer: (T) -> Unit) =
        observe(lifecycleOwner, Observer { it?.let { notNullValue -> observer.invoke(notNullValue) } })
}
