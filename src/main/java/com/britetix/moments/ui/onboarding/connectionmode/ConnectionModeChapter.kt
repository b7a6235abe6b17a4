/*
 * Onboarding chapter for the connection-mode step: getEntryPoint returns a
 * BluetoothConnectionsActivity intent with the onboarding entry point and true as the third
 * argument, and showSkip starts true.
 */
package com.britetix.moments.ui.onboarding.connectionmode

import android.content.Context
import android.content.Intent
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsActivity
import com.britetix.moments.ui.onboarding.Chapter

class ConnectionModeChapter : Chapter {
    override val type = Chapter.Type.CONNECTION_MODE

    /**
     * Starts true, and since it is a var it can be changed after construction.
     */
    override var showSkip = true

    override suspend fun getEntryPoint(context: Context): Intent {
        return BluetoothConnectionsActivity.getIntent(
            context,
            BluetoothConnectionsActivity.Companion.BluetoothConnectionsUiEntryPoint.ONBOARDING,
            true
        )
    }
}
