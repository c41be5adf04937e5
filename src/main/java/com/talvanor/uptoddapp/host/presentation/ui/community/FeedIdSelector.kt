package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData

/**
 * Key selector for feed items; an item without an id is keyed by its own instance, so several such
 * items do not share one key.
 */
internal object FeedIdSelector : (FeedData) -> String {
    override fun invoke(feedData: FeedData): String = feedData.id ?: "no-id-${System.identityHashCode(feedData)}"
}
