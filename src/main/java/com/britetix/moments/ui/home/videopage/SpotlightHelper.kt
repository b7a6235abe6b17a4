/*
 * Runs a step-by-step spotlight tour over a list of views. showSpotlight rebuilds the shared
 * target list, turning each SpotlightView into a circle target with an inflated overlay, then
 * stores and starts the Spotlight. The overlay buttons call next or finish on that stored
 * instance, so they need showSpotlight to have assigned it first.
 */
package com.britetix.moments.ui.home.videopage

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.britetix.moments.R
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle

object SpotlightHelper {

    private val listOfSpotlightTarget: MutableList<Target> = mutableListOf()
    lateinit var spotlight: Spotlight

    /**
     * Inflates the overlay against a detached FrameLayout, which supplies layout parameters
     * without attaching the view. The circle radius is the view's current width divided by 1.5: a
     * 90 px view gives 60 px, and an unmeasured view gives 0.
     */
    private fun createTarget(li: LayoutInflater, context: Context, view: View, stringId: Int, showNextButton: Boolean): Target {
        val container = FrameLayout(context)
        val spotLightView = li.inflate(R.layout.view_spotlight, container, false)

        spotLightView.findViewById<TextView>(R.id.spotlightDescriptionText)!!.setText(stringId)

        if (showNextButton)
            spotLightView.findViewById<Button>(R.id.nextSpotLight)!!.apply {
                visibility = View.VISIBLE
                setOnClickListener { spotlight.next() }
            }

        spotLightView.findViewById<ImageView>(R.id.closeIcon)!!.setOnClickListener {
            spotlight.finish()
        }

        val target = Target.Builder()
            .setAnchor(view)
            .setShape(
                Circle(
                    (view.width / 1.5).toFloat()
                )
            )
            .setOverlay(spotLightView)
            .build()

        return target
    }

    fun showSpotlight(context: Context, listOfSpotlightViews: List<SpotlightView>, activity: Activity) {
        val li = LayoutInflater.from(context)
        listOfSpotlightTarget.clear()

        // Every view but the last gets a Next button; the last has only the close icon. An empty
        // list still builds and starts a Spotlight, with no targets.
        listOfSpotlightViews.forEachIndexed { index, spotlightView ->

            if (index != listOfSpotlightViews.size - 1) {
                listOfSpotlightTarget.add(createTarget(li, context, spotlightView.view, spotlightView.description, true))
            } else {
                listOfSpotlightTarget.add(createTarget(li, context, spotlightView.view, spotlightView.description, false))
            }
        }
        spotlight = Spotlight.Builder(activity)
            .setTargets(listOfSpotlightTarget)
            .setInterpolator(DecelerateInterpolator(2f))
            .build()

        spotlight.start()
    }
}
