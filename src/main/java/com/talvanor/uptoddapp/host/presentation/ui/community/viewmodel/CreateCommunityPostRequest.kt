/*
 * Builds a CreateCommunityPost from the post text, optional query, uploaded media keys and secrecy
 * flag, then submits it through communityRepository.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.CreateCommunityPost
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.MediaFiles
import com.talvanor.uptoddapp.host.domain.model.success.SucessProgramResponse
import retrofit2.Response

internal suspend fun CommunityProfileViewModel.createCommunityPostRequest(
    thisTextPost: String,
    query: String?,
    allUploadMedia: MutableList<MediaFiles>,
    isSecret: Boolean
): Response<SucessProgramResponse>? {
    // The second and fifth constructor arguments are always null here, and the subscription type
    // is read from authRepository at call time.
    val createPost = CreateCommunityPost(thisTextPost, null, query, allUploadMedia, null, authRepository.subscriptionType, isSecret)
    return communityRepository.createCommunityPostPost(createPost)
}
