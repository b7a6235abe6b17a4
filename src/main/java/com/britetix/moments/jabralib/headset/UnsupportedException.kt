/*
 * Defines an exception whose message is always the fixed text "Unsupported feature".
 */
package com.britetix.moments.jabralib.headset

class UnsupportedException : Exception("Unsupported feature")
