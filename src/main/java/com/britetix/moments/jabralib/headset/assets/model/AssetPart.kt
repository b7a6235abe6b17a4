/*
 * Holds one URL belonging to an Asset.
 */
package com.britetix.moments.jabralib.headset.assets.model

class AssetPart(val url: String)
