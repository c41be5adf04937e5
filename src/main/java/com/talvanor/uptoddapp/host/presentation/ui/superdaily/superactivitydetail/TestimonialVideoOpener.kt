/*
 * Opens the shared video screen for one testimonial, passing its title and video along with the
 * navController this opener was built with.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.Testimonial
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class TestimonialVideoOpener(
    private val navController: NavController,
) : Function1<Testimonial, Unit> {
    override fun invoke(testimonial: Testimonial) {
        gotToVideoScreen(testimonial.title,testimonial.video,navController)
    }
}
