/*
 * Adds a parameterless AI2Exception subtype whose constructor is protected rather than public.
 */
package com.britetix.ai2.common.exception

class UnexpectedValueException protected constructor() : AI2Exception()
