package com.britetix.jabracollaboration.meta

/**
 * Controls the enabling of specific features that apply throughout Collaboration.
 */
object FeatureToggles
