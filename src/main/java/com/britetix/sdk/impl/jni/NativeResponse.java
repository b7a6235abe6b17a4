/*
 * Pairs a native return code with a value; both final fields are set once in the constructor, and
 * toString shows both.
 */
package com.britetix.sdk.impl.jni;

public class NativeResponse<T> {
    private final int returnCode;
    private final T value;

    public NativeResponse(int returnCode, T value) {
        this.returnCode = returnCode;
        this.value = value;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "NativeResponse{" + "returnCode=" + returnCode + ", value=" + value + '}';
    }
}
