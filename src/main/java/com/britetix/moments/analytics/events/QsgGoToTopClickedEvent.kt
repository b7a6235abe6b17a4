/*
 * Records a click on the go-to-top control and carries no fields.
 */
package com.britetix.moments.analytics.events

class QsgGoToTopClickedEvent() : AnalyticsEvent() {
    override val type: Type
        get() = Type.QSG_GO_TO_TOP_CLICKED
}
