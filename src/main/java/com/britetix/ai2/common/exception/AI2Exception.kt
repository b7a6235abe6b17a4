/*
 * Declares a sealed base exception whose subclasses must share its module and package.
 */
package com.britetix.ai2.common.exception

sealed class AI2Exception : Exception()
