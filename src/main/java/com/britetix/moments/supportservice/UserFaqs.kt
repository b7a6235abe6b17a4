/*
 * Wraps the FAQ list that FaqRepository returns to callers.
 */
package com.britetix.moments.supportservice

data class UserFaqs(val faqList: List<UserFaq>)
