/*
 * Five build types, from release and debug to internal and EAP.
 */
package com.britetix.moments.jabralib.meta;

public enum BuildType {
    RELEASE,
    DEBUG,
    INSTRUMENTATION,
    INTERNAL,
    EAP
}
