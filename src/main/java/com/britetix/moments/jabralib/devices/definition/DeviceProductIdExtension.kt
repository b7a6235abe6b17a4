/*
 * Gives any product id direct access to its definition through the provider's factory.
 */
package com.britetix.moments.jabralib.devices.definition

import android.content.Context
import com.britetix.moments.jabralib.devices.DeviceProductId

fun DeviceProductId.definition(context: Context): DeviceDefinition =
    DeviceDefinitionFactory.create(context, this)
