/*
 * Draws one row of a paged follower list inside a lazy list, chosen by its index. The main click
 * follows the user through the view model. Once the user is followed, it opens their community
 * profile instead. The view click opens that same profile. Both navigations use one feature route,
 * and they are skipped when checkUserInput returns true or there is no NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FollowerItemContent(
    private val followerListResponse: LazyPagingItems<Follower>,
    private val viewModel: CommunityFollowingAndFollowerViewModel,
    private val targetID: String,
    private val navController: NavController?,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // A null item, such as a placeholder for a page that has not loaded yet, draws nothing at
        // this index.
        followerListResponse[index]?.let { follower ->
            ShowFollowerProfile(
                follower = follower,
                isLogin = viewModel.isLoginUser(targetID),
                onClick = {
                    // An already followed user opens the profile instead of being followed again
                    if (it.isFollowing == true) {
                        val appFeatureNavigation = AppFeatureNavigation("COMMUNITY_USER", it.id)
                        if (!checkUserInput(appFeatureNavigation)) {
                            navController?.safeNavigation(appFeatureNavigation)
                        }
                    } else {
                        // The item is marked as followed before the view model call. A second tap
                        // on the same row then opens the profile rather than sending another
                        // follow.
                        it.isFollowing = true
                        // A null id is passed on as an empty string.
                        viewModel.followOrUnFollow(it.id ?: "", true)
                    }
                },
                onViewClick = {
                    val appFeatureNavigation = AppFeatureNavigation("COMMUNITY_USER", it.id)

                    if (!checkUserInput(appFeatureNavigation)) {
                        navController?.safeNavigation(appFeatureNavigation)
                    }
                })
        }

    }
}
