/*
 * A base for view models whose data-binding layout and LiveData observers are tied to a given
 * LifecycleOwner. Once the class is added as an observer of a Lifecycle, its onStart to onDestroy
 * methods run on the matching events. inflateView inflates the layout, binds the view model as
 * variable 4, gives the binding the owner so LiveData expressions in the layout update, and pads
 * the root for the system bars. The observe helpers register observers against the same owner, so
 * LiveData stops delivering to them once that owner is destroyed.
 */
package com.britetix.moments.ui.util.viewmodels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class LifecycleViewModel(private val lifecycleOwner: LifecycleOwner) :
    ViewModel,
    LifecycleObserver {
    override var binding: ViewDataBinding? = null

    abstract val bindingLayoutRes: Int

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
        binding = DataBindingUtil.inflate(inflater, bindingLayoutRes, parent, attachToParent)
        // 4 is the data binding variable id of the view model
        binding?.setVariable(4, this)
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding?.lifecycleOwner = lifecycleOwner
        val view = binding?.root!!
        onViewCreated(view)
        return view
    }

    protected open fun onViewCreated(view: View) {
        setupWindowInsets(view)
    }

    private fun setupWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            handleWindowInsets(v, insets)
            // Consuming the insets keeps child views from applying them a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    protected open fun handleWindowInsets(view: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top and bottom padding change; a 32px status bar gives a top padding of 32,
        // while the left and right padding stay as inflated.
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
    }

    /**
     * Allows the form `liveData observe { ... }`; each value is forwarded to the lambda while the
     * owner is at least started.
     */
    protected infix fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        observe(lifecycleOwner) { observer(it) }
    }

    /**
     * Both this member and the infix extension compile to a JVM method named observe taking a
     * LiveData and a function, so this one is renamed to keep their signatures apart.
     */
    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        // Resolves to the infix extension above, because LiveData's own observe needs an owner
        // argument.
        liveData.observe(observer)
    }

    protected fun <T> LiveData<T>.observeNonNull(observer: (T) -> Unit) {
        observe(lifecycleOwner) {
            // Null values are dropped, so the observer only ever gets non-null data.
            if (it != null) {
                observer(it)
            }
        }
    }

    protected fun <T> LiveData<T>.observe() {
        // A no-op observer still makes the LiveData active while the owner is started, which is
        // enough to keep it computing or forwarding from its sources.
        observe(lifecycleOwner) { }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        binding?.unbind()
        binding = null
    }
}
