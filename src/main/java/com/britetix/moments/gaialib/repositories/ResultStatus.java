/*
 * Lists the three states a Result can report; within Result, only error() yields FAIL.
 */
package com.britetix.moments.gaialib.repositories;

public enum ResultStatus {
    SUCCESS,
    FAIL,
    IN_PROGRESS

}
