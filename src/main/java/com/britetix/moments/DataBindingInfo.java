/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.britetix.moments;

@SuppressWarnings("all")
public class DataBindingInfo {
}
