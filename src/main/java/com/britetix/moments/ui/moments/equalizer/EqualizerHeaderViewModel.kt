/*
 * View model for an equalizer header row that carries a frequency value.
 */
package com.britetix.moments.ui.moments.equalizer

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel

class EqualizerHeaderViewModel(val hertz: Long) : BaseViewModel() {
	override val bindingLayoutRes: Int = R.layout.view_equalizer_header
}
