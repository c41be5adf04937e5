/*
 * Shows one expert question thread and lets the user add to it. On first composition it starts
 * collecting the view model's chat and submit streams, then requests the thread. Chat results
 * replace the local message list, and submit results append the assistant's reply. All screen
 * state is local: the messages, the title, the draft, and the loading and error strings. A
 * non-empty loading or error string is what brings up the overlay or the error sheet. Sending adds
 * the user's message at once, hands it to the view model, then clears the draft.
 */
package com.talvanor.uptoddapp.host.presentation.ui.askquestion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.askquestion.AskQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.askquestion.Message
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorPinkPoint
import com.talvanor.uptoddapp.host.presentation.theme.colorPurplePoint
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.askquestion.viewmodel.AskQuestionViewModel
import com.talvanor.uptoddapp.host.presentation.ui.sage.ComposableSingletonsChatScreenKt
import com.talvanor.uptoddapp.host.presentation.ui.sage.ShowIncomingMessage
import com.talvanor.uptoddapp.host.presentation.ui.sage.ShowOutgoingMessage
import com.talvanor.uptoddapp.host.usecase.ExpertChatSupport
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.launch

/**
 * Questions to the experts about one item of a feature ([feature]: SESSION, WEBINAR, SHORT; the
 * item's id is [sessionID]): the chat so far, and a box to ask another question. A question goes
 * out once it passes the same checks as the expert chat's (five to thirty words).
 */
@Composable
fun AskQuestionScreen(navController: NavController?, sessionID: String, feature: String?) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes for as long as that owner lives.
    val viewModel: AskQuestionViewModel = viewModel()
    val context = LocalContext.current
    // Snapshot list: adding to it or clearing it recomposes the LazyColumn. It holds the server's
    // thread plus anything sent or received since that thread loaded.
    val messages = remember { mutableStateListOf<Message>() }
    // Replaced only by a server title that checkUserInput does not flag as empty; otherwise this
    // default stays.
    val title = remember { mutableStateOf("Ask a Question") }
    val query = remember { mutableStateOf("") }
    // An empty string means nothing is loading; any other text shows the progress overlay with
    // that text.
    val loading = remember { mutableStateOf("") }
    // Non-empty text shows the error sheet, and dismissing the sheet sets it back to empty.
    val error = remember { mutableStateOf("") }

    // Both observers subscribe before the chat is asked for: the streams keep no value.
    LaunchedEffect(Unit) {
        launch {
            viewModel.chatResponse.collect {
                // Loading writes its data as text into loading. Error and Success both clear
                // loading first, so the overlay never stays over a result.
                when (it) {
                    is ApiResponseWrapper.Loading -> loading.value = it.data.toString()
                    is ApiResponseWrapper.Error -> {
                        loading.value = ""
                        error.value = getErrorText(it.data, it.exception)
                    }
                    is ApiResponseWrapper.Success -> {
                        loading.value = ""
                        // chatResponse's Success must carry an AskQuestionResponse; any other type
                        // makes this cast throw.
                        val response = (it.data as AskQuestionResponse).data.response
                        if (!checkUserInput(response.title)) title.value = response.title
                        // Clearing before adding makes a reload replace the list rather than
                        // double it. The reload also drops messages that were added locally since
                        // the last load.
                        messages.clear()
                        messages.addAll(response.messages)
                    }
                }
            }
        }
        launch {
            viewModel.submitResponse.collect {
                when (it) {
                    is ApiResponseWrapper.Loading -> loading.value = it.data.toString()
                    is ApiResponseWrapper.Error -> {
                        loading.value = ""
                        error.value = getErrorText(it.data, it.exception)
                    }
                    is ApiResponseWrapper.Success -> {
                        loading.value = ""
                        // Only the reply text comes back, so the screen builds the assistant
                        // message itself, stamped with the device's current time converted by
                        // DateClass.
                        val reply = (it.data as SubmitChatResponse).data.data
                        messages.add(Message(reply, "ASSISTANT", DateClass().convertTimestampUTC(System.currentTimeMillis())))
                    }
                }
            }
        }
        launch {
            // feature may be null here and is passed through as it is; on submit, a null feature
            // becomes an empty string instead.
            viewModel.getAskQuestionChat(sessionID, feature)
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { innerPadding ->
        MixPanelAnalyzed("ASK_QUESTION_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            BackArrow(navController)
            Text(
                text = title.value,
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )

            // The sheet shows only while error holds text. Its onclick empties error, which
            // removes the sheet on the next recomposition.
            if (!checkUserInput(error.value)) {
                ErrorOccurredBottomSheet(error.value, null, onclick = { error.value = "" })
            }
            // The overlay follows the same rule and stays for as long as loading is non-empty.
            if (!checkUserInput(loading.value)) {
                LoadingScreenWithProgressBar(loading.value, true)
            }

            // weight(1f) gives the message area all the height left over after the title and the
            // input row, which keeps the input at the bottom.
            Box(modifier = Modifier.weight(1f)) {
                // Box stacks this hint under the LazyColumn; with no messages the list draws
                // nothing, so only the hint is visible.
                if (messages.isEmpty()) {
                    Text(
                        text = "No questions yet. Ask our experts anything about this.",
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                    )
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // getMessageTime runs for each composed item; an empty or unparsable time
                    // gives an empty label rather than an error.
                    items(messages) { message ->
                        val time = viewModel.getMessageTime(message.time)
                        // The role is compared in upper case, so "user" and "USER" both show as
                        // sent; every other role, such as ASSISTANT, shows as incoming.
                        if (message.role.uppercase() == "USER") {
                            ShowOutgoingMessage(
                                message.content, colorPurplePoint, Color.Black,
                                Modifier.fillMaxWidth().padding(horizontal = 16.dp), time
                            )
                        } else {
                            ShowIncomingMessage(
                                message.content, colorPinkPoint, time,
                                Modifier.padding(horizontal = 16.dp), {}, null
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The draft lives in query: the field shows it, and every keystroke writes it
                // back.
                OutlinedTextField(
                    modifier = Modifier.weight(1f),
                    value = query.value,
                    onValueChange = { query.value = it },
                    placeholder = { Text("Ask your question") },
                    textStyle = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = mediumDmSans),
                    shape = RoundedCornerShape(33.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = blueButtonColor,
                        unfocusedBorderColor = lightGreyColor,
                        cursorColor = blueButtonColor
                    )
                )
                // isValidQuery returns a problem text. When checkUserInput does not flag that text
                // as empty, the question is refused with a toast and the draft is kept for
                // editing.
                FloatingActionButton(
                    onClick = {
                        val problem = ExpertChatSupport.isValidQuery(query.value)
                        if (!checkUserInput(problem)) {
                            context.toastMsg(problem)
                        } else {
                            // The trimmed text is both shown and sent; for example "  How much
                            // should she sleep?  " goes out as "How much should she sleep?".
                            val question = query.value.trim()
                            // The question is added before the request, so it appears at once; the
                            // reply is appended later by the submitResponse collector.
                            messages.add(Message(question, "USER", DateClass().convertTimestampUTC(System.currentTimeMillis())))
                            viewModel.submitQuestion(question, sessionID, feature ?: "")
                            // The draft is cleared only after submitting, since question already
                            // holds the text.
                            query.value = ""
                        }
                    },
                    shape = RoundedCornerShape(33.dp),
                    containerColor = blueButtonColor,
                    content = ComposableSingletonsChatScreenKt.lambda7
                )
            }
        }
    }
}
