/*
 * Declares the one call that fills a ChapterListViewActivity's injected members.
 */
package com.britetix.moments.ui.onboarding.chapterlistview;

public interface ChapterListViewActivity_GeneratedInjector {
    void injectChapterListViewActivity(
            ChapterListViewActivity chapterListViewActivity
    );
}
