/*
 * Single-method callback that receives a value of type T on success.
 */
package com.britetix.moments.jabralib.util.callbacks

interface DoOnSuccessCallback<T> {
    fun onSuccess(value: T)
}
