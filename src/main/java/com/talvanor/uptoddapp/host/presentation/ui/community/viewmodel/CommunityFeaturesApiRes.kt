/*
 * Passes the feature-experts call straight through to repositoryFeed and returns its nullable
 * Retrofit response unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import retrofit2.Response

internal suspend fun CommunityProfileViewModel.communityFeaturesApiRes(): Response<FeatureExpertResponse>? {
    return repositoryFeed.getCommunityFeatureAPi()
}
