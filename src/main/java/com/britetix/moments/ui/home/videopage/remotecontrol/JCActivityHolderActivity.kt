package com.britetix.moments.ui.home.videopage.remotecontrol

import com.britetix.moments.ui.home.videopage.BaseVideoActivity
import com.britetix.moments.ui.util.viewmodels.ViewModel

/**
 * A video screen that holds the connected collaboration device, typed by its view model.
 */
abstract class JCActivityHolderActivity<VM : ViewModel> : BaseVideoActivity() {
    abstract override val viewModel: VM
}
