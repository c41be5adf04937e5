/*
 * Passes a story id to the repository's markStories call, on whatever dispatcher the caller uses.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

class MarkStoriesCoroutine(
    var viewModel: CommunityProfileViewModel,
    var storied: String
) {
    internal suspend fun run() {
        viewModel.communityRepository.markStories(
            storied
        )
    }
}
