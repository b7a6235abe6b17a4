package com.britetix.moments.ui.settings.voiceassistant

import androidx.lifecycle.LiveData
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.viewmodels.ViewModel

/**
 * BaseActivity with a typed view model whose LiveData events the activity observes for its whole
 * lifetime.
 */
abstract class EventActivity<VM : ViewModel> : BaseActivity() {
    abstract override val viewModel: VM

    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, onChange: (T) -> Unit) {
        liveData.observe(this) { onChange(it) }
    }
}
