/*
 * Says which earbud is connected; SimpleBatteryStatus rejects Unknown.
 */
package com.britetix.sdk.api.basic;

public enum EarbudConnection {
    Unknown,
    Left,
    Right;
}
