/*
 * Pairs a payload with an optional error, tagged DATA or ERROR by the constructor that ran. data()
 * makes a DATA resource with a null error. Both error() factories make an ERROR resource that may
 * still carry data, so a consumer can keep the last value while seeing the failure.
 */
package com.britetix.moments.gaialib.repositories;

public class Resource<Data, Error> {
    private final ResourceType type;
    private final Data data;
    private final Error error;

    private Resource(Data data) {
        this.type = ResourceType.DATA;
        this.data = data;
        this.error = null;
    }

    /**
     * Used by both error() factories; the type is always ERROR, even when data is present and
     * error is null.
     */
    private Resource(Data data, Error error) {
        this.type = ResourceType.ERROR;
        this.data = data;
        this.error = error;
    }

    public static <D, E> Resource<D, E> data(D data) {
        return new Resource<D, E>(data);
    }

    public static <D, E> Resource<D, E> error(Resource<D, E> existingResult, E error) {
        // Example: error(data(list), e) gives type ERROR, data list and error e. A null
        // existingResult gives null data.
        return new Resource<D, E>(existingResult == null ? null : existingResult.getData(), error);
    }

    public static <D, E> Resource<D, E> error(D data, E error) {
        return new Resource<D, E>(data, error);
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public ResourceType getType() {
        return type;
    }

    /**
     * Checks only the data, not the type, so it is true for an ERROR resource that kept earlier
     * data.
     */
    public boolean hasData() {
        return data != null;
    }

    @Override
    public String toString() {
        return "Result{" +
                "type=" + type +
                ", data=" + data +
                ", error=" + error +
                '}';
    }
}
