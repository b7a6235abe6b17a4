/*
 * Stateless constraint lambda with one v55.a call, whose target comes from the scope's own d()
 * rather than from a captured item.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import unnamed.v55
import unnamed.wv1

private object ParentLinkConstraints : (wv1) -> Unit {
    override fun invoke(contraintScope: wv1) {
        v55.a(
            contraintScope.f(),
            contraintScope.d().e(),
            0.0f,
            0.0f,
            6,
            null,
        )
    }
}
