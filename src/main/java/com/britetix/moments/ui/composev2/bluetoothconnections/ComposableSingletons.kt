/*
 * Keeps two composable lambdas as single shared objects that are built when the object is first
 * used. The icon has no content description, so accessibility services skip it, and it takes its
 * tint from the theme's iconPrimary color.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

internal object `ComposableSingletons$BluetoothConnectionsScreenKt` {

    // "More" icon, 48dp in size with 12dp padding
    val moreIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more_icon),
            contentDescription = null,
            modifier = Modifier.size(48.dp).padding(12.dp),
            tint = SoundPlusTheme.colors.iconPrimary
        )
    }

    /**
     * Wraps BluetoothConnectionsScreenForTest, which takes no arguments, so it fits anywhere a
     * parameterless composable is expected.
     */
    val screenForTestLambda: @Composable () -> Unit = {
        BluetoothConnectionsScreenForTest()
    }
}
