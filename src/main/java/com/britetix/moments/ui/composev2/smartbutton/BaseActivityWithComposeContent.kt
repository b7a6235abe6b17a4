package com.britetix.moments.ui.composev2.smartbutton


/** Compose activity base of the smart-button screens. */
abstract class BaseActivityWithComposeContent : Hilt_SmartButtonActivity()
