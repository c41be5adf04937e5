/*
 * Deletes one story by its id through the community repository and returns nothing to the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

internal class DeleteStory(private val viewModel: CommunityProfileViewModel,private val storyId: String) {
    suspend operator fun invoke(){
        viewModel.communityRepository.deletedStory(storyId)
    }
}
