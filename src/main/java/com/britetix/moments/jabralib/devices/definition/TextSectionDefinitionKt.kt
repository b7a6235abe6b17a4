/*
 * Returns the resource string id at an index, or null for an index outside the list.
 */
@file:JvmName("TextSectionDefinitionKt")

package com.britetix.moments.jabralib.devices.definition

fun TextSectionDefinition.getOrNull(index: Int): String? {
    return strings.getOrNull(index)?.resourceStringId
}
