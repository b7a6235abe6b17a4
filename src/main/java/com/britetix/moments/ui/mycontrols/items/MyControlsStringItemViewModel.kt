/*
 * Row holding a single text value as an Int.
 */
package com.britetix.moments.ui.mycontrols.items

data class MyControlsStringItemViewModel(val text: Int)
