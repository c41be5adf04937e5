/*
 * Asks the community repository for upload targets for story media by sending the picked files
 * tagged "STORY". It calls the same repository method as CreatePostSignatureData and differs only
 * in that tag. An empty list returns null without a request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.FilesPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FileData
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FilesRequestBody
import retrofit2.Response

internal class CreateStorySignatureData(private val files: MutableList<FileData>,private val viewModel: CommunityProfileViewModel) {

    suspend operator fun invoke(): Response<FilesPostResponse>?{
        if(files.isEmpty()){
            return null
        }
        return viewModel.communityRepository.createCommunityPostCommunity(FilesRequestBody("STORY",files))
    }
}
