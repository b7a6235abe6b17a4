/*
 * Android log helpers that tag messages with the receiver's class name, or with the receiver
 * itself when it is a String.
 */
package com.torlelia.android.opensmile

import android.util.Log

fun Any.log(message: String) {
    Log.d("Sound+ -> ${(this as? String) ?: this::class.java.simpleName}", message)
}

fun Any.loge(message: String) {
    Log.e("Sound+ -> ${(this as? String) ?: this::class.java.simpleName}", message)
}

fun Any.logi(message: String) {
    Log.i("Sound+ -> ${(this as? String) ?: this::class.java.simpleName}", message)
}
