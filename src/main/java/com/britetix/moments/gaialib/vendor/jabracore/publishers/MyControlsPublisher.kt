/*
 * Publishes My Controls results to subscribers: the current and default control tables, the
 * supported actions list, table changes sent as notifications, the result of setting a table, and
 * errors. Each method runs forEachSubscriber and casts each subscriber to MyControlsSubscriber. It
 * then hands the value to one callback through a private companion helper with no state. Nulls go
 * through unchanged on every path.
 */
package com.britetix.moments.gaialib.vendor.jabracore.publishers

import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.SupportedActions
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3MyControlsPlugin
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.BritetixSubscription
import com.britetix.moments.gaialib.vendor.jabracore.subscribers.MyControlsSubscriber
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.Subscription
import unnamed.SubscriptionPublisher

class MyControlsPublisher : SubscriptionPublisher() {
    override val subscription: Subscription = BritetixSubscription.MY_CONTROLS

    /**
     * The command is a required V3MyControlsPlugin.Commands, unlike the optional command in
     * LeveledANCPublisher, so every error names its command. The Reason may still be null.
     */
    fun publishError(
        command: V3MyControlsPlugin.Commands,
        reason: Reason?
    ) {
        forEachSubscriber {
            dispatchError(command, reason, it as MyControlsSubscriber)
        }
    }

    /**
     * Current and default tables share the MyControlTable type but reach
     * onGetCurrentMyControlTable and onGetDefaultMyControlTable separately, so subscribers can
     * tell them apart.
     */
    fun publishGetCurrentMyControlTable(myControlTable: MyControlTable?) {
        forEachSubscriber {
            dispatchGetCurrentMyControlTable(myControlTable, it as MyControlsSubscriber)
        }
    }

    fun publishGetDefaultMyControlTable(myControlTable: MyControlTable?) {
        forEachSubscriber {
            dispatchGetDefaultMyControlTable(myControlTable, it as MyControlsSubscriber)
        }
    }

    /**
     * A SupportedActions? value reaches onGetSupportedActionsList unchanged, null included.
     */
    fun publishGetSupportedActionsList(supportedActions: SupportedActions?) {
        forEachSubscriber {
            dispatchGetSupportedActionsList(supportedActions, it as MyControlsSubscriber)
        }
    }

    /**
     * A changed table goes to onMyControlTableChangedNotification, separate from
     * onSetCurrentMyControlTable. A subscriber can therefore tell a notified change from a table
     * sent through publishSetCurrentMyControlTable.
     */
    fun publishMyControlTableChangedNotification(myControlTable: MyControlTable?) {
        forEachSubscriber {
            dispatchMyControlTableChangedNotification(
                myControlTable,
                it as MyControlsSubscriber
            )
        }
    }

    fun publishSetCurrentMyControlTable(myControlTable: MyControlTable?) {
        forEachSubscriber {
            dispatchSetCurrentMyControlTable(myControlTable, it as MyControlsSubscriber)
        }
    }

    companion object {
        private fun dispatchMyControlTableChangedNotification(
            table: MyControlTable?,
            subscriber: MyControlsSubscriber
        ) {
            subscriber.onMyControlTableChangedNotification(table)
        }

        private fun dispatchSetCurrentMyControlTable(
            table: MyControlTable?,
            subscriber: MyControlsSubscriber
        ) {
            subscriber.onSetCurrentMyControlTable(table)
        }

        private fun dispatchGetDefaultMyControlTable(
            table: MyControlTable?,
            subscriber: MyControlsSubscriber
        ) {
            subscriber.onGetDefaultMyControlTable(table)
        }

        private fun dispatchGetCurrentMyControlTable(
            table: MyControlTable?,
            subscriber: MyControlsSubscriber
        ) {
            subscriber.onGetCurrentMyControlTable(table)
        }

        private fun dispatchGetSupportedActionsList(
            actions: SupportedActions?,
            subscriber: MyControlsSubscriber
        ) {
            subscriber.onGetSupportedActionsList(actions)
        }

        private fun dispatchError(
            command: V3MyControlsPlugin.Commands,
            error: Reason?,
            subscriber: MyControlsSubscriber
        ) {
            // The command goes first to onErrorReceived, in the same order as in publishError.
            subscriber.onErrorReceived(command, error)
        }
    }
}
