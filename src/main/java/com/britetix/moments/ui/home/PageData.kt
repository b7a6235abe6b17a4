/*
 * Holds one slide's strings, and subText stays null when the slide has none.
 */
package com.britetix.moments.ui.home

data class PageData(val headline: String, val text: String, val subText: String? = null)
