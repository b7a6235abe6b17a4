/*
 * A plain exception whose message is always "Unexpected error".
 */
package com.britetix.moments.gaialib.repositories

class UnexpectedError : Exception("Unexpected error")
