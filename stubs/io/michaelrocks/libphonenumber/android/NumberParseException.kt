// Stands for io.michaelrocks:libphonenumber-android's NumberParseException (not served): the served com.googlecode.libphonenumber's exception, which the stand-in PhoneNumberUtil throws.
package io.michaelrocks.libphonenumber.android

typealias NumberParseException = com.google.i18n.phonenumbers.NumberParseException
