// Stand-in for the GAIA client library (not served): the key a subscriber listens under.
package com.qualcomm.qti.gaiaclient.core.data;

public interface Subscription {
}
