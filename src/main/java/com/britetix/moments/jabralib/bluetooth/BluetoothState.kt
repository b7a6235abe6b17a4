/*
 * A closed on/off Bluetooth state; toString yields the object's simple name, for example
 * BluetoothOn.
 */
package com.britetix.moments.jabralib.bluetooth

import android.annotation.SuppressLint
import androidx.annotation.Keep

@Keep
@SuppressLint("BanSealedClassUsage")
sealed class BluetoothState {
    object BluetoothOn : BluetoothState()

    object BluetoothOff : BluetoothState()

    override fun toString(): String = javaClass.simpleName
}
