/*
 * Wraps a string so it has its own type, separate from String.
 */
package com.britetix.moments.jabralib.headset.mycontrols.handler

@JvmInline
value class Guid(val stringValue: String)
