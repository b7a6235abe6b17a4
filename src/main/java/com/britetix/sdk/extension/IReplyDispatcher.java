package com.britetix.sdk.extension;

import com.britetix.sdk.api.AsyncResult;
import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.impl.jni.NativeWrapper;

/**
 *
 * Interface for delivering the reply from the worker thread of a device to the services.
 */
public interface IReplyDispatcher {

    /**
     * Delivers a callback.
     *
     * @param callback for delivery.
     * @param result Either a single value as a response, or a BritetixError in case of error.
     * @param <T> Payload type.
     */
    <T> void reply(Callback<T> callback, NativeWrapper.Response<T> result);

    /**
     * Delivers a callback.
     *
     * @param callback for delivery
     * @param error An error.
     * @param <T> Payload type.
     */
    <T> void reply(Callback<T> callback, BritetixError error);

    /**
     * Delivers a callback.
     *
     * @param callback for delivery
     * @param error An error.
     * @param result The payload.
     * @param <T> Response payload type.
     */
    <T> void reply(Callback<T> callback, BritetixError error, T result);

    /**
     * Delivers a callback.
     *
     * @param callback for delivery
     * @param result The payload.
     * @param <T> Payload type.
     */
    <T> void reply(Callback<T> callback, T result);

    /**
     * Delivers a callback to AsyncResults
     *
     * @param callback for delivery
     * @param result The payload.
     * @param <T> Payload type.
     */
    <T> void reply(AsyncResult<T> callback, T result);


    /**
     * Delivers a Runnable
     *
     * @param runnable To execute in the dispatcher thread
     */
    void reply(Runnable runnable);
}
