/*
 * Wraps the Login with Amazon authorization library to sign an Alexa device in, fetch and clear
 * access tokens, and tell listeners when the signed-in state flips. createRequestContext must run
 * with an activity before authorize, because authorize builds its request from the stored context
 * and login results reach the caller only through the listener registered there. Token results,
 * errors and sign-out update the cached token and the authorized flag inside posts to the
 * main-thread handler. notifyListeners is called only when that flag actually changes.
 * getAuthenticationNeeded and signOut turn the callback results into a single suspend Boolean.
 */
package com.britetix.moments.alexalib.authorization

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.util.Maybe

import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.authorization.Region
import com.amazon.identity.auth.device.api.authorization.ScopeFactory
import com.amazon.identity.auth.device.api.workflow.RequestContext

class AvsAuthorizationManager(private val appContext: Context) {

    /**
     * Null until createRequestContext runs, and replaced on each later call.
     */
    private var requestContext: RequestContext? = null
    /**
     * Token results, errors and sign-out are posted here, so their state changes and callbacks run
     * on the main thread.
     */
    private val uiThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Last known sign-in state; listeners hear about it only when it changes from true to false or
     * back.
     */
    private var authorized = false

    /**
     * Last access token received, emptied on error, sign-out or an endpoint change.
     */
    private var token = Maybe<String>()

    interface AuthorizationCallback {
        fun onAuthorizationState(authorized: Boolean)
        fun onError(error: String)
    }

    /**
     * A set, so adding the same listener twice still gives it one notification.
     */
    private val authorizationListeners = HashSet<AuthorizationListener>()

    fun addAuthorizationListener(authorizationListener: AuthorizationListener) {
        authorizationListeners.add(authorizationListener)
    }

    fun removeAuthorizationListener(authorizationListener: AuthorizationListener) {
        authorizationListeners.remove(authorizationListener)
    }

    interface AuthorizationListener {
        fun onAuthorized()
        fun onLoggedOut()
    }

    /**
     * Sends every registered listener onAuthorized or onLoggedOut, chosen by the current value of
     * authorized.
     */
    private fun notifyListeners() {
        for (authorizationListener in authorizationListeners.iterator()) {
            if (authorized) {
                authorizationListener.onAuthorized()
            } else {
                authorizationListener.onLoggedOut()
            }
        }
    }

    interface TokenCallback {
        fun onSuccess(token: String)
        fun onError(error: String)
    }

    /**
     * Sends the device serial number and product id as attributes of both requested scopes. The
     * outcome is not returned here; it arrives at the listener registered in createRequestContext.
     */
    fun authorize(alexaDevice: Alexa.AlexaDevice) {
        val request = JSONObject()
        val product = JSONObject()
        try {
            product.put("deviceSerialNumber", alexaDevice.esn)
            request.put("productInstanceAttributes", product)
            request.put("productID", alexaDevice.id)
            AuthorizationManager.authorize(
                AuthorizeRequest.Builder(requestContext)
                    .addScope(ScopeFactory.scopeNamed("alexa:all", request))
                    .addScope(ScopeFactory.scopeNamed("alexa:voice_service:pre_auth", request))
                    .forGrantType(AuthorizeRequest.GrantType.ACCESS_TOKEN)
                    .shouldReturnUserData(false)
                    .build()
            )
        } catch (e: JSONException) {
        }
    }

    /**
     * A successful login maps to LOGGED_IN, while both a library error and a user cancellation map
     * to CANCELED.
     */
    fun createRequestContext(activity: Activity, onLoginResult: (AlexaLoginResult) -> Unit) {
        val requestContext = RequestContext.create(activity)
        requestContext.registerListener(object : AuthorizeListener() {
            override fun onSuccess(authorizeResult: AuthorizeResult) {
                onLoginResult(AlexaLoginResult.LOGGED_IN)
            }

            override fun onError(authError: AuthError) {
                onLoginResult(AlexaLoginResult.CANCELED)
            }

            override fun onCancel(authCancellation: AuthCancellation) {
                onLoginResult(AlexaLoginResult.CANCELED)
            }
        })

        this.requestContext = requestContext
    }

