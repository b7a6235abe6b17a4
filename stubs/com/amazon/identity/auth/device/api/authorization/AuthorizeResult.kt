// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device.api.authorization

class AuthorizeResult(val accessToken: String?)

class AuthCancellation

class Scope(val name: String, val data: org.json.JSONObject?)

object ScopeFactory {
    @JvmStatic
    fun scopeNamed(name: String, data: org.json.JSONObject? = null) = Scope(name, data)
}

enum class Region { AUTO, NA, EU }
