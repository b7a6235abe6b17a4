/*
 * Listener contract for my controls, bound to MY_CONTROLS. It receives the default and current
 * control tables, the table after a set, the supported actions and table change notifications,
 * every one of them possibly null.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.SupportedActions
import com.britetix.moments.gaialib.vendor.jabracore.plugins.V3MyControlsPlugin

import com.qualcomm.qti.gaiaclient.core.data.Reason
import unnamed.Subscriber
import com.qualcomm.qti.gaiaclient.core.data.Subscription

interface MyControlsSubscriber: Subscriber {

    override fun getSubscription(): Subscription {
        return BritetixSubscription.MY_CONTROLS
    }

    fun onGetDefaultMyControlTable(mySupportedTable: MyControlTable?)

    fun onGetCurrentMyControlTable(myCurrentTable: MyControlTable?)

    fun onSetCurrentMyControlTable(newTable: MyControlTable?)

    fun onGetSupportedActionsList(actionsList: SupportedActions?)

    fun onMyControlTableChangedNotification(notifiedTable: MyControlTable?)

    /**
     * The failing V3MyControlsPlugin command is non-null here, unlike the nullable command in the
     * other plugin-based error callbacks, while the Reason may still be null.
     */
    fun onErrorReceived(command: V3MyControlsPlugin.Commands, error: Reason?)
}