    /**
     * Forwards the activity's resume to the library so a pending login result can be delivered; it
     * does nothing before createRequestContext.
     */
    fun resume() {
        requestContext?.onResume()
    }

    /**
     * Only an exact match selects NA or EU, so a URL with a trailing slash falls through to AUTO.
     * The cached token is dropped so it is not reused against the new endpoint.
     */
    fun endpointChanged(newBaseUrl: String) {
        when (newBaseUrl) {
            "https://avs-alexa-na.amazon.com" -> AuthorizationManager.setRegion(appContext, Region.NA)
            "https://avs-alexa-eu.amazon.com" -> AuthorizationManager.setRegion(appContext, Region.EU)
            else -> AuthorizationManager.setRegion(appContext, Region.AUTO)
        }
        // clear cache token
        token = Maybe()
    }

    /**
     * Requests a token for the alexa:all scope. Library errors and exceptions thrown by the call
     * itself both go through postError, so every failure clears the token and can flip the state
     * to logged out.
     */
    fun getAccessToken(tokenCallback: TokenCallback) {
        try {
            AuthorizationManager.getToken(
                appContext,
                arrayOf(ScopeFactory.scopeNamed("alexa:all")),
                object : Listener<AuthorizeResult, AuthError> {
                    override fun onSuccess(authorizeResult: AuthorizeResult) {
                        uiThreadHandler.post {
                            // The else branch covers a result that held no token: it is reported
                            // as an error and treated like a logout.
                            token = Maybe(authorizeResult.accessToken)
                            if (token.hasValue()) {
                                tokenCallback.onSuccess(token.value())
                                if (!authorized) {
                                    authorized = true
                                    notifyListeners()
                                }
                            } else {
                                tokenCallback.onError("Token was null " + AuthError.ERROR_TYPE.ERROR_UNKNOWN)
                                if (authorized) {
                                    authorized = false
                                    notifyListeners()
                                }
                            }
                        }
                    }

                    override fun onError(ae: AuthError) {
                        postError(tokenCallback, "getAccessToken exception: ${ae.localizedMessage}")
                    }
                }
            )
        } catch (ex: Exception) {
            postError(tokenCallback, "getAccessToken exception: ${ex.message}")
        }
    }

    /**
     * @return true if authentication needed, return false otherwise
     */
    suspend fun getAuthenticationNeeded(): Boolean = suspendCoroutine { cont ->
        getAccessToken(object : TokenCallback {
            // Any token means no login is needed; any error, whatever its cause, reports that
            // authentication is needed.
            override fun onSuccess(token: String) {
                cont.resume(false)
            }

            override fun onError(error: String) {
                cont.resume(true)
            }
        })
    }

    /**
     * @return true if sign out succeeded, return false otherwise
     */
    suspend fun signOut(): Boolean = suspendCoroutine { cont ->
        AuthorizationManager.signOut(appContext, object : Listener<Void, AuthError> {
            // The coroutine resumes right away, before the posted reset runs, so listeners may get
            // onLoggedOut after signOut has already returned true.
            override fun onSuccess(aVoid: Void?) {
                uiThreadHandler.post {
                    token = Maybe()
                    if (authorized) {
                        authorized = false
                        notifyListeners()
                    }
                }
                cont.resume(true)
            }

            // A failed sign-out leaves the cached token and the authorized flag as they were.
            override fun onError(ae: AuthError) {
                cont.resume(false)
            }
        })
    }

    /**
     * Shared failure path. On the main thread it clears the token, reports the message, then flips
     * to logged out only if the manager was authorized.
     */
    private fun postError(tokenCallback: TokenCallback, errorMessage: String) {
        uiThreadHandler.post {
            token = Maybe()
            tokenCallback.onError(errorMessage)
            if (authorized) {
                authorized = false
                notifyListeners()
            }
        }
    }
}
