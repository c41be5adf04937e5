/*
 * Builds the rows of the chat list as a LazyListScope content lambda: a top spacer, one bubble per
 * message in chats, then either the suggestion row or a tall bottom spacer. Messages whose role is
 * ASSISTANT render as incoming bubbles with line breaks turned into HTML break tags, and all
 * others render as outgoing bubbles. chatScreen picks the colors. viewModel supplies each
 * timestamp and the subscription type used when a tapped feature or suggestion builds an
 * AppFeatureNavigation for navController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.askquestion.Suggestion
import com.talvanor.uptoddapp.host.domain.model.chats.chat.Message
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.compoent.suggestItemContent
import com.talvanor.uptoddapp.host.presentation.theme.colorPinkPoint
import com.talvanor.uptoddapp.host.presentation.theme.colorPurplePoint
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class ChatMessagesContent(
    private val chats: State<List<Message>>,
    private val viewModel: ChatScreenViewModel,
    private val box: BoxScope,
    private val chatScreen: String,
    private val navController: NavController?,
    private val suggestion: State<List<Suggestion>>,
    private val showInputBox: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            Spacer(modifier = Modifier.height(20.dp))
        }
        // The state is read once per call, so every row built in this pass comes from the same
        // list.
        val list = chats.value
        LazyColumn.itemsIndexed(list) { _, item ->
            val time = viewModel.getMessageTime(item.createdTime)
            // The role match ignores case, so "assistant" and "Assistant" both count as ASSISTANT,
            // while any other role, including an empty one, falls to the outgoing branch.
            when (item.role.uppercase()) {
                "ASSISTANT" -> {
                    // Escaped backslash-r and backslash-n sequences are handled before real
                    // carriage returns and newlines, and carriage returns are dropped, so "a\r\nb"
                    // becomes "a<br></br>b" with one break rather than two.
                    val str = item.message.trimStart()
                        .toString()
                        .replace("\\r", "")
                        .replace("\\n", "<br></br>")
                        .replace("\r", "")
                        .replace("\n", "<br></br>")


                    // align can only be called with a BoxScope receiver, so the captured box
                    // supplies it, and the padding is applied after the alignment.
                    val modifier = with(box) { Modifier.align(Alignment.TopEnd) }
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 0.dp,
                            bottom = 0.dp
                        )


                    // The incoming background depends only on chatScreen.checkUserInput(): true
                    // gives colorPinkPoint and false gives white.
                    val bgColor =
                        if (chatScreen.checkUserInput()) colorPinkPoint else Color.White

                    ShowIncomingMessage(
                        str,
                        bgColor,
                        time,
                        modifier,
                        { feature ->
                            val screen =
                                AppFeatureNavigation(
                                    feature,
                                    null,
                                    viewModel.getSubscriptionType()
                                )

                            // A tapped feature navigates only when checkUserInput() on the built
                            // screen returns false, and nothing happens when navController is
                            // null.
                            if (!screen.checkUserInput()) {
                                navController?.safeNavigation(screen)
                            }
                        },
                        item.suggestionButtons
                    )
                }

                else -> {
                    // Outgoing bubbles also fill the width and are aligned to the top end inside
                    // the padded area.
                    val modifier = with(box) {
                        Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 0.dp,
                                bottom = 0.dp
                            )
                            .fillMaxWidth()
                            .align(Alignment.TopEnd)
                    }


                    // The first test wins when checkUserInput() returns true; otherwise NEW_RECIPE
                    // gets its own fixed color and every other screen gets colorRed.
                    val bgColor = if (chatScreen.checkUserInput()) colorPurplePoint else {
                        if (chatScreen == "NEW_RECIPE") Color(0xFF2D4B41) else colorRed
                    }


                    // The text color follows the same first test: black on the purple background
                    // and white on the other two.
                    val fontColor =
                        if (chatScreen.checkUserInput()) Color.Black else Color.White


                    // Whitespace is trimmed at both ends, but unlike incoming text, the line
                    // breaks inside are left as they are.
                    val actualMessage = item.message.trimEnd().toString().trimStart().toString()

                    ShowOutgoingMessage(
                        actualMessage,
                        bgColor,
                        fontColor,
                        modifier,
                        time
                    )
                }
            }
        }

        // Exactly one of the two footers is added: the suggestions with their spacers, or a single
        // 116 dp spacer when there are none.
        if (suggestion.value.isNotEmpty()) {
            LazyColumn.item {
                Spacer(modifier = Modifier.height(24.dp))
            }
            LazyColumn.item {
                suggestItemContent(suggestion.value) {
                    // Suggestion ids are parsed leniently: "42" gives 42L, while a non-numeric id
                    // such as "abc" gives null instead of throwing.
                    val screen =
                        AppFeatureNavigation(
                            it.feature,
                            it.id.toLongOrNull(),
                            viewModel.getSubscriptionType()
                        )
                    if (!screen.checkUserInput() && navController != null) {
                        navController.safeNavigation(screen)
                    }
                }
            }

            // Extra bottom space while the input box is shown
            if (showInputBox.value) {
                // This spacer is added only when suggestions exist; without suggestions, the 116
                // dp spacer covers the bottom instead.
                LazyColumn.item {
                    Spacer(modifier = Modifier.height(66.dp))
                }
            }
        } else {
            LazyColumn.item {
                Spacer(modifier = Modifier.height(116.dp))
            }
        }
    }
}
