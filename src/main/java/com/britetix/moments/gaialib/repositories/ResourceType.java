/*
 * Tags a Resource as holding data or an error, according to the constructor that built it.
 */
package com.britetix.moments.gaialib.repositories;

public enum ResourceType {
    DATA,
    ERROR
}
