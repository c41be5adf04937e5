/*
 * Asks the community repository for upload targets for a regular post by sending the picked files
 * tagged "POST". An empty file list returns null without making a request, so callers must treat
 * null as "nothing to upload".
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.FilesPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FileData
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FilesRequestBody
import retrofit2.Response

internal class CreatePostSignatureData(private val files: MutableList<FileData>,private val viewModel: CommunityProfileViewModel) {

    suspend operator fun invoke(): Response<FilesPostResponse>?{
        if(files.isEmpty()){
            return null
        }
        return viewModel.communityRepository.createCommunityPostCommunity(FilesRequestBody("POST",files))
    }
}
