/*
 * Serializable base for every parsed directive, holding the header fields; the namespace is
 * private and cannot be read through this class.
 */
package com.britetix.moments.alexalib.network.response

import java.io.Serializable

open class AlexaDirective protected constructor(
    val messageId: String,
    val name: String,
    private val nameSpace: String,
    val dialogRequestId: String?
) : Serializable
