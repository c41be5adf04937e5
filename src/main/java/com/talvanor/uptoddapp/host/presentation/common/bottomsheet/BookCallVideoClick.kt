/*
 * Turns a click into a video callback by building a Testimonials from the book-a-call video in the
 * shared state and passing it to onVideoClicked.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.bookacall.BookACallResponse
import com.talvanor.uptoddapp.host.domain.model.bookacall.Testimonials

private class BookCallVideoClick(
    private val onVideoClicked: (Testimonials) -> Unit,
    private val bookACall: MutableState<BookACallResponse?>
) : () -> Unit {
    override fun invoke() {
        // The state is read when clicked, so the newest response is used; a missing image becomes
        // empty and a missing title gets the default caption.
        val videoTestimonial = Testimonials(
            "",
            0,
            bookACall.value?.data?.bookCallVideo?.image ?: "",
            bookACall.value?.data?.bookCallVideo?.title ?: "Why to book a Call?",
            "VIDEO",
            bookACall.value?.data?.bookCallVideo?.video.toString()
        )
        onVideoClicked.invoke(videoTestimonial)
    }
}
