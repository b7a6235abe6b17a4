/*
 * Declares an empty header item type that holds no state.
 */
package com.britetix.moments.ui.moments.connections.overview

class ComingSoonHeaderItemViewModel()
