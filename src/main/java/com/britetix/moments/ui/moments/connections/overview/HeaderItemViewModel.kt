/*
 * Holds two integer values, a header and a description, with no behavior.
 */
package com.britetix.moments.ui.moments.connections.overview

class HeaderItemViewModel(val header: Int, val description: Int)
