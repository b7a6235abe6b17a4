/*
 * Supplies two shared composable lambdas for the license agreement screen. One lays out the title
 * and the license body text, and the other passes its mj0 argument to FWUIcon with the
 * LICENSE_AGREEMENT type.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUBodyText
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIcon
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIconType
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUTitleText
import unnamed.mj0
import unnamed.p81

// Composable lambdas of the license agreement screen.
object `ComposableSingletons$FWULicenseAgreementScreenKt` {
    /**
     * The p81 parameter is not used, and the title is emitted before the body, so the title comes
     * first.
     */
    internal val `lambda$501166765` = composableLambdaInstance(501166765, false) @Composable { it: p81 ->
        FWUTitleText(R.string.fwu_licence_agreement_hdr)
        FWUBodyText(R.string.license_agreement)
        Unit
    }

    internal val `lambda$1196833523` = composableLambdaInstance(1196833523, false) @Composable { it: mj0 ->
        FWUIcon(it, FWUIconType.LICENSE_AGREEMENT)
        Unit
    }
}
