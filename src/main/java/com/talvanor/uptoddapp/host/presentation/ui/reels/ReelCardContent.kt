/*
 * Connects one reel's video player to likes, sharing, navigation and post actions. On each
 * composition, invoke reads the pager's current page and the user id from commentViewModel. It
 * passes them, with the reel and its index, to ShowVideoPlayerReels. A like toggle writes
 * hasReacted and likeCount onto the shared Reel before calling viewModel. Share stores the id in
 * commentPopup, and profile or picture taps navigate.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.reels.Reel
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.PostOption
import com.talvanor.uptoddapp.host.utils.toastMsg

class ReelCardContent(
    private val pagerState: PagerState,
    private val commentViewModel: CommunityViewModel,
    private val currentReel: Reel,
    private val index: Int,
    private val viewModel: CommentViewModel,
    private val commentPopup: MutableState<String>,
    private val navController: NavController?,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading currentPage during composition ties this call to the pager state, so a page
        // change recomposes it with the new value.
        val currentPage = pagerState.currentPage
        val userId = commentViewModel.getUserID()

        ShowVideoPlayerReels(
            reel = currentReel,
            index = index,
            currentPage = currentPage,
            userId = userId,
            onLikeToggle = { id, liked, count ->
                currentReel.hasReacted = liked
                currentReel.likeCount = count
                viewModel.doLikeUnlike(id, liked)
            },
            onShare = { id -> commentPopup.value = id },
            onUserClick = { uid ->
                val encoded = AppFeatureNavigation("COMMUNITY_USER", uid)
                if (!encoded.checkUserInput()) {
                    // Navigation runs only when checkUserInput returns false for the destination,
                    // and is skipped when navController is null.
                    navController?.safeNavigation(encoded)
                }
            },
            onPicClick = { postId ->
                val encoded = AppFeatureNavigation("COMMUNITY_POST", postId)
                if (!encoded.checkUserInput()) {
                    navController?.safeNavigation(encoded)
                }
            },
            onMoreOptionClick = { postId, optionText ->
                val option = PostOption.valueOf(optionText)
                when (option) {
                    // valueOf throws IllegalArgumentException unless the text exactly names a
                    // constant. ReelOptionClick uppercases labels, so "Delete" becomes DELETE.
                    // Constants other than DELETE and REPORT do nothing.
                    PostOption.DELETE -> viewModel.deletePost(postId) {
                        context.toastMsg("This Post is Deleted")
                    }
                    PostOption.REPORT -> viewModel.reportPost(postId) {
                        context.toastMsg("This Post is Reported")
                    }
                    else -> {
                    }
                }
            }
        )
    }
}
