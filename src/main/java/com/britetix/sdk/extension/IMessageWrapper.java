/*
 * Exposes a message's what code, two int arguments and data Bundle.
 */
package com.britetix.sdk.extension;

import android.os.Bundle;

//abstraction for Message
public interface IMessageWrapper {
    int getWhat();

    int getArg1();

    int getArg2();

    Bundle getData();
}
