/*
 * Two build environments, production and staging, as plain enum constants.
 */
package com.britetix.moments.jabralib.meta;

public enum BuildEnvironment {
    PRODUCTION,
    STAGING
}
