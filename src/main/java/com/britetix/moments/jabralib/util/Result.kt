/*
 * Models an outcome as either Success holding a value or Error holding an exception. Its chaining
 * helpers transform one branch and pass the other along. The non-suspending map and flatMap
 * forward an Error's exception untouched, while the suspending overloads also let the caller remap
 * the exception or recover from it.
 */
package com.britetix.moments.jabralib.util

/**
 * This class acts as wrapper for the BritetixLib functions. Successful calls will return a Success
 * with the value expected. Errors that will arise during the call will be handled and you'll be
 * returned an Error with the error in question.
 */
sealed class Result<out V> {

    class Success<V>(val value: V) : Result<V>()
    class Error(val exception: Exception) : Result<Nothing>() {
        constructor(message: String) : this(Exception(message))
    }

    /**
     * Either branch can return any Result, so an Error may be turned into a Success here.
     */
    suspend inline fun <T> flatMap(
        valuePredicate: suspend (V) -> Result<T>,
        errorPredicate: suspend (Exception) -> Result<T>
    ): Result<T> {
        return when (this) {
            is Success -> valuePredicate(value)
            is Error -> errorPredicate(exception)
        }
    }

    suspend inline fun <T> map(
        valuePredicate: suspend (V) -> T,
        errorPredicate: suspend (Exception) -> Exception
    ): Result<T> {
        return when (this) {
            is Success -> Success(valuePredicate(value))
            is Error -> Error(errorPredicate(exception))
        }
    }

    /**
     * The predicate never runs on failure; the same exception is wrapped in a new Error of the
     * target type.
     */
    inline fun <T> flatMap(predicate: (V) -> Result<T>): Result<T> {
        return when (this) {
            is Success -> predicate(value)
            is Error -> Error(exception)
        }
    }

    inline fun <T> map(predicate: (V) -> T): Result<T> {
        return when (this) {
            is Success -> Success(predicate(value))
            is Error -> Error(exception)
        }
    }

    /**
     * Hands the whole Error to block and returns the receiver, so calls can chain.
     */
    fun onError(block: (Result<V>) -> Unit): Result<V> {
        when (this) {
            is Success -> Unit
            is Error -> block(this)
        }
        return this
    }

    fun onSuccess(block: (V) -> Unit): Result<V> {
        when (this) {
            is Success -> block(value)
            is Error -> Unit
        }
        return this
    }

    fun successOrNull(): V? {
        return when (this) {
            is Success -> value
            is Error -> null
        }
    }

    /**
     * Throws whatever the mapper returns, letting callers convert the stored exception into their
     * own type.
     */
    fun successOrThrow(exceptionMapper: (Exception) -> Throwable): V {
        return when (this) {
            is Success -> value
            is Error -> throw exceptionMapper(exception)
        }
    }
}
