/*
 * Single-method callback for device messages, each wrapped as IMessageWrapper.
 */
package com.britetix.sdk.extension;

@FunctionalInterface
public interface IMessageListener {
    void process(IMessageWrapper message);
}
