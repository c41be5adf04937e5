/*
 * Builds the screen for creating a poll post: a header with a back arrow and a share button, a
 * list of input fields, a loading overlay and an error sheet. State for the description, question,
 * option texts, option count, duration and focus lives in remembered holders created here. The
 * same holders are passed by reference to pollListContent, NewPollAction and newPollButtonContent,
 * so an edit made in the list is what the button sees. The view model's createPostPollResponse
 * flow goes to pollResponseHandler, which is handed the isLoading and error holders that drive the
 * overlay and the bottom sheet. EditTextInProfile is a titled text field that keeps no state of
 * its own.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.editText
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.createPollDuration
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CreatePollPostScreen(controller: NavController?) {
    val localKeyboardController = LocalSoftwareKeyboardController.current
    val localFocus = LocalFocusManager.current
    val viewModel = viewModel<CommunityProfileViewModel>()
    // The composition loads asynchronously from the raw resource, so loadingComposition.value can
    // be null until it has loaded.
    val loadingComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // With iterations set to Int.MAX_VALUE, the spinner keeps looping for as long as it stays
    // composed.
    val loadingProgress =
        animateLottieCompositionAsState(loadingComposition.value, iterations = Int.MAX_VALUE)

    val localContext = LocalContext.current
    val editDescriptionText = remember { mutableStateOf("") }
    val isEditDescriptionFocused = remember { mutableStateOf(false) }
    val askQuestionText = remember { mutableStateOf("") }
    val isAskQuestionFocused = remember { mutableStateOf(false) }
    // optionSize and itemButton both start with one entry, so the list first shows a single empty
    // option.
    val optionSize = remember { mutableIntStateOf(1) }
    val itemButton = remember { mutableStateListOf<String>("") }
    // first() throws NoSuchElementException if createPollDuration is empty, so the screen needs
    // that list to have at least one entry.
    val durationSelected = remember { mutableStateOf(createPollDuration.first()) }
    val durationSelectedFocused = remember { mutableStateOf(false) }
    val isFocused = remember { mutableIntStateOf(0) }

    // Handle Error
    val error = remember { mutableStateOf("") }
    // Set by the response handler and read at the overlay below, which shows while this is true.
    val isLoading = remember { mutableStateOf(false) }

    // Handle Response
    LaunchedEffect(key1 = Unit, block = {
        viewModel.createPostPollResponse.collectLatest(
            pollResponseHandler(
                context = localContext,
                controller = controller,
                isLoading = isLoading,
                error = error
            )
        )
    })

    // The sheet shows whenever checkUserInput(error.value) returns false. Its dismiss callback
    // resets the message to an empty string so the sheet can close.
    if (!checkUserInput(error.value)) {
        ErrorOccurredBottomSheet(error.value, null, { error.value = "" })
    }

    // Share sends the poll once the question, every option and the duration are filled in.
    val newPollClick = NewPollAction(viewModel, editDescriptionText, askQuestionText, itemButton, durationSelected, isLoading)

    // Holds the header, the subtitle and the field list, with a click handler on the whole
    // Scaffold.
    Scaffold(
        // Tapping outside the fields clears focus and hides the keyboard
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }) {
                localFocus.clearFocus()
                localKeyboardController?.hide()
            },
        containerColor = Color.White
    ) { paddingValue ->
        Column(modifier = Modifier.padding(paddingValue)) {
            // The back arrow's click comes from backClickHandler, which is given the same nullable
            // controller.
            IconArrows(
                modifier = Modifier.padding(
                    16.dp,
                ),
                onClick = backClickHandler(controller = controller)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "New Poll",
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                )

                // The label gets the option list, question and duration holders. Because it reads
                // state, it recomposes when any of them change.
                TextButton(
                    onClick = newPollClick, content = {
                        newPollButtonContent(
                            textFields = itemButton, askQuestion = askQuestionText, duration =
                            durationSelected
                        )
                    })
            }


            // The text is limited to two lines and ends in an ellipsis if it is longer.
            Text(
                text = "Share your question and learn about other Parents\u2019 opinion...",
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp
                ),
                color = lightGreyColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Children of a Box are drawn in order, so the loading overlay declared after the list
            // is painted on top of it.
            Box {
                // pollListContent gets every mutable holder, so the fields it builds write
                // straight into the state that the share action and button label use.
                LazyColumn(
                    modifier = Modifier.padding(top = 10.dp),
                    content = pollListContent(
                        editDescriptionText = editDescriptionText,
                        isEditDescriptionFocused = isEditDescriptionFocused,
                        askQuestionText = askQuestionText,
                        isAskQuestionFocused = isAskQuestionFocused,
                        optionSize = optionSize,
                        itemButton = itemButton,
                        isFocused = isFocused,
                        context = localContext,
                        durationSelected = durationSelected,
                        durationSelectedFocused = durationSelectedFocused
                    )
                )

                // The overlay fills the Box with 40%-opaque white, which dims the list behind the
                // animation.
                if (isLoading.value)
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White.copy(0.4f)),
                        contentAlignment = Alignment.Center,
                        content = {
                            Column {
                                // progress is passed as a lambda, so the animation value is read
                                // when drawing rather than during composition of this screen.
                                LottieAnimation(
                                    composition = loadingComposition.value,
                                    progress = { loadingProgress.value },
                                    modifier = Modifier.size(150.dp)
                                )
                            }
                        }
                    )
            }
        }

    }
}

/**
 * The component holds no state. The caller owns text and isFocused and must update them from
 * onValueChanged and onFocusChanged, or the field will not show typed input or focus changes.
 */
@Composable
internal fun EditTextInProfile(
    modifier: Modifier,
    text: String,
    title: String,
    isFocused: Boolean,
    editTextModifier: Modifier,
    placeHolder: String = "---",
    onFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit
) {

    // Title and field are stacked with 8dp between them, and the outer modifier is applied to this
    // column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        Text(
            title,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans,
            lineHeight = 16.sp,
        )

        // The caller's editTextModifier is passed to the input itself, separate from the column
        // modifier. The keyboard is fixed to KeyboardType.Text.
        editText(
            modifier = editTextModifier,
            onFocusChange = onFocusChanged,
            text = text,
            isFocused = isFocused,
            hint = placeHolder,
            keyboardType = KeyboardType.Text,
            onValueChange = onValueChanged
        )
    }
}

@Preview
@Composable
private fun _pollPostScreen() {
    TalvaNorTheme {
        // The preview supplies a real controller from rememberNavController instead of null.
        CreatePollPostScreen(controller = rememberNavController())
    }
}
