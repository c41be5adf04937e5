/*
 * Function object that takes a Testimonials item and passes it unchanged to onVideoClicked, adding
 * nothing of its own.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.bookacall.Testimonials

private class TestimonialVideoClick2(
    private val onVideoClicked: (Testimonials) -> Unit
) : (Testimonials) -> Unit {
    override fun invoke(item: Testimonials) {
        onVideoClicked.invoke(item)
    }
}
