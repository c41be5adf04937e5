/*
 * Shows a modal bottom sheet of comments and replies for one post, but only while show is true.
 * The composable collects the paged comment and reply lists and several event and selection states
 * from CommentViewModel, and keeps the text inputs and secret flags as local state. It passes all
 * of them to CommentNavGraph inside a NavHost that starts at the main comment route. Selecting a
 * comment through commentResponse triggers loading that comment's replies.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * Route names for the sheet's NavHost; MainCommentScreen is the start destination.
 */
internal const val MainCommentScreen = "Main_COMMENT_SCREEN"
internal const val ViewCommentScreen = "VIEW_COMMENT_SCREEN"

@Composable
fun CommentBottomSheetScreen(
    show: Boolean,
    postID: String,
    onProfileClick: (String) -> Unit,
    communityViewModel: CommentViewModel,
    onDismiss: () -> Unit
) {
    if (show) {
        // Plain remember state is dropped when show turns false, because this whole branch leaves
        // composition, so reopening the sheet starts with empty queries and cleared flags.
        val chatQuery = remember { mutableStateOf("") }
        val replyQuery = remember { mutableStateOf("") }
        val comment = communityViewModel.commentListResponse.collectAsLazyPagingItems()
        val replyComment = communityViewModel.commentResponse.collectAsState()
        val isMsgSecretly = remember { mutableStateOf(false) }
        val isReplySecretly = remember { mutableStateOf(false) }
        val commentReply =
            communityViewModel.commentReplyResponse.collectAsLazyPagingItems()
        val deletedComment = communityViewModel.commentDeletedId.collectAsState()
        val commentEvent = communityViewModel.commentEvent.collectAsStateWithLifecycle()
        val commentReplyEvent = communityViewModel.commentReplyEvent.collectAsState()
        // Unlike the neighbouring flags, this value also survives configuration changes while the
        // sheet stays shown.
        val commentUserID = rememberSaveable { mutableStateOf("") }
        val showShareSecretlyComment = remember { mutableStateOf(false) }
        val showShareSecretlyReplies = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // The sheet opens straight to full height, with no half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val navHostController = rememberNavController()

        // Keyed on Unit, so it runs once each time the sheet enters composition: it requests the
        // comment IDs for postID and then calls emptyCommentsList.
        LaunchedEffect(Unit) {
            communityViewModel.getCommentIDs(postID)
            communityViewModel.emptyCommentsList()
        }
        // Reruns whenever the selected comment changes; a null selection loads nothing, and a
        // comment with a null id sends an empty string as the comment id.
        LaunchedEffect(replyComment.value) {
            replyComment.value?.let {
                communityViewModel.getRepliesCommentApis(postID, it.id ?: "")
            }
        }

        // Dismissing only calls onDismiss; the sheet leaves the screen only once the caller sets
        // show to false.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            NavHost(
                navController = navHostController,
                startDestination = MainCommentScreen,
                modifier = Modifier
            ) {
                // The result of CommentNavGraph is invoked with the NavGraphBuilder receiver to
                // register the routes. Arguments are positional, so their order must match its
                // parameter list.
                CommentNavGraph(
                    navHostController,
                    communityViewModel,
                    comment,
                    commentEvent,
                    onProfileClick,
                    commentUserID,
                    isMsgSecretly,
                    chatQuery,
                    deletedComment,
                    showShareSecretlyComment,
                    context,
                    postID,
                    commentReply,
                    replyComment,
                    commentReplyEvent,
                    isReplySecretly,
                    replyQuery,
                    showShareSecretlyReplies
                )(this)
            }
        }
    }
}
