/*
 * Sends all Story entries gathered in allUploadMedia as one create-stories request. Call it after
 * the CreateStoryMediaUpload runs have filled the list, because it does not check whether the list
 * is empty.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.story.createstories.CreateStoriesRequestBody
import com.talvanor.uptoddapp.host.domain.model.community.story.createstories.Story
import retrofit2.Response

internal class CreateStoryPost(private val viewModel: CommunityProfileViewModel, private val allUploadMedia: ArrayList<Story>) {
    suspend operator fun invoke(): Response<Unit> {
        return viewModel.communityRepository.createStories(CreateStoriesRequestBody(allUploadMedia))
    }
}
