/*
 * Renders a post's comment sheet: a centered title, a comment list built by commentItems, and a
 * composer pinned to the bottom with a text field and a send button. The draft text, the anonymous
 * flag, the commenter ID and the focus-driven visibility flag are all MutableState holders owned
 * by the caller, so the list, the composer and sendComment read and write the same values. Focus
 * on the text field sets showShareSecretlyComment, which decides whether the anonymous checkbox
 * row is shown. Tapping send hands those holders to sendComment together with postID and context,
 * and on entry the view model's emptyReply runs once.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyColumn
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * The function is an extension on AnimatedContentScope, so it can only be invoked from inside an
 * animated content block, such as a navigation destination's content lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimatedContentScope.CommentBottomSheetNavContent(
    navBackStackEntry: NavBackStackEntry,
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
    postID: String
) {
    // Keyed on Unit, so emptyReply runs once when this content enters composition and is not
    // repeated on recomposition; it runs again only if the content leaves the composition and
    // comes back.
    LaunchedEffect(key1 = Unit, block = {
        communityViewModel.emptyReply()
    })
    // The outer column stacks the title, the separator and the list area from the top on a white
    // background.
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the same material3 Text as the imported one, written fully qualified; align
        // centers only the title, while the column's other children stay start-aligned.
        androidx.compose.material3.Text(
            "Comments",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = Color.Black, fontSize = 18.sp,
                fontWeight = FontWeight(500), fontFamily = mediumDmSans,
                textAlign = TextAlign.Center
            ),
        )
        horizontalLine(0, 0, 0, 16)
        // The list and the composer share this Box, with the list aligned TopCenter and the
        // composer BottomCenter, so the composer overlays the lower part of the list.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.align(Alignment.TopCenter),
            ) {
                // commentItems receives the paged source, the locally held list and the deleted
                // IDs together, plus the same chatQuery, isMsgSecretly and commentUserID holders
                // the composer uses, so actions taken in the list can affect what the composer
                // sends.
                commentItems(
                    comment = comment,
                    localComment = commentEvent,
                    communityViewModel = communityViewModel,
                    onProfileClick = onProfileClick,
                    commentUserID = commentUserID,
                    isMsgSecretly = isMsgSecretly,
                    chatQuery = chatQuery,
                    deletedComment = deletedComment,
                    navHostController = navHostController
                )
            }

            // The composer is declared after the LazyColumn, so it is drawn above the list. Its
            // padding is 16dp at the start, end and bottom with none at the top, and its rounded
            // top corners sit on whiteLinearColor.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        whiteLinearColor,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // The anonymous toggle exists only while showShareSecretlyComment is true, which
                // the text field's focus listener sets. When the field loses focus, the row is
                // hidden but isMsgSecretly is left as it was, so a checked choice still applies to
                // the next send.
                if (showShareSecretlyComment.value) {
                    // Toggles anonymous commenting without a ripple effect
                    Row(
                        Modifier.align(Alignment.End)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // A tap anywhere on the row, the label included, inverts the flag.
                                // The checkbox also writes the same state through onCheckedChange,
                                // so both paths keep one value.
                                isMsgSecretly.value = !isMsgSecretly.value
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The checkbox is drawn at 75% and shifted 10dp toward the label. Both are
                        // draw-time transforms, so the row still reserves the checkbox's full
                        // unscaled size.
                        Checkbox(
                            checked = isMsgSecretly.value,
                            onCheckedChange = { isMsgSecretly.value = it },
                            Modifier
                                .scale(0.75f)
                                .offset(
                                    x = 10.dp, y = 0.dp
                                ),
                            colors = CheckboxDefaults.colors(
                                checkedColor = blueButtonColor,
                                checkmarkColor = Color.White
                            )
                        )
                        Text(
                            "Comment Secretly (Hide my name)",
                            style = TextStyle(
                                color = lightGreyColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans
                            )
                        )
                    }
                }

                // Because the text field takes weight(1f), it fills whatever width is left after
                // the send button and the 8dp gap.
                Row(
                    modifier = Modifier
                        .background(Color.White),
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The field is multi-line and bound to chatQuery, and each edit is written
                    // back to the caller's state. That keeps the draft across recompositions and
                    // lets sendComment read it at click time.
                    OutlinedTextField(
                        value = chatQuery.value, onValueChange = {
                            chatQuery.value = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .onFocusChanged {
                                // Gaining focus sets the flag to true and losing focus sets it to
                                // false, so the anonymous option follows the keyboard focus of
                                // this one field.
                                showShareSecretlyComment.value = it.isFocused
                            },
                        singleLine = false,
                        textStyle = TextStyle(
                            color = blackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        ),
                        placeholder = {
                            Text("Write a comment")
                        },
                        shape = RoundedCornerShape(33.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text
                        ),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = blackColor,
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                            cursorColor = blueButtonColor,
                            errorCursorColor = textFiledRedColor,
                            focusedBorderColor = blueButtonColor,
                            unfocusedBorderColor = lightGreyColor,
                            disabledBorderColor = lightGreyColor,
                            errorBorderColor = textFiledRedColor
                        )
                    )

                    // sendComment gets the MutableState holders rather than their current values,
                    // so it sees the text and the anonymous flag as they are at the moment of the
                    // click and is able to change them.
                    FloatingActionButton(
                        onClick = {
                            sendComment(
                                context,
                                communityViewModel,
                                postID,
                                chatQuery,
                                commentUserID,
                                isMsgSecretly
                            )
                        },
                        shape = RoundedCornerShape(33.dp),
                        containerColor = blueButtonColor,
                        elevation = FloatingActionButtonDefaults.elevation(
                            0.dp,
                            0.dp
                        )
                    ) {
                        // The button has zero elevation in both the default and pressed states, so
                        // sendIcon is its only visible content over the blue container.
                        sendIcon()
                    }
                }

            }


        }

    }
}
