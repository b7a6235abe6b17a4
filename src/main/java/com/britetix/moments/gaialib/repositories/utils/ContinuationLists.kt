package com.britetix.moments.gaialib.repositories.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Takes every waiting continuation out of the list and resumes each with [result]. They are
 * taken out first, so a caller that asks again while being resumed is not dropped.
 */
internal fun <T> MutableList<Continuation<T>>.resumeAll(result: T) {
    val waiting = toList()
    clear()
    waiting.forEach { it.resume(result) }
}

/** The same for waiters kept per key: every key's waiters are taken out and resumed. */
internal fun <K, T> MutableMap<K, MutableList<Continuation<T>>>.resumeAll(result: T) {
    val waiting = values.flatten()
    clear()
    waiting.forEach { it.resume(result) }
}
