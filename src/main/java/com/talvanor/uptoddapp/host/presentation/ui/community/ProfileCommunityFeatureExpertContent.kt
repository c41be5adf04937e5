/*
 * Composable body for the featured-experts slot on the community profile. It reads the expert
 * response state through profileCommunityLambda3 and renders one of three branches. Loading shows
 * a placeholder composable. Success shows the expert list, wired to navigation and follow/unfollow
 * callbacks. Error and any other state emit only empty groups.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.ShowFollowerDataCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.ShowFollowersDataInCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class ProfileCommunityFeatureExpertContent(
    private val featureExpertResponse: State<ApiResponseWrapper<*>?>,
    private val navController: NavController,
    private val commentViewModel: CommentViewModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int) {
        // The skip check uses the masked bits of the second argument; when they equal 2 and the
        // composer is skipping, the whole body is skipped.
        if ((index and 0x0000000b) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace start and end calls are both guarded by isTraceInProgress, so they stay
            // paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2065165843,
                    index,
                    -0x00000001,
                    "com.talvanor.uptoddapp.host.presentation.ui.community.ProfileCommunity.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileCommunity.kt:263)"
                )
            }
            // A null value emits no group at all, while every other branch opens its own
            // replaceable group with a distinct key. Switching state therefore replaces the
            // previous branch's content.
            when (val value = profileCommunityLambda3(featureExpertResponse)) {
                null -> Unit

                is ApiResponseWrapper.Loading -> {
                    composer.startReplaceableGroup(2045867468)
                    ShowFollowerDataCommunity(composer, 0)
                    composer.endReplaceableGroup()
                }

                is ApiResponseWrapper.Success<*> -> {
                    composer.startReplaceableGroup(2045867670)
                    // Precondition: the success data must be a FeatureExpertResponse, because the
                    // unchecked cast throws for any other type. The follow and unfollow callbacks
                    // both go to the same CommentViewModel.
                    ShowFollowersDataInCommunity(
                        featureExpertResponse = value.data as FeatureExpertResponse,
                        isUser = false,
                        showFollow = true,
                        onCommunityProfile = ExpertProfileNavigation(navController),
                        onFollowExpert = FollowExpert(commentViewModel),
                        onUnFollowTap = NoOpAction,
                        onSuggestedExpert = SuggestedExpertNavigation(navController),
                        onUnfollowExpert = UnfollowExpert(commentViewModel),
                        composer = composer,
                        stability = FeatureExpertResponse.`$stable` or 0x301b0
                    )
                    composer.endReplaceableGroup()
                }

                is ApiResponseWrapper.Error -> {
                    // The Error state opens and closes an empty group, so nothing is shown.
                    composer.startReplaceableGroup(2045867388)
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(2045870139)
                    composer.endReplaceableGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
