package com.britetix.moments.ui.util

/** A callback that takes nothing and returns nothing. */
typealias Effect = () -> Unit
