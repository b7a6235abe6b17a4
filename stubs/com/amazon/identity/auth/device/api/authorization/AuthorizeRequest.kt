// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device.api.authorization

import com.amazon.identity.auth.device.api.workflow.RequestContext

class AuthorizeRequest(val context: RequestContext?, val scopes: List<Scope>) {
    enum class GrantType { ACCESS_TOKEN }

    class Builder(private val context: RequestContext?) {
        private val scopes = ArrayList<Scope>()
        fun addScope(scope: Scope) = apply { scopes.add(scope) }
        fun forGrantType(type: GrantType) = this
        fun shouldReturnUserData(value: Boolean) = this
        fun build() = AuthorizeRequest(context, scopes)
    }
}
