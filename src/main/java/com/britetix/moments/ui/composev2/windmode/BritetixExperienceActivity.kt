package com.britetix.moments.ui.composev2.windmode

import com.britetix.moments.ui.composev2.base.BaseActivityV2

/** Compose activity base of the wind-mode screens. */
abstract class BritetixExperienceActivity : BaseActivityV2()
