/*
 * Declares a marker annotation with no members, kept at runtime for reflection.
 */
package com.britetix.moments.ui.composev2.base.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class LocalesPreview
