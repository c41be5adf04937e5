/*
 * Reads the created post's id from a create-post response body and submits it to trackRepository
 * as a community-completed mark, returning that call's result.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkCommunityCompletedRequest
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.domain.model.success.SucessProgramResponse
import retrofit2.Response

internal suspend fun CommunityProfileViewModel.markCommunityCompleted(post: Response<SucessProgramResponse>): MarkFeatureResponse? {
        val successProgramResponse = post.body()
        // A missing body, data or id sends an empty postID instead of skipping the request.
        val complete = MarkCommunityCompletedRequest(
            postID = successProgramResponse?.data?.id ?: ""
        )
       return trackRepository.submitMarkCommunityCompleteRequest(complete)

    }
