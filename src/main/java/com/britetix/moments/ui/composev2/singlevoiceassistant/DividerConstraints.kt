/*
 * Constraint lambda that makes two v55.a calls on the scope it receives, the first tied to the
 * captured divider.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.v55
import unnamed.wv1
import unnamed.xv1

private class DividerConstraints(
    private val divider: xv1,
) : (wv1) -> Unit {
    override fun invoke(contraintScope: wv1) {
        v55.a(
            contraintScope.f(),
            divider.b(),
            0.0f,
            0.0f,
            6,
            null,
        )

        // Here the target comes from contraintScope.d() rather than from the divider.
        v55.a(
            contraintScope.a(),
            contraintScope.d().b(),
            0.0f,
            0.0f,
            6,
            null,
        )
    }
}
