/*
 * Holds a fixed package-to-client-id table and the names of the intent extras used when exchanging
 * client ids.
 */
package com.cylarex.jabraservice;

import java.util.HashMap;
import java.util.Map;

public abstract class ClientIdRegistry {
    public static final Map CLIENT_IDS;

    static {
        Map ids = new HashMap();
        CLIENT_IDS = ids;
        ids.put("com.britetix.moments", 1000);
    }

    public enum ExtraKey {
        RESULT_RECEIVER,
        REPLY_TO,
        REQUEST_ID,
        RESULT_ID,
        SENDER_PACKAGE
    }
}
