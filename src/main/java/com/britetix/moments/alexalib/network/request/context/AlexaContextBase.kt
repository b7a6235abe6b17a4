/*
 * Base for context entries; each jsonHeader read builds a fresh object from namespace and name.
 */
package com.britetix.moments.alexalib.network.request.context

import org.json.JSONObject

abstract class AlexaContextBase internal constructor(val nameSpace: String, val name: String) {

    internal val jsonHeader: JSONObject
        get() = JSONObject().put("namespace", nameSpace).put("name", name)

    abstract fun toJSONObject(): JSONObject

}
