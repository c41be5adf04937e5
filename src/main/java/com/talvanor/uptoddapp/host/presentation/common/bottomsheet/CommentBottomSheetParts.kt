/*
 * Supplies the parts of the post-comments bottom sheet, which hosts two navigation destinations:
 * the comment list with its composer, and one comment's replies with a reply composer. The caller
 * owns all state as State or MutableState holders, such as the composer text, commentUserID, the
 * secret flag, deleted ids and locally added comments. It hands the same holders to rows,
 * composers and send actions, so all of them read and write one copy. Content builders return
 * functions that are applied at once to the given scope, and the singleton objects hold reusable
 * bits of sheet content.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/** The comments of the sheet's first screen: the ones posted here, then the post's pages. */
internal fun LazyListScope.commentItems(
    comment: LazyPagingItems<FirstComment>,
    localComment: State<List<FirstComment>>,
    communityViewModel: CommentViewModel,
    onProfileClick: (String) -> Unit,
    commentUserID: MutableState<String>,
    isMsgSecretly: MutableState<Boolean>,
    chatQuery: MutableState<String>,
    deletedComment: State<List<String>>,
    navHostController: NavHostController,
) = CommentListContent(
    comment, localComment, communityViewModel, onProfileClick, commentUserID, isMsgSecretly, chatQuery,
    deletedComment, navHostController
)(this)

/** The composer's send button: adds the comment, or saves the one chosen for editing. */
internal fun sendComment(
    context: Context,
    communityViewModel: CommentViewModel,
    postID: String,
    chatQuery: MutableState<String>,
    commentUserID: MutableState<String>,
    isMsgSecretly: MutableState<Boolean>,
) = SendCommentAction(context, communityViewModel, postID, chatQuery, commentUserID, isMsgSecretly)()

/**
 * Marked composable so that the shared lambda_7 is called within composition; its result is
 * returned as is.
 */
@Composable
internal fun sendIcon() = ComposableSingletonsCommentBottomSheetScreenKt.lambda_7()

/** The sheet's first screen, with the post's comments and the comment composer. */
internal fun CommentMainScreenContent(
    communityViewModel: CommentViewModel,
    comment: LazyPagingItems<FirstComment>,
    commentEvent: State<List<FirstComment>>,
    onProfileClick: (String) -> Unit,
    commentUserID: MutableState<String>,
    isMsgSecretly: MutableState<Boolean>,
    chatQuery: MutableState<String>,
    deletedComment: State<List<String>>,
    navHostController: NavHostController,
    showShareSecretlyComment: MutableState<Boolean>,
    context: Context,
    postID: String,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    CommentBottomSheetNavContent(
        entry, communityViewModel, comment, commentEvent, onProfileClick, commentUserID, isMsgSecretly,
        chatQuery, deletedComment, navHostController, showShareSecretlyComment, context, postID
    )
}

/**
 * The sheet's second screen: one comment with its replies and the reply composer; back returns to
 * the comments.
 */
