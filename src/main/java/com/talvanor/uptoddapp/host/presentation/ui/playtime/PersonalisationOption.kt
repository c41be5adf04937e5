/*
 * Shows a list of questions about one activity, each with radio-button options, and sends the
 * single chosen option, plus a medical-condition text when that option is picked, through
 * PlayTimeViewModel. A LaunchedEffect collects the view model's submitQuestionResponse flow and
 * turns each Loading, Error or Success state into local Compose state: a loading marker, an error
 * bottom sheet, or a stored message followed by popping the back stack. The button listener
 * validates the selection and text before calling submitQuestionResponse, so no request goes out
 * until an option is chosen and, for the medical option, text is entered. All state lives in
 * remembered variables of the one composable.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailData
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityRequest
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.flow.collectLatest

/**
 * Both arguments are nullable so the preview can pass nulls; with a null controller the pop after
 * success is skipped, and with null data the list shows no questions and the request uses id 0.
 */
@Composable
fun PersonalisationOption(
    controller: NavController?,
    data: ActivityDetailData?
) {
    // Holds the queryType of the chosen option, with an empty string meaning nothing is chosen
    // yet; it is a single variable shared by every question, so only one option can be selected on
    // the whole screen, and options from different questions that share a queryType appear
    // selected together.
    var selectedOption by remember {
        mutableStateOf("")
    }
    // Text typed for the medical option; it is kept while another option is selected and only
    // cleared when the button is pressed.
    var medicalConditionDetail by remember {
        mutableStateOf("")
    }
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same PlayTimeViewModel and its flow.
    val viewModel: PlayTimeViewModel = viewModel()
    var errorMsg by remember {
        mutableStateOf("")
    }
    // Kept as text rather than a boolean; the Loading branch fills it and every other branch
    // resets it to an empty string, and the button's seventh argument is derived from it.
    var showLoading by remember {
        mutableStateOf("")
    }
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once when the composable enters composition and is
    // cancelled when it leaves; collectLatest cancels an unfinished handler if a newer state
    // arrives.
    LaunchedEffect(key1 = Unit) {
        viewModel.submitQuestionResponse.collectLatest {
            if (it is ApiResponseWrapper.Error) {
                // Error and loading are exclusive: setting the error clears the loading marker so
                // the button state changes back.
                errorMsg = getErrorText(it.data, it.exception)
                showLoading = ""
            } else if (it is ApiResponseWrapper.Loading) {
                // The payload is turned into a string, so whatever the Loading state carries
                // becomes the loading marker.
                showLoading = "${it.data}"
                errorMsg = ""
            } else if (it is ApiResponseWrapper.Success) {
                showLoading = ""
                errorMsg = ""
                // This cast throws a ClassCastException if the success payload is neither null nor
                // a StorePersonaliseActivityResponse.
                val item = it.data as StorePersonaliseActivityResponse?
                PlayTimeViewModel.onCustomisedMessageValue = item?.data?.msg ?: ""
                // The message is written to the companion of PlayTimeViewModel before popping,
                // because this screen's remembered state is discarded once it leaves the back
                // stack; a missing msg is stored as an empty string.
                controller?.popBackStack()
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("PLAY_TIME_SCREEN_CUSTOMIZE")

        // Used with indication set to null so tapping empty space shows no ripple, while still
        // clearing focus and hiding the keyboard.
        val mutableSource = remember {
            MutableInteractionSource()
        }
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .clickable(interactionSource = mutableSource, indication = null, onClick = {
                    focus.clearFocus()
                    keyboard?.hide()
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BackArrow(controller)

            // The sheet is shown only while errorMsg holds text; its dismiss callback empties
            // errorMsg, which removes the sheet on the next recomposition.
            if (!errorMsg.checkUserInput()) {
                ErrorOccurredBottomSheet(errorMsg, null) {
                    errorMsg = ""
                }
            }

            LazyColumn {
                // The item count falls back to 0 when data or its question list is null, leaving
                // only the trailing item with the button.
                items(data?.question?.size ?: 0) { index ->
                    val queryItem = data?.question?.get(index)
                    Text(
                        queryItem?.question ?: "", modifier = Modifier
                            .padding(top = 22.dp, start = 24.dp, end = 58.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = Color(0xFF212121),
                            lineHeight = 24.sp
                        )
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(top = 24.dp, start = 10.dp, end = 39.dp)
                    ) {
                        // Options render in list order under their question; a null options list
                        // renders nothing for that question.
                        queryItem?.options?.forEach {
                            // Options of type LANGUAGE_TRANSLATION are skipped, so they can never
                            // become selectedOption from this screen.
                            if (it.queryType != "LANGUAGE_TRANSLATION") {
                                val mutableSource = remember {
                                    MutableInteractionSource()
                                }
                                // The whole row is clickable, so tapping the label selects the
                                // option just as tapping the radio button does; both write the
                                // same queryType.
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier.fillMaxWidth()
                                        .clickable(
                                            interactionSource = mutableSource,
                                            indication = null, onClick = {
                                                selectedOption = it.queryType
                                            }
                                        )
                                ) {
                                    // Selection is decided by comparing queryType strings, not by
                                    // index, so for example choosing an option of type
                                    // ALTERNATE_ACTIVITY_MEDICAL marks exactly the options
                                    // carrying that type.
                                    RadioButton(
                                        selected = (selectedOption == it.queryType),
                                        onClick = {
                                            selectedOption = it.queryType
                                        },
                                        colors = RadioButtonDefaults.colors(
                                            selectedColor = blueButtonColor
                                        ),
                                        modifier = Modifier
                                            .padding(horizontal = 0.dp, vertical = 0.dp)
                                            .align(Alignment.Top)
                                    )
                                    Text(
                                        it.query,
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = blackColor,
                                            lineHeight = 22.sp
                                        ), modifier = Modifier.padding(
                                            start = 0.dp,
                                            top = 10.dp,
                                            bottom = 8.dp,
                                            end = 0.dp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // The medical field and the button sit in one trailing item, so they scroll after
                // the last question instead of staying pinned.
                item {
                    // MEDICAL CONDITION TEXT AND EDIT
                    if (selectedOption == "ALTERNATE_ACTIVITY_MEDICAL") {
                        // The whole text takes the bold 700 style from the Text below, and the
                        // span overrides only "(if any)" to the medium 500 weight.
                        val annotatedString = buildAnnotatedString {
                            append("Please write the Medical Condition in detail ")
                            withStyle(
                                SpanStyle(
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                )
                            ) {
                                append("(if any)")
                            }
                        }
                        Text(
                            annotatedString,
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = blackColor,
                                lineHeight = 22.sp
                            ), modifier = Modifier.padding(top = 24.dp, start = 24.dp, end = 41.dp)
                        )

                        // Medical Condition
                        OutlinedTextField(
                            value = medicalConditionDetail,
                            onValueChange = { medicalConditionDetail = it },
                            modifier = Modifier
                                .heightIn(140.dp)
                                .fillMaxWidth()
                                .onFocusChanged { focusState -> }
                                .padding(top = 10.dp, start = 24.dp, end = 24.dp),
                            textStyle = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = blackColor
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
                                focusedTextColor = blackColor,
                                focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                                cursorColor = blueButtonColor,
                                errorCursorColor = textFiledRedColor,
                                focusedBorderColor = blueButtonColor,
                                unfocusedBorderColor = lightGreyColor,
                                disabledBorderColor = lightGreyColor,
                                errorBorderColor = textFiledRedColor,
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                    }
                    Spacer(Modifier.weight(1f))

                    // The button colour follows selectedOption: blue once an option is chosen, the
                    // border colour while it is empty.
                    BlueButtonWidget(
                        "Customized Now",
                        24,
                        24,
                        24,
                        40,
                        !(showLoading.checkUserInput()),
                        buttonColor = if (!selectedOption.checkUserInput()) blueButtonColor else textFieldBorderColor,
                        listener = {
                            if (selectedOption.checkUserInput()) {
                                // Returning here sends no request while nothing is selected.
                                context.toastMsg("Please Any Options..")
                                return@BlueButtonWidget
                            }

                            if (selectedOption != "ALTERNATE_ACTIVITY_MEDICAL") {
                                // Clearing happens before the request is built, so text typed
                                // while the medical option was selected is not sent after
                                // switching; for example, typing "asthma", then selecting another
                                // option and pressing the button sends an empty detail.
                                medicalConditionDetail = ""
                            }

                            if (selectedOption == "ALTERNATE_ACTIVITY_MEDICAL") {
                                // Only the medical option requires text; for it, empty input stops
                                // here with a toast and no request.
                                if (medicalConditionDetail.checkUserInput()) {
                                    context.toastMsg("Please Add Medical Condition")
                                    return@BlueButtonWidget
                                }
                            }
                            setLogCat(
                                "TAG_COMPLETED_ITEM",
                                "ITEM_CALLED $selectedOption"
                            )

                            viewModel.submitQuestionResponse(
                                StorePersonaliseActivityRequest(
                                    data?.id ?: 0,
                                    "",
                                    medicalConditionDetail,
                                    selectedOption
                                )
                            )
                        }
                    )
                }
            }

        }

    }
}

/**
 * Renders with null controller and data, so only the back arrow, the empty list and the button
 * appear.
 */
@Preview
@Composable
private fun _personalisationOption() {
    TalvaNorTheme {
        PersonalisationOption(null, null)
    }

}
