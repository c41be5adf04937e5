/*
 * Forwards the story id and flag to the repository's storiesLikeAndDislike call on the caller's
 * dispatcher.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

class LikeStoryCoroutine(
    var viewModel: CommunityProfileViewModel,
    var storied: String?,
    var flg: Boolean
) {
    internal suspend fun run() {
        viewModel.communityRepository.storiesLikeAndDislike(
            storied!!,
            flg
        )
    }
}
