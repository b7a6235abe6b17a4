// Stand-in for the Login with Amazon SDK (not served): plain, never signed in; called members only.
package com.amazon.identity.auth.device.api.workflow

import android.app.Activity
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener

class RequestContext private constructor() {
    var listener: AuthorizeListener? = null
        private set

    fun registerListener(listener: AuthorizeListener) {
        this.listener = listener
    }

    fun onResume() = Unit

    companion object {
        @JvmStatic
        fun create(activity: Activity) = RequestContext()
    }
}
