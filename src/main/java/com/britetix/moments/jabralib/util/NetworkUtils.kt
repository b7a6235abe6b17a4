/*
 * Interface with one boolean connectivity check for implementers to supply.
 */
package com.britetix.moments.jabralib.util

interface NetworkUtils {
    fun isConnected(): Boolean
}
