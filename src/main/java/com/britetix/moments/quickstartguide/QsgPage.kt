/*
 * One guide page, looked up by id; its title and text keys may be null.
 */
package com.britetix.moments.quickstartguide

data class QsgPage(val id: String, val titleKey: String?, val textKey: String?, val sections: List<QsgSection>)
