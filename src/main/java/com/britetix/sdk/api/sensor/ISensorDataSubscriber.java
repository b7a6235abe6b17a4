/*
 * Checks through a callback whether a sensor data type is supported, and subscribes a listener to
 * a set of data types until that listener is unsubscribed.
 */
package com.britetix.sdk.api.sensor;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

import java.util.Set;

public interface ISensorDataSubscriber {

    void isSensorDataSupported(SensorData.DataType type, Callback<Boolean> callback);

    void subscribeToSensorData(Set<SensorData.DataType> types, Listener<SensorData> listener);

    void unsubscribeFromSensorData(Listener<SensorData> listener);
}
