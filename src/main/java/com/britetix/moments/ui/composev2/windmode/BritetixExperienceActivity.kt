package com.britetix.moments.ui.composev2.windmode


/** Compose activity base of the wind-mode screens. */
abstract class BritetixExperienceActivity : Hilt_WindModeActivity()
