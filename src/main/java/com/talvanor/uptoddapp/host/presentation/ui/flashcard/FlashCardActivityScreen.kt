/*
 * Builds a Compose screen where the user picks an activity difficulty, a count from 1 to 3 and
 * optional medical notes, then passes them with toyID to submitSuggestion on a
 * SuggestedActivityViewModel. The answer comes back on the view model's submitSuggestedResponse
 * flow, which a one-time LaunchedEffect collects and hands to handleSubmitSuggestedResponse. That
 * handler gets setter lambdas so it can update this screen's remembered loading flag and error
 * text. A non-empty error text brings up a bottom sheet, and dismissing the sheet clears the text.
 * The remembered loading flag is fed to the Suggest Now button and to submitSuggestion.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SuggestedActivityViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

/**
 * Every field of the form is held in remember state local to this composable, so the values are
 * lost when the screen leaves composition and are kept across recompositions.
 */
@Composable
fun FlashCardActivityScreen(controller: NavController, toyID: String) {

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same
    // object receives the submit call and emits the response that the effect below collects.
    val flashCardActivityViewModel = viewModel<SuggestedActivityViewModel>()

    // Null until one of the three count buttons is tapped; after that it holds 1, 2 or 3 and is
    // passed to submitSuggestion as it stands.
    var noOfActivity by remember {
        mutableStateOf<Int?>(null)
    }

    // Bound both ways to the medical-condition text field: each keystroke replaces the string and
    // recomposes the field.
    var medicalDesc by remember {
        mutableStateOf("")
    }

    // Holds the code half of the chosen option, "DIFFICULT" or "NORMAL", not the label shown to
    // the user, and stays empty until a row is tapped.
    var selectedOption by remember {
        mutableStateOf("")
    }

    // Together with the focus manager below, handed to clickedWithoutRipple when the background is
    // tapped.
    val keyboardController = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current

    // Written by the response handler through its lambda and read by the bottom-sheet check below.
    var errorMsg by remember {
        mutableStateOf("")
    }

    // Only the response handler changes this flag, and the current value goes to the button and to
    // submitSuggestion.
    var isLoading by remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. collectLatest cancels a handler call that is still running when a newer
    // response arrives.
    LaunchedEffect(key1 = Unit, block = {
        flashCardActivityViewModel.submitSuggestedResponse.collectLatest {
            handleSubmitSuggestedResponse(controller, { isLoading = it }, { errorMsg = it }, it)
        }
    })


    // The sheet is composed only while checkUserInput returns false for errorMsg. Its onclick
    // resets the text to empty, which recomposes and removes the sheet.
    if (!checkUserInput(errorMsg)) {
        ErrorOccurredBottomSheet(errorMsg, null, onclick =  {
            errorMsg = ""
        })
    }


    // The content lambda's parameter is the Scaffold's inner padding, applied to the outer column
    // so content clears any scaffold bars.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        containerColor = Color.White
    ) {

        // Called with a fixed screen key from inside the Scaffold content, so it takes part in
        // every composition of that content.
        MixPanelAnalyzed("KIT_CATEGORY_SUGGEST_NOW_SCREEN")
        // The clickable has a remembered interaction source and null indication, so tapping empty
        // space shows no ripple and runs clickedWithoutRipple.
        Column(
            Modifier
                .padding(it)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    clickedWithoutRipple(
                        focusManager = focusManager,
                        keyboardController = keyboardController
                    )
                }
        ) {
            // The back arrow and title stay outside the scrolling column, so they stay fixed while
            // the form scrolls.
            BackArrow(controller)
            // The four numbers are positional padding values passed to FeatureTitleScreen. Report
            // and research are switched off with no-op handlers.
            FeatureTitleScreen(title = "Toys Activity", 16, 16, 0, 16, showReport = false, showResearch = false, onReportClick = {}, onResearchClick = {})
            // Only this inner column scrolls; it holds the options, count buttons, text field and
            // submit button.
            Column(
                Modifier.verticalScroll(
                    rememberScrollState()
                )
            ) {
                Text(
                    text = "We will Suggest an engaging activity with toys",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = TextStyle(
                        color = Color(0xFF424242),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        lineHeight = 24.sp
                    )
                )

                // The first element of each Pair is the label shown to the user, and the second is
                // the value stored in selectedOption.
                val options = listOf(
                    Pair("I want difficult activity for my child with the toy", "DIFFICULT"),
                    Pair("I want a normal activity for my child with the toy", "NORMAL"),
                )


                Column(modifier = Modifier.padding(
                    start = 10.dp,
                    top = 24.dp,
                    end = 39.dp
                )) {
                    // Both the whole row and its radio button set selectedOption, so tapping the
                    // label also selects. Because selection is one string, picking one option
                    // clears the other.
                    options.forEach { option ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    selectedOption = option.second
                                },
                            verticalAlignment = Alignment.Top
                        ) {
                            // Selection is derived by comparing codes. After tapping the second
                            // row, selectedOption is "NORMAL", so only the second button shows as
                            // selected.
                            RadioButton(
                                selected = (selectedOption == option.second),
                                onClick = {
                                    selectedOption = option.second

                                },
                                modifier = Modifier.padding(top = 0.dp).align(Alignment.Top),
                                colors = RadioButtonDefaults.colors(selectedColor = blueButtonColor)
                            )
                            Text(
                                text = option.first, modifier = Modifier.padding(
                                    top = 10.dp,
                                    bottom = 8.dp
                                ),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    color = blackColor,
                                    fontFamily = mediumDmSans,
                                    lineHeight = 22.sp
                                )
                            )
                        }
                    }
                }

                // Heading for the count buttons below; the count is optional in this code.
                Text(
                    text = "No. of activities to be suggested",
                    modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF212121),
                        fontFamily = boldDmSans,
                        lineHeight = 22.sp
                    )
                )


                // The 16dp spacing sits between the buttons. Weight then splits the remaining
                // width equally among the three.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.Top, // Aligns items at the top
                    horizontalArrangement = Arrangement.spacedBy(16.dp) // Adds space between items
                ) {
                    // Each button writes its own i into noOfActivity. The chosen one is filled
                    // dark blue with a 0dp border, and the others are white with a 1dp dark blue
                    // border.
                    for(i in 1..3) {
                        OutlinedButton(
                            onClick = { noOfActivity = i },
                            modifier = Modifier.fillMaxWidth().weight(1f), // Each button takes 1/3 of the available space
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = if(noOfActivity == i) darkBlueColor else Color.White),
                            border = BorderStroke(if(noOfActivity == i) 0.dp else 1.dp, color = darkBlueColor),
                        ) {
                            // The label is just the number, so the button for i = 2 reads "2".
                            Text(text = "$i")
                        }
                    }
                }


                // The divider is drawn with the same positional padding values as the title.
                horizontalLine(16, 16, 0, 40)

                // The prompt text above the optional free-text field.
                Text(
                    text = "Please write if there if there is any medical condition.",
                    modifier = Modifier.padding(start = 16.dp, top = 22.dp, end = 16.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        color = textColorTextItem,
                        fontFamily = mediumDmSans,
                        lineHeight = 22.sp
                    )
                )


                // The field is at least 140dp tall and grows with its content. Its onFocusChanged
                // handler is empty, and only the colours differ between focused and unfocused
                // states.
                OutlinedTextField(
                    value = medicalDesc,
                    onValueChange = {medicalDesc = it},
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 0.dp)
                        .heightIn(min = 140.dp)
                        .fillMaxWidth()
                        .onFocusChanged { }
                        .padding(top = 10.dp),

                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        color = blackColor,
                        fontFamily = mediumDmSans
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    shape = RoundedCornerShape(12.dp),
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

                // The values are passed as they stand; submitSuggestion sends nothing while a request
                // is loading. All of these live in this
                // composable's remembered state.
                BlueButtonWidget(
                    text = "Suggest Now", 16, 16, 32, 40,
                    isLoading = isLoading, listener = {

                        submitSuggestion(
                            flashCardActivityViewModel, toyID, isLoading,
                            noOfActivity, medicalDesc, selectedOption,
                            )

                    }
                )

            }

        }

    }


}



/**
 * A preview-only entry point that wraps the screen in the app theme with a fresh NavController.
 */
@Preview(showSystemUi = true)
@Composable
private fun _flashCardActvityScreen() {
    // The theme wrapper supplies the colours and fonts the screen reads from the theme.
    TalvaNorTheme {
        // The preview gets no real toy id, and the effect still collects from a real view model
        // instance.
        FlashCardActivityScreen(rememberNavController(), "")
    }
}
