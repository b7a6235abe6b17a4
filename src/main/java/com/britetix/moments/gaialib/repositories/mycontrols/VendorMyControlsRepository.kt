/*
 * Turns MyControls request and reply traffic for one vendor into suspend functions. Each public
 * suspend call parks its continuation in a waiter collection for its command, checks whether a
 * reply is already stored, and otherwise sends a request through RequestDispatcher. Replies arrive
 * through the inner subscriber, which stores each one in a single-value slot and calls the
 * matching check function; that function resumes the waiters the reply belongs to and then empties
 * the slot. Errors fail the waiters of the failing command, and table-change notifications go to
 * the registered listeners. prepare must run before getInstance returns a repository, and release
 * undoes it.
 */
package com.britetix.moments.gaialib.repositories.mycontrols

import android.content.Context
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.SupportedActions
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3MyControlsPlugin.Commands
import com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols.GetCurrentMyControlTableRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols.GetDefaultMyControlTableRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols.GetSupportedActionsListRequest
import com.britetix.moments.gaialib.vendor.jabracore.requests.mycontrols.SetCurrentMyControlTableRequest
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.MyControlsSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.britetix.moments.gaialib.repositories.utils.resumeAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PublicationManager
import unnamed.RequestDispatcher
import com.qualcomm.qti.gaiaclient.core.data.Subscription

/**
 * Turns MyControls subscriber callbacks into suspend results. Each command keeps its pending
 * continuations and one result slot. The subscriber fills the slot, and the matching check function
 * hands the result to the waiting callers.
 */
class VendorMyControlsRepository private constructor(private val vendor: BritetixV3Vendor) {

    // Keyed by control type id, as for the current-table requests below.
    private val onSetCurrentMyControlTable =
        mutableMapOf<Int, MutableList<Continuation<Result<MyControlTable>>>>()
    /**
     * Reply slot for the current-table command. The subscriber fills it and
     * checkGetCurrentMyControlTable empties it straight away, so it is non-null only between those
     * two steps.
     */
    private var getCurrentMyControlTable: MyControlTable? = null

    /**
     * Waiters for default tables, keyed by control type id; a reply resumes only the list under
     * its own controlType.
     */
    private val onGetDefaultMyControlTable =
        mutableMapOf<Int, MutableList<Continuation<Result<MyControlTable>>>>()
    private var getDefaultMyControlTable: MyControlTable? = null

    /**
     * There is one waiter list per control type, and replies and errors are routed to these lists
     * by ControlType rather than by a map key.
     */
    private val onGetSupportedActionsMediaList = mutableListOf<Continuation<Result<SupportedActions>>>()
    private val onGetSupportedActionsIncomingCallList = mutableListOf<Continuation<Result<SupportedActions>>>()
    private val onGetSupportedActionsOngoingCallList = mutableListOf<Continuation<Result<SupportedActions>>>()
    /**
     * Reply slots, one per control type, filled by onGetSupportedActionsList and emptied by
     * checkGetSupportedActionsList.
     */
    private var getSupportedActionsMediaList: SupportedActions? = null
    private var getSupportedActionsIncomingCallList: SupportedActions? = null
    private var getSupportedActionsOngoingCallList: SupportedActions? = null

    /**
     * Reply slot for the set command, filled by the subscriber and emptied by
     * checkSetCurrentMyControlTable.
     */
    private var setCurrentMyControlTable: MyControlTable? = null
    // Callers wait under the id of the control type they asked for, so a table resumes only the
    // callers of its own type.
    private val onGetCurrentMyControlTable =
        mutableMapOf<Int, MutableList<Continuation<Result<MyControlTable>>>>()
    /**
     * Because this is a set, registering the same lambda instance twice keeps one entry, and
     * removal needs that same instance; mutableSetOf keeps insertion order when listeners are
     * called.
     */
    private val myControlTableChangedListeners = mutableSetOf<(MyControlTable) -> Unit>()

