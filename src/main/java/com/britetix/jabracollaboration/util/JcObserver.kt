package com.britetix.jabracollaboration.util

/**
 * Class to make observer pattern
 */
class JcObserver(val handler: (Any) -> Unit)
