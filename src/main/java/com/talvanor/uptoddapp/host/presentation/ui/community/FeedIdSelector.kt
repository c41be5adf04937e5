package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData

/**
 * Key selector for feed items; a null id turns into an empty string, so several such items would
 * share one key.
 */
internal object FeedIdSelector : (FeedData) -> String {
    override fun invoke(feedData: FeedData): String = feedData.id.orEmpty()
}