internal fun CommentRepliesScreenContent(
    navHostController: NavHostController,
    commentReply: LazyPagingItems<FirstComment>,
    replyComment: State<FirstComment?>,
    onProfileClick: (String) -> Unit,
    communityViewModel: CommentViewModel,
    commentReplyEvent: State<List<FirstComment>>,
    commentUserID: MutableState<String>,
    isReplySecretly: MutableState<Boolean>,
    replyQuery: MutableState<String>,
    deletedComment: State<List<String>>,
    showShareSecretlyReplies: MutableState<Boolean>,
    context: Context,
    postID: String,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Column(modifier = Modifier.background(Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Going back pops this destination off the sheet's own back stack; the boolean that
            // popBackStack returns is ignored.
            BackArrow(null) { navHostController.popBackStack() }
            Text(
                "Replies",
                style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
            )
        }
        // The list and the composer share this Box, so the composer, aligned to the bottom, is
        // drawn over the end of the list rather than below it, and rows scrolled under it are
        // hidden by its white background.
        Box(contentAlignment = Alignment.TopStart) {
            // The list is aligned to the top, so it starts right under the header whatever its
            // length.
            LazyColumn(modifier = Modifier.align(Alignment.TopCenter)) {
                // The builder returned by CommentRepliesListContent is invoked with this
                // LazyListScope, which adds its items directly to this list.
                CommentRepliesListContent(
                    commentReply, replyComment, onProfileClick, communityViewModel, navHostController,
                    commentReplyEvent, commentUserID, isReplySecretly, replyQuery, deletedComment
                )(this)
            }
            // Rounded top corners and a white fill make the composer a panel over the list.
            // Padding is only at the sides and bottom, so the panel sits flush against what is
            // above it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
            ) {
                // The secret-reply row is composed only while showShareSecretlyReplies is true.
                // The same holder goes to the field's focus listener, the only place on this
                // screen that receives it.
                if (showShareSecretlyReplies.value) {
                    Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                        // isReplySecretly is also handed to ReplySubmitAction, which gets the same
                        // holder that this check box writes.
                        Checkbox(checked = isReplySecretly.value, onCheckedChange = ReplySecretlyChangeListener(isReplySecretly))
                        Text(
                            "Reply Secretly (Hide my name)",
                            style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans)
                        )
                    }
                }
                // weight(1f) gives the field all the width left over after the button and the 8 dp
                // gap.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The field shows replyQuery and writes through ReplyQueryChangeListener;
                    // ReplySubmitAction gets the same holder, so it sees the text as typed.
                    OutlinedTextField(
                        value = replyQuery.value,
                        onValueChange = ReplyQueryChangeListener(replyQuery),
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged(ReplyFocusChangeListener(showShareSecretlyReplies)),
                        placeholder = ComposableSingletonsCommentBottomSheetScreenKt.lambda_12,
                        shape = RoundedCornerShape(33.dp)
                    )
                    // The submit handler is built with the holders themselves, not their values,
                    // so at tap time it reads the current text, commentUserID, replyComment and
                    // secret flag.
                    FloatingActionButton(
                        onClick = ReplySubmitAction(context, communityViewModel, postID, replyQuery, commentUserID, replyComment, isReplySecretly),
                        shape = RoundedCornerShape(33.dp),
                        containerColor = blueButtonColor,
                        content = ComposableSingletonsCommentBottomSheetScreenKt.lambda_13
                    )
                }
            }
        }
    }
}

// The Kotlin forms of the sheet's remaining shared lambdas (their compiled forms are
// CommentBottomSheetScreenLambda1..13).

internal object ComposableSingletonsCommentBottomSheetScreenKt1 {
    /**
     * Material's default drag handle for the sheet's top edge.
     */
    @Composable
    operator fun invoke() {
        BottomSheetDefaults.DragHandle()
    }
}

/**
 * Takes the LazyItemScope so it can serve as a list item's content; it shows the no-replies
 * message.
 */
internal object ComposableSingletonsCommentBottomSheetScreenKt2 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyBoxScreen("No Replies Yet")
    }
}

/**
 * A blank 150 dp item; placed at the end of a list, it leaves room for rows that the overlaid
 * composer would otherwise cover.
 */
internal object ComposableSingletonsCommentBottomSheetScreenKt3 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(150.dp))
    }
}

/**
 * Placeholder of the reply composer.
 */
internal object ComposableSingletonsCommentBottomSheetScreenKt4 {
    @Composable
    operator fun invoke() = ComposerPlaceholder("Enter the Reply")
}

/**
 * The send drawable is tinted white to stand out on the blue button; its content description is
 * what screen readers speak.
 */
internal object ComposableSingletonsCommentBottomSheetScreenKt5 {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(R.drawable.zdp_ic_action_send), contentDescription = "Share Information", tint = Color.White)
    }
}

/**
 * Placeholder of the comment composer.
 */
internal object ComposableSingletonsCommentBottomSheetScreenKt10 {
    @Composable
    operator fun invoke() = ComposerPlaceholder("Enter the text")
}

/** The comment composer's send icon is the reply composer's. */
internal val ComposableSingletonsCommentBottomSheetScreenKt11 = ComposableSingletonsCommentBottomSheetScreenKt5

/** A composer's placeholder text. */
@Composable
private fun ComposerPlaceholder(text: String) {
    // TextAlign.Right is absolute, so the hint stays right-aligned even in right-to-left layouts.
    // The colour is a fixed ARGB value, not a theme colour.
    Text(
        text = text,
        style = TextStyle(color = Color(4285624689), fontSize = 14.sp, fontWeight = FontWeight(500), textAlign = TextAlign.Right, fontFamily = mediumDmSans)
    )
}

/**
 * The index parameter fits an indexed items signature but is unused, so every loading row is the
 * same shimmer.
 */
internal object ComposableSingletonsCommentBottomSheetScreenKt12 {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        GetCommunityCommentShimmer()
    }
}

/** The replies' loading rows are the comments'. */
internal val ComposableSingletonsCommentBottomSheetScreenKt13 = ComposableSingletonsCommentBottomSheetScreenKt12
