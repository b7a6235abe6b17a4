/*
 * Abstract base for page view models; adds nothing to BaseViewModel.
 */
package com.britetix.moments.ui.moments.home

import com.britetix.moments.ui.moments.utils.BaseViewModel

abstract class PageViewModel : BaseViewModel()
