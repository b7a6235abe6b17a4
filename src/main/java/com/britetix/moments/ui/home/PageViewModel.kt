/*
 * Abstract base for page view models, bound to the view's lifecycle owner through
 * LifecycleViewModel.
 */
package com.britetix.moments.ui.home

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

abstract class PageViewModel(viewLifecycleOwner: LifecycleOwner) : LifecycleViewModel(viewLifecycleOwner)
