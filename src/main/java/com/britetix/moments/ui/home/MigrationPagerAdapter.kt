/*
 * Supplies the pages of a ViewPager migration carousel, each page being one inflated
 * slide_update_app layout filled from a PageData entry. The page list is built once at
 * construction: a single setup page with an empty headline when isJPlusInstalled returns true,
 * otherwise four headline-and-text pages, the third with a sub-text. The pager calls getCount,
 * then instantiateItem per position, which adds the view to the container and returns it as the
 * page key that isViewFromObject and destroyItem work with.
 */
package com.britetix.moments.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.util.Utils

class MigrationPagerAdapter(private val inflater: LayoutInflater, resourceProvider: ResourceProvider) : PagerAdapter() {

    /**
     * The list is built once when the adapter is created, so a later change in the install check
     * does not change the pages this instance shows.
     */
    private val pageData = buildList {
        if (Utils.run { MomentsApp.context.isJPlusInstalled() }) {
            add(
                PageData(
                    headline = "",
                    text = resourceProvider.getString(R.string.new_app_explanation_setup),
                ),
            )
        } else {
            add(
                PageData(
                    headline = resourceProvider.getString(R.string.new_app_explanation_headline),
                    text = resourceProvider.getString(R.string.new_app_explanation_text),
                ),
            )
            add(
                PageData(
                    headline = resourceProvider.getString(R.string.new_app_premiere_headline),
                    text = resourceProvider.getString(R.string.new_app_premiere_text),
                ),
            )
            add(
                PageData(
                    headline = resourceProvider.getString(R.string.new_app_standup_headline),
                    text = resourceProvider.getString(R.string.new_app_standup_text),
                    subText = resourceProvider.getString(R.string.new_app_standup_subtext),
                ),
            )
            add(
                PageData(
                    headline = resourceProvider.getString(R.string.new_app_downloading_headline),
                    text = resourceProvider.getString(R.string.new_app_downloading_text),
                ),
            )
        }
    }.toTypedArray()

    override fun getCount(): Int {
        return pageData.size
    }

    /**
     * The key returned from instantiateItem is the page view itself, so plain equality matches
     * them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false so that inflate returns the slide itself, which is then added to
        // the container explicitly below.
        val v = inflater.inflate(R.layout.slide_update_app, container, false)
        val headline = v.findViewById<TextView>(R.id.headline)
        val text = v.findViewById<TextView>(R.id.text)
        val subText = v.findViewById<TextView>(R.id.subText)
        val data = pageData[position]
        headline!!.text = data.headline
        text!!.text = data.text
        // A null subText leaves the layout's default text in place, and each call inflates a fresh
        // view, so no old value carries over.
        data.subText?.let { subText!!.text = it }
        container.addView(v)
        return v
    }
}
