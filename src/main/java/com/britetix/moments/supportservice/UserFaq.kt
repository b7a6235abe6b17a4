/*
 * Display form of one FAQ, built from a Faq response.
 */
package com.britetix.moments.supportservice

import unnamed.Faq
import unnamed.HtmlPageBuilder
import unnamed.ProductType

data class UserFaq(
    val question: String,
    val answer: String,
    val importance: Int = Int.MAX_VALUE
) {
    /**
     * A null question becomes empty, answers are rendered as SOUND_PLUS HTML, and a missing sort
     * order becomes Int.MAX_VALUE.
     */
    constructor(faq: Faq) : this(
        question = faq.question ?: "",
        answer = HtmlPageBuilder.toHtml(faq, ProductType.SOUND_PLUS),
        importance = faq.categorySortOrder ?: Int.MAX_VALUE
    )
}
