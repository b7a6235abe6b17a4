package com.britetix.moments.libraries

import java.io.Serializable

/**
 * Serializable; licenceVersion must also be Serializable or serializing a Library fails at
 * runtime.
 */
class Library(val licenceVersion: LicenseVersion, val copyright: String, val name: String) : Serializable
