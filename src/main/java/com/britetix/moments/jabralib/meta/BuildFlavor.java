/*
 * Two build flavors, production and staging, kept as plain enum constants.
 */
package com.britetix.moments.jabralib.meta;

public enum BuildFlavor {
    PRODUCTION,
    STAGING

}
