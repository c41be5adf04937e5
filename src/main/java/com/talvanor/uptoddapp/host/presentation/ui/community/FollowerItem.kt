/*
 * Draws one row of the paged follower list: it looks up the follower at the given index and hands
 * it to ShowFollowerProfile with two click callbacks that navigate through the shared controller.
 * The view model decides, from targetId, whether the list being shown belongs to the signed-in
 * user.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel

class FollowerItem(
    private val items: LazyPagingItems<Follower>,
    private val viewModel: CommunityFollowingAndFollowerViewModel,
    private val targetId: String,
    private val navController: NavController?
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null entry, such as a placeholder page not loaded yet, draws nothing for that row.
        items[index]?.let {follower->
            ShowFollowerProfile(
                follower = follower,
                isCurrentUserProfile = viewModel.isLoginUser(targetId),
                onFollowerClick = FollowerClickHandler(navController),
                onProfileClick = FollowerProfileHandler(navController),
            )
        }
    }
}
