/*
 * Adapts ShareFeatureViewModel.shareCommunityAttachment into a (FeedData) -> Unit callback, with
 * the Context bound at construction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel

internal class ViewPostShareHandler(
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val context: Context
) : (FeedData) -> Unit {
    /**
     * Every call uses the same Context captured when the handler was created.
     */
    override fun invoke(post: FeedData) {
        shareFeatureViewModel.shareCommunityAttachment(post, context)
    }
}
