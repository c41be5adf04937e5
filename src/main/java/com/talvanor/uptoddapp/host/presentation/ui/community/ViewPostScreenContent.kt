/*
 * Shows a single post with its comments and pins a comment composer to the bottom of the screen.
 * The class keeps no state of its own. Every view model and MutableState comes in through the
 * constructor and is shared with the helper calls, so the list items, text field, checkbox and
 * send button all read and write the same values. Calling the instance as a composable does three
 * things. It runs a one-time reset keyed to entering composition. It fills a LazyColumn through
 * postDetailsItems. It overlays the input bar only once post data exists. Focus on the text field
 * decides whether the secret-comment toggle appears.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

/**
 * All inputs are constructor parameters. State objects such as chatQuery, isMsgSecretly,
 * isFocusComment and commentUserID are passed as MutableState holders rather than values, so
 * writes made here are visible to the caller and to every helper that receives the same holder.
 * navController is nullable and is only forwarded; navHostController is required. postID is used
 * only by the submit handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ViewPostScreenContent(
    private val commentsViewModel: CommentViewModel,
    private val commentUserID: MutableState<String>,
    private val scrollState: LazyListState,
    private val navController: NavController?,
    private val postData: State<FetchSinglePostResponse?>,
    private val error: MutableState<String>,
    private val feedsViewModel: CommunityFeedsViewModel,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val showViewPostPoll: MutableState<Boolean>,
    private val pollData: MutableState<Pair<String, PollDetails?>>,
    private val commentEvent: State<List<FirstComment>>,
    private val isMsgSecretly: MutableState<Boolean>,
    private val chatQuery: MutableState<String>,
    private val navHostController: NavHostController,
    private val isFocusComment: MutableState<Boolean>,
    private val postID: String
) {
    /**
     * The invoke operator lets an instance be called like a composable function, for example
     * content(scope, backStackEntry). Neither scope nor backStackEntry is read in the body.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on Unit, so the reset runs once each time this composable enters composition and
        // is not repeated on recomposition. It is built from commentsViewModel and commentUserID,
        // the same objects later passed to the list and the submit handler.
        LaunchedEffect(Unit, block = {
            ViewPostReplyReset(commentsViewModel, commentUserID).reset()
        })
        // Box stacks its children in order. The list is drawn first and the composer column last,
        // so the composer sits on top of the list at the bottom edge.
        Box(modifier = Modifier.fillMaxSize()) {
            // The scroll position lives in the caller-supplied scrollState, so it persists across
            // recompositions and can be read or driven from outside this class.
            LazyColumn(
                modifier = Modifier,
                state = scrollState,
                content = {
                    postDetailsItems(
                        navController,
                        commentsViewModel,
                        postData,
                        error,
                        feedsViewModel,
                        context,
                        shareFeatureViewModel,
                        showViewPostPoll,
                        pollData,
                        commentEvent,
                        commentUserID,
                        isMsgSecretly,
                        chatQuery,
                        navHostController
                    )
                }
            )
            // While postData is null, only the list is shown and the composer stays hidden.
            // Reading postData.value here subscribes this scope, so the composer appears as soon
            // as the state receives a non-null response.
            if (postData.value != null) {
                // Only the top corners are rounded; the bottom is square against the screen edge.
                // There is no top padding, so the first row starts right at the rounded edge, and
                // spacedBy(4.dp) separates the optional checkbox row from the input row.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = whiteLinearColor,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This block depends on the text field's focus, which onFocusChanged writes
                    // below. Tapping into the field shows the toggle and leaving it hides the
                    // toggle, while isMsgSecretly keeps whatever value it had.
                    if (isFocusComment.value) {
                        // Aligned to End, the row sits at the right of the column. The whole row,
                        // label included, is clickable with no ripple, and its handler is the
                        // lambda that clickedWithoutRipple returns for the isMsgSecretly holder.
                        Row(
                            modifier = Modifier
                                .align(Alignment.End)
                                .clickable(
                                    interactionSource = remember {
                                        // Remembering keeps one interaction source across
                                        // recompositions instead of creating a new one on every
                                        // pass.
                                        MutableInteractionSource()
                                    },
                                    indication = null,
                                    onClick = clickedWithoutRipple(isMsgSecretly)
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The checkbox writes straight into isMsgSecretly, the same holder
                            // given to the row handler and to commentSubmitClick. It is scaled to
                            // 85 percent of its default size.
                            Checkbox(
                                checked = isMsgSecretly.value,
                                onCheckedChange = { isMsgSecretly.value = it },
                                modifier = Modifier.scale(.85f),
                                colors = CheckboxDefaults.colors(
                                    checkedColor = blueButtonColor,
                                    checkmarkColor = Color.White
                                )
                            )
                            // The label is a fixed string with no resource lookup, so it is not
                            // localized.
                            Text(
                                text = "Comment Secretly (Hide my name)",
                                style = TextStyle(
                                    color = lightGreyColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                )
                            )
                        }
                    }
                    // The white background sits behind both the field and the button, covering the
                    // gradient of the surrounding column in this row.
                    Row(
                        modifier = Modifier
                            .background(Color.White),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the field whatever width the button leaves. Each focus
                        // change is copied into isFocusComment, which controls the toggle above.
                        // Because singleLine is false, the field grows in height as the user
                        // enters more lines, and every keystroke is stored in chatQuery.
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .onFocusChanged { isFocusComment.value = it.isFocused },
                            value = chatQuery.value,
                            onValueChange = { chatQuery.value = it },
                            readOnly = false,
                            textStyle = TextStyle(
                                color = blackColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            shape = RoundedCornerShape(33.dp),
                            singleLine = false,
                            placeholder = { Text("Type Something") },
                            isError = false,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = blackColor,
                                focusedContainerColor = Color.White, unfocusedContainerColor = Color.White,
                                cursorColor = blueButtonColor,
                                errorCursorColor = textFiledRedColor,
                                focusedBorderColor = blueButtonColor,
                                unfocusedBorderColor = lightGreyColor,
                                disabledBorderColor = lightGreyColor,
                                errorBorderColor = textFiledRedColor
                            )
                        )
                        // onClick receives the lambda that commentSubmitClick returns. Because it
                        // gets the chatQuery, commentUserID and isMsgSecretly holders rather than
                        // their current values, the handler can read their contents at click time.
                        // Both elevations are 0.dp, so the button stays flat when pressed.
                        FloatingActionButton(
                            onClick = commentSubmitClick(
                                context,
                                commentsViewModel,
                                postID,
                                chatQuery,
                                commentUserID, isMsgSecretly
                            ),
                            shape = RoundedCornerShape(33.dp),
                            containerColor = blueButtonColor,
                            elevation = FloatingActionButtonDefaults.elevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 0.dp
                            ),
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Send,
                                    contentDescription = "Add Comment",
                                    tint = Color.White
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
