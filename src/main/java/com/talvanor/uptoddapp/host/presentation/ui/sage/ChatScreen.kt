/*
 * Shows one chat session with an expert. ChatScreen launches three coroutines in one effect: two
 * observers that turn the view model's responses into the screen's local states, then the fetch of
 * the session's messages. The body reads those states to choose between the shimmer and the
 * message list, to show the error sheet, the typing line, the input box and the tips sheet.
 * Session id, input visibility and query are shared by the observers, the message list and the
 * input box. ShowIncomingMessage and ShowOutgoingMessage draw the two kinds of bubble.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.chats.chat.SuggestionButtonData
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.sage.compoent.ChatShimmer
import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * One chat with an expert (Sage, the nutritionist or Grand-Maa, by [chatScreen]): the session's
 * messages, the activities the answer suggests, and the query box. [itemID] names the session; a
 * blank one starts a new session, whose id the server hands back. [isOldTicket] marks a session
 * opened again from the list of previous chats.
 */
@Composable
fun ChatScreen(
    navController: NavController?,
    itemID: String,
    isOldTicket: Boolean,
    chatTittle: String,
    chatScreen: String
) {
    // Scoped to the nearest ViewModelStoreOwner, so the chats survive recomposition.
    val viewModel: ChatScreenViewModel = viewModel()
    val context = LocalContext.current
    // chats and suggestion are passed on as State objects, so the message list reads their latest
    // values.
    val chats = viewModel.chats.collectAsState()
    val suggestion = viewModel.suggested.collectAsState()

    // Written by observeChatResponse. The body shows the shimmer while checkUserInput() is false
    // for it, and the list otherwise.
    val loading = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    // Starts as itemID. observeChatResponse can replace it, and the input box receives this State,
    // so a query is sent under the id current at that moment.
    val sessionIdMain = remember { mutableStateOf(itemID) }
    // Written by both observers and by the message list; it drives the AnimatedVisibility of the
    // input box.
    val showInputBox = remember { mutableStateOf(true) }
    val profileImage = remember { mutableStateOf("") }
    val showTipsBottomSheet = remember { mutableStateOf(false) }
    // Set by observeSubmitResponse and shown above the input box while checkUserInput() is false
    // for it.
    val typingMessage = remember { mutableStateOf("") }
    // Shared by the input box, which fills it, and the submit observer, which receives it too.
    val chatQuery = remember { mutableStateOf("") }

    // The two observers subscribe before the fetch starts: the view model's streams keep no
    // value for late collectors.
    LaunchedEffect(Unit) {
        // All three are children of the effect's scope, so leaving the screen cancels them
        // together.
        launch {
            observeChatResponse(
                viewModel, chatScreen, isOldTicket, loading, error, sessionIdMain,
                showInputBox, profileImage, showTipsBottomSheet
            )
        }
        launch {
            observeSubmitResponse(viewModel, typingMessage, showInputBox, chatQuery, error)
        }
        launch {
            // The fetch uses the itemID passed in, not sessionIdMain.
            fetchChatMessage(viewModel, itemID, isOldTicket, chatScreen)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("CHAT_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BackArrow(navController)
                Text(
                    text = chatTittle,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )
                TextButton(
                    onClick = SaveDietPlanAndNavigate(navController, chatScreen),
                    content = ComposableSingletonsChatScreenKt.lambda1
                )
            }

            // The sheet stays while the error text fails checkUserInput(). Its click action gets
            // the error state, so it can clear it.
            if (!checkUserInput(error.value)) {
                ErrorOccurredBottomSheet(error.value, null, onclick = ClearErrorAction(error))
            }

            // weight(1f) gives the messages the height left over, so the header, typing line and
            // input box keep their own size.
            Box(modifier = Modifier.weight(1f)) {
                if (!checkUserInput(loading.value)) {
                    ChatShimmer()
                } else {
                    // The list content is built from the current chats, suggestions and
                    // navigation, along with showInputBox, which the list may also change.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = ChatMessagesContent(
                            chats, viewModel, this, chatScreen, navController, suggestion, showInputBox
                        )
                    )
                }
            }

            if (!checkUserInput(typingMessage.value)) {
                Text(
                    text = typingMessage.value,
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                )
            }

            // Animates the input box in and out; while hidden, its content leaves composition.
            AnimatedVisibility(visible = showInputBox.value) {
                ChatScreenAnimatedContent(chatScreen, chatQuery, context, viewModel, sessionIdMain)(this)
            }
        }

        // skipPartiallyExpanded opens the sheet fully. Dismissing it and pressing "Got it" run the
        // same action.
        if (showTipsBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = ShowChatBannerAndHideTips(showTipsBottomSheet),
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = Color.White
            ) {
                Text(
                    text = "Tips for a quick answer",
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
                )
                // desc is read from the view model class itself, not from this screen's instance.
                Text(
                    text = ChatScreenViewModel.desc,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                )
                BlueButtonWidget("Got it", 16, 16, 16, 32, listener = ShowChatBannerAndHideTips(showTipsBottomSheet))
            }
        }
    }
}

/**
 * An expert's message: the text (simple HTML, links tappable) in a bubble, its time, and a button
 * for each feature the answer points to, which hands that feature to [onFeatureClick].
 */
@Composable
internal fun ShowIncomingMessage(
    message: String,
    bgColor: Color,
    time: String,
    modifier: Modifier,
    onFeatureClick: (String) -> Unit,
    suggestionButtons: List<SuggestionButtonData>?
) {
    // Start alignment keeps the bubble, buttons and time on the left.
    Column(modifier = modifier.padding(top = 16.dp), horizontalAlignment = Alignment.Start) {
        // The bubble is at most 300dp wide; its square top-start corner marks the sender's side.
        Box(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(bgColor, RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp))
                .padding(12.dp)
        ) {
            // update runs after the view is made and again whenever message changes, parsing the
            // HTML in compact mode each time.
            AndroidView(
                factory = IncomingMessageViewFactory,
                update = { it.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT) }
            )
        }
        // A null list draws no buttons. Each button passes its own feature to onFeatureClick.
        suggestionButtons.orEmpty().forEach { button ->
            TextButton(onClick = { onFeatureClick(button.feature) }) {
                Text(text = button.tittle, color = blueButtonColor, fontFamily = mediumDmSans)
            }
        }
        // The time sits under the bubble and any buttons.
        Text(text = time, style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans))
    }
}

/** The user's own message: the text in a bubble on the right, with its time under it. */
@Composable
internal fun ShowOutgoingMessage(
    message: String,
    bgColor: Color,
    fontColor: Color,
    modifier: Modifier,
    time: String
) {
    // End alignment puts the bubble and its time on the right.
    Column(modifier = modifier.padding(top = 16.dp), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
        // Plain text, with no HTML parsing, unlike an incoming message. The square top-end corner
        // mirrors the incoming bubble.
        Text(
            text = message,
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(bgColor, RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 8.dp, bottomStart = 8.dp))
                .padding(12.dp),
            style = TextStyle(color = fontColor, fontSize = 15.sp, fontFamily = mediumDmSans)
        )
        Text(text = time, style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans))
    }
}
