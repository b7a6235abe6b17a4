/*
 * Logs at error, debug or info level, tagged with the receiver if it is a String, else its simple
 * class name.
 */
package com.britetix.moments.audeeringlib

import android.util.Log

fun Any.loge(message: String) {
    Log.e("Sound+ -> ${this as? String ?: this.javaClass.simpleName}", message)
}

fun Any.log(message: String) {
    Log.d("Sound+ -> ${this as? String ?: this.javaClass.simpleName}", message)
}

fun Any.logi(message: String) {
    Log.i("Sound+ -> ${this as? String ?: this.javaClass.simpleName}", message)
}
