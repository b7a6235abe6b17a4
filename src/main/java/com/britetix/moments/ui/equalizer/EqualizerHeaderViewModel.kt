/*
 * Holds one band's frequency in hertz for the equalizer header layout.
 */
package com.britetix.moments.ui.equalizer

import com.britetix.moments.R
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class EqualizerHeaderViewModel(val hertz: Long) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.view_equalizer_header
}
