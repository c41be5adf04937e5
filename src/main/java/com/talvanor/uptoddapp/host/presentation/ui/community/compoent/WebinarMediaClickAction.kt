/*
 * When invoked, passes the item at a fixed page index to onClick, unless the list is empty.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import com.talvanor.uptoddapp.host.domain.model.community.post.PostFeatureDetails

class WebinarMediaClickAction(
    private val completedMedia: List<PostFeatureDetails>,
    private val onClick: (PostFeatureDetails) -> Unit,
    val page: Int
) : () -> Unit {
    override fun invoke() {
        // Only emptiness is checked, so page must be below completedMedia.size.
        if (completedMedia.isEmpty() != true) {
            onClick(completedMedia[page])
        }
    }
}