    private val myControlsSubscriber = object : MyControlsSubscriber {
        // Forwards to the interface's default subscription.
        override fun getSubscription(): Subscription = super.getSubscription()

        // A null table leaves the slot null, so the check returns false and the waiters of every
        // type stay suspended.
        override fun onGetCurrentMyControlTable(myControlTable: MyControlTable?) {
            getCurrentMyControlTable = myControlTable
            checkGetCurrentMyControlTable()
        }

        override fun onSetCurrentMyControlTable(myControlTable: MyControlTable?) {
            setCurrentMyControlTable = myControlTable
            checkSetCurrentMyControlTable()
        }

        override fun onGetDefaultMyControlTable(myControlTable: MyControlTable?) {
            getDefaultMyControlTable = myControlTable
            checkGetDefaultMyControlTable()
        }

        override fun onGetSupportedActionsList(supportedActions: SupportedActions?) {
            // A null payload, or one without a control type, is ignored and leaves every
            // supported-actions waiter suspended.
            supportedActions ?: return
            supportedActions.controlType?.let {
                when (it) {
                    ControlType.MEDIA_CONTROL -> getSupportedActionsMediaList =
                        supportedActions
                    ControlType.INCOMING_CALLS -> getSupportedActionsIncomingCallList =
                        supportedActions
                    ControlType.ACTIVE_CALLS ->
                        getSupportedActionsOngoingCallList =
                            supportedActions
                }
                // Only the list of the reply's own type is resumed; the other two keep waiting.
                checkGetSupportedActionsList(it)
            }
        }

        override fun onErrorReceived(command: Commands, reason: Reason?) {
            // A null reason is ignored, so the command's waiters keep waiting for a reply.
            reason ?: return
            when (command) {
                Commands.GET_CURRENT_MY_CONTROL_TABLE -> {
                    // The error carries no control type, so the callers of every type are taken
                    // out and failed, and a later response for this command finds no waiter.
                    try {
                        onGetCurrentMyControlTable.resumeAll(Result.failure(Exception(reason.toString())))
                    } catch (e: IllegalStateException) {
                    }
                }
                // As with the get-current command, the error fails the set callers of every
                // control type.
                Commands.SET_CURRENT_MY_CONTROL_TABLE -> {
                    try {
                        onSetCurrentMyControlTable.resumeAll(Result.failure(Exception(reason.toString())))
                    } catch (e: IllegalStateException) {
                    }
                }
                Commands.GET_DEFAULT_MY_CONTROL_TABLE -> {
                    try {
                        onGetDefaultMyControlTable.resumeAll(Result.failure(Exception(reason.toString())))
                    } catch (e: IllegalStateException) {
                    }
                }
                Commands.GET_SUPPORTED_ACTIONS_LIST -> {
                    try {
                        // The error carries no control type, so every pending supported-actions
                        // waiter is taken out of all three lists and failed.
                        onGetSupportedActionsMediaList.resumeAll(Result.failure(Exception(reason.toString())))
                    } catch (e: IllegalStateException) {
                    }
                    try {
                        onGetSupportedActionsIncomingCallList.resumeAll(Result.failure(Exception(reason.toString())))
                    } catch (e: IllegalStateException) {
                    }
                    try {
                        onGetSupportedActionsOngoingCallList.resumeAll(Result.failure(Exception(reason.toString())))
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }

        // Null notifications are dropped. Each non-null table goes to every listener on the thread
        // that delivers the notification, and no waiter is involved.
        override fun onMyControlTableChangedNotification(myControlTable: MyControlTable?) {
            myControlTable?.let {
                myControlTableChangedListeners.forEach { listener ->
                    listener.invoke(myControlTable)
                }
            }
        }
    }

    /**
     * release calls this on the shared instance; the vendor is the one passed to prepare.
     */
    fun releaseVendor() {
        vendor.stopAll()
        vendor.removeAll()
    }

    fun addMyControlTableChangedListeners(listener: (MyControlTable) -> Unit) {
        myControlTableChangedListeners.add(listener)
    }

    fun removeMyControlTableChangedListeners(listener: (MyControlTable) -> Unit) {
        myControlTableChangedListeners.remove(listener)
    }

    /**
     * The reply is matched by the control type it carries, so requests for different types may
     * overlap.
     */
    suspend fun getCurrentMyControlTable(
        context: Context,
        controlType: ControlType
    ): Result<MyControlTable> = suspendCancellableCoroutine {
        // Example: a ControlType whose id is 2 parks the caller under key 2. A reply whose table
        // has controlType 2 resumes it, while a reply with 3 leaves it waiting.
        onGetCurrentMyControlTable.getOrPut(controlType.id) { mutableListOf() }.add(it)
        // Each subscriber callback empties the slot before returning, so this check usually finds
        // nothing and the request is sent. A true result resumes this caller at once and sends no
        // request.
        if (!checkGetCurrentMyControlTable()) {
            val request = GetCurrentMyControlTableRequest(vendor, controlType)
            RequestDispatcher.getInstance().send(context, request)
        }
    }

    suspend fun setCurrentMyControlTable(
        context: Context,
        myControlTable: MyControlTable
    ): Result<MyControlTable> = suspendCancellableCoroutine {
        // Set callers are keyed by the table's own controlType, and the reply resumes the list
        // under the reply's controlType.
        onSetCurrentMyControlTable.getOrPut(myControlTable.controlType) { mutableListOf() }.add(it)
        if (!checkSetCurrentMyControlTable()) {
            val request = SetCurrentMyControlTableRequest(vendor, myControlTable)
            RequestDispatcher.getInstance().send(context, request)
        }
    }

    suspend fun getDefaultMyControlTable(
        context: Context,
        controlType: ControlType
    ): Result<MyControlTable> = suspendCancellableCoroutine {
        // Keyed by controlType.id, which must match the controlType number the reply table carries
        // for this caller to be resumed.
        onGetDefaultMyControlTable.getOrPut(controlType.id) { mutableListOf() }.add(it)
        if (!checkGetDefaultMyControlTable()) {
            val request = GetDefaultMyControlTableRequest(vendor, controlType)
            RequestDispatcher.getInstance().send(context, request)
        }
    }

    suspend fun getSupportedActionList(
        context: Context,
        controlType: ControlType
    ): Result<SupportedActions> = suspendCancellableCoroutine {
        // Each control type has its own waiter list, so requests for the same or different types
        // do not overwrite each other's continuation.
        when (controlType) {
            ControlType.MEDIA_CONTROL -> {
                onGetSupportedActionsMediaList.add(it)
            }
            ControlType.INCOMING_CALLS -> {
                onGetSupportedActionsIncomingCallList.add(it)
            }
            ControlType.ACTIVE_CALLS -> {
                onGetSupportedActionsOngoingCallList.add(it)
            }
        }
        // The check looks only at this type's slot, so a stored reply for another type never
        // resumes this caller.
        if (!checkGetSupportedActionsList(controlType)) {
            val request = GetSupportedActionsListRequest(vendor, controlType)
            RequestDispatcher.getInstance().send(context, request)
        }
    }

    /**
     * Pending continuations are dropped without being resumed, and all listeners are removed as
     * well as the stored reply slots listed below.
     */
    fun reset() {
        onGetCurrentMyControlTable.clear()
        onSetCurrentMyControlTable.clear()
        onGetDefaultMyControlTable.clear()
        onGetSupportedActionsMediaList.clear()
        onGetSupportedActionsIncomingCallList.clear()
        onGetSupportedActionsOngoingCallList.clear()
        getCurrentMyControlTable = null
        setCurrentMyControlTable = null
        getDefaultMyControlTable = null
        getSupportedActionsIncomingCallList = null
        getSupportedActionsMediaList = null
        myControlTableChangedListeners.clear()
    }

    private fun checkGetCurrentMyControlTable(): Boolean {
        getCurrentMyControlTable?.let {
            // Resuming an already resumed continuation throws IllegalStateException. The exception
            // is swallowed here, and the slot is still cleared below.
            try {
                // The callers of the table's type are taken out and resumed, so a repeated or late
                // response finds none of them again.
                onGetCurrentMyControlTable.remove(it.controlType)?.forEach { waiter ->
                    waiter.resume(Result.success(it))
                }
            } catch (e: IllegalStateException) {
            }
            // Clearing the slot means each stored result is handed out once. Returning
            // true tells the suspend function that no request needs to be sent.
            getCurrentMyControlTable = null
            return true
        }
        // False means nothing was stored, so the calling suspend function must send a request.
        return false
    }

    private fun checkSetCurrentMyControlTable(): Boolean {
        setCurrentMyControlTable?.let {
            try {
                // Only the list under the reply's controlType is removed, so set callers of other
                // types remain.
                onSetCurrentMyControlTable.remove(it.controlType)?.forEach { waiter ->
                    waiter.resume(Result.success(it))
                }
            } catch (e: IllegalStateException) {
            }
            setCurrentMyControlTable = null
            return true
        }
        return false
    }

    private fun checkGetDefaultMyControlTable(): Boolean {
        getDefaultMyControlTable?.let {
            try {
                onGetDefaultMyControlTable.remove(it.controlType)?.forEach { waiter ->
                    waiter.resume(Result.success(it))
                }
            } catch (e: IllegalStateException) {
            }
            getDefaultMyControlTable = null
            return true
        }
        return false
    }

    private fun checkGetSupportedActionsList(
        controlType: ControlType
    ): Boolean {
        // Each branch looks only at its own slot and list. A filled slot is emptied after its
        // waiters are resumed, even when the list was empty, so a reply that arrives with no
        // waiter is discarded.
        when (controlType) {
            ControlType.MEDIA_CONTROL -> {
                getSupportedActionsMediaList?.let {
                    try {
                        onGetSupportedActionsMediaList.resumeAll(Result.success(it))
                    } catch (e: IllegalStateException) {
                    }
                    getSupportedActionsMediaList = null
                    return true
                }
            }
            ControlType.INCOMING_CALLS -> {
                getSupportedActionsIncomingCallList?.let {
                    try {
                        onGetSupportedActionsIncomingCallList.resumeAll(Result.success(it))
                    } catch (e: IllegalStateException) {
                    }
                    getSupportedActionsIncomingCallList = null
                    return true
                }
            }
            ControlType.ACTIVE_CALLS -> {
                getSupportedActionsOngoingCallList?.let {
                    try {
                        onGetSupportedActionsOngoingCallList.resumeAll(Result.success(it))
                    } catch (e: IllegalStateException) {
                    }
                    getSupportedActionsOngoingCallList = null
                    return true
                }
            }
        }
        // Reached when the slot for the requested type is empty.
        return false
    }

    companion object {
        private var instance: VendorMyControlsRepository? = null

        /**
         * Returns null before prepare and after release, so callers must handle a missing
         * repository.
         */
        fun getInstance(): VendorMyControlsRepository? {
            return instance
        }

        /**
         * Creates the shared instance and registers its subscriber, unless one already exists.
         */
        fun prepare(vendor: BritetixV3Vendor, publicationManager: PublicationManager) {
            // A second prepare does nothing: its vendor is ignored and no second subscriber is
            // registered.
            if (getInstance() == null) {
                val repository = VendorMyControlsRepository(vendor)
                // The subscriber is registered before the instance is stored, so by the time
                // getInstance returns the repository its replies are already routed to it.
                publicationManager.register(repository.myControlsSubscriber)
                instance = repository
            }
        }

        /**
         * Releases the vendor, unregisters the subscriber and drops the shared instance.
         */
        fun release(publicationManager: PublicationManager) {
            getInstance()?.let {
                it.releaseVendor()
                publicationManager.unregister(it.myControlsSubscriber)
            }
            // Cleared even when no instance existed, so calling release again does nothing
            // further.
            instance = null
        }
    }
}
