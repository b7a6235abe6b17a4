/*
 * Default page style; it overrides nothing, so every colour comes from PageStyleImpl.
 */
package com.britetix.moments.ui.composev2.base.theme

object Normal : PageStyleImpl()
