/*
 * Final class without members; it declares no toggles, fields or methods.
 */
package com.britetix.moments.mysoundlib.meta;

public final class FeatureToggles {
}
