package com.britetix.moments.ui.composev2.smartbutton

import com.britetix.moments.ui.composev2.base.BaseActivityV2

/** Compose activity base of the smart-button screens. */
abstract class BaseActivityWithComposeContent : BaseActivityV2()
