/*
 * Adds two helpers. One parses JSON with Gson and yields null instead of throwing. The other turns
 * broadcast intents for the given actions into a cold Flow whose receiver is registered only while
 * the flow is collected.
 */
package com.britetix.moments.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.gson.Gson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * Gson throws on malformed input and on type mismatches; any exception here is swallowed and
 * becomes null.
 */
fun <T> Gson.fromJsonOrNull(json: String, classOfT: Class<T>): T? = try {
    this.fromJson(json, classOfT)
} catch (e: Exception) {
    null
}

fun Context.registerReceiverAsFlow(
    vararg intentFilterActions: String
): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // trySend never suspends inside onReceive, and the unlimited buffer below means it
            // does not drop intents while the flow is open.
            trySend(intent)
        }
    }
    registerReceiver(
        receiver,
        IntentFilter().apply { intentFilterActions.forEach { addAction(it) } }
    )
    // Runs when the collector cancels or completes, so the receiver's lifetime matches collection.
    awaitClose { unregisterReceiver(receiver) }
}.buffer(Channel.UNLIMITED)
