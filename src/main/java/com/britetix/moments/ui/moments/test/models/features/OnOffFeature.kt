/*
 * Shared nullable enabled flag for features that switch on or off.
 */
package com.britetix.moments.ui.moments.test.models.features

interface OnOffFeature {
    var enabled: Boolean?
}
