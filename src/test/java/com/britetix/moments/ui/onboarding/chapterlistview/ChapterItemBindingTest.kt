package com.britetix.moments.ui.onboarding.chapterlistview

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.databinding.ItemChapterBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChapterItemBindingTest {

    @Test
    fun chapterRowShowsItsViewModelAndClicksReachIt() {
        val root = LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.item_chapter, null)
        val binding = ItemChapterBindingImpl(DataBindingUtil.getDefaultComponent(), root)
        var opened = 0
        binding.setViewModel(ChapterItemViewModel(title = "Rename your headset", subTitle = "Give it a name", onItemClicked = { opened++ }))
        binding.executePendingBindings()

        assertEquals("Rename your headset", binding.title.text.toString())
        assertEquals("Give it a name", binding.subTitle.text.toString())

        (root as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(1, opened)
    }
}
