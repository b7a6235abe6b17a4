/*
 * Empty public class with no members; it exists only as a type.
 */
package com.britetix.moments;

public class DataBindingTriggerClass {
}
