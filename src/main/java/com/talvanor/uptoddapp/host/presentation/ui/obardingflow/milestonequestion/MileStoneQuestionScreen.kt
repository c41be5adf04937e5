/*
 * Shows a questionnaire screen that watches the question view model's LiveData and, depending on
 * whether that result is an error, still loading or a success, shows an error sheet, a loading
 * screen or a scrolling list of questions. When the screen first enters composition it starts two
 * coroutines: one gathers the milestone responses and the other handles logout results. Both share
 * the same remembered state holders with the list builder, so answers, loading text, errors and
 * badge data written in one place are seen in the others. The file also provides a pill-shaped
 * selectable button and a helper that checks whether a given answer has been recorded for a
 * question.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.dialog.BadgeProgressDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MileStoneQuestionViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

@Composable
fun MileStoneQuestionScreen(
    navController: NavController?,
    isDevFormFilled: Boolean,
) {
    // Loading text shared with both collectors and the list builder. Each branch of the response
    // `when` below resets it to an empty string.
    val loadingState = remember {
        mutableStateOf("")
    }
    // Scoped to the nearest ViewModelStoreOwner, so the same instance and its LiveData survive
    // recomposition.
    val viewModelMileStoneQuestion: MileStoneQuestionViewModel = viewModel()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Snapshot list of the chosen answers, so changes to it recompose readers. It is held with
    // `remember`, not `rememberSaveable`, so it lasts through recomposition but is rebuilt when
    // the activity is recreated.
    val responseList = remember {
        mutableStateListOf<Response>()
    }

    // Badge data passed to the response collector and shown by the badge dialog. It stays null
    // until something sets it.
    val markFeatureDialog = remember { mutableStateOf<MarkFeatureData?>(null) }
    val isLateDialog = remember { mutableStateOf(false) }
    val doLogoutViewModel = viewModel<DoLogoutViewModel>()
    val context = LocalContext.current
    val errorState = remember { mutableStateOf("") }

    val dataItemContains = remember {
        mutableStateOf("")
    }
    val showDialogSkip = remember {
        mutableStateOf(false)
    }

    val commentLimitExceed = remember {
        mutableStateOf(false)
    }
    val importanceText = remember {
        mutableStateOf("")
    }
    val showMenu = remember {
        mutableStateOf(false)
    }
    val showBottomSheet = remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, and both child
    // coroutines are cancelled when it leaves. Running them as sibling `launch` calls lets the
    // milestone and logout collectors run at the same time instead of one after the other.
    LaunchedEffect(Unit) {

        launch {
            collectMileStoneResponses(viewModelMileStoneQuestion, isDevFormFilled,
                navController,
                responseList, context, loadingState, errorState,
                markFeatureDialog, isLateDialog)
        }
        launch {
            collectLogoutResponse(
                doLogoutViewModel,
                navController,
                loadingState
            )
        }
    }

    // Shown while `isLateDialog` is true. Dismissing it first clears the flag and then moves to
    // the premium home screen through the pop-up navigation helper.
    BadgeProgressDialog(
        isLateDialog.value,
        onDismiss = {
            isLateDialog.value = false
            navController?.navigateWithPopUpToEnd(NavigationList.premiumHomeScreen)
        }, badgeData = markFeatureDialog.value
    )


    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        // Reports one of two screen names to analytics, depending on whether this is the
        // development form or the onboarding questionnaire.
        MixPanelAnalyzed(if (isDevFormFilled) "FILL_DEVELOPMENT_FORM_SCREEN" else "ONBOARDING_MILESTONE_QUESTION")

        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            if (isDevFormFilled) {
                BackArrow(navController)
            }
            // The error sheet appears only when `checkUserInput` returns false for the current
            // error text. Its dismiss callback sets the text back to empty.
            if (!errorState.value.checkUserInput()) {
                ErrorOccurredBottomSheet(errorState.value, null) {
                    errorState.value = ""
                }
            }

            // Until the LiveData emits a value this is null, which falls through to the empty
            // `else` branch, so nothing is drawn below the header.
            val allQuestionResponse by viewModelMileStoneQuestion.mileStoneQuestionResponse.observeAsState()
            when (allQuestionResponse) {
                is ApiResponseWrapper.Error -> {
                    loadingState.value = ""

                    // Unlike the sheet above, this one gets the NavController and has an empty
                    // dismiss callback, so dismissing it does not change the response state.
                    ErrorOccurredBottomSheet(
                        getErrorText(allQuestionResponse?.data,
                            allQuestionResponse?.exception
                        ),
                        navController
                    ) {

                    }

                }

                is ApiResponseWrapper.Loading -> {
                    loadingState.value = ""

                    LoadingScreenWithProgressBar(
                        allQuestionResponse?.data.toString(),
                        true
                    )
                }

                is ApiResponseWrapper.Success -> {
                    loadingState.value = ""

                    // A nullable cast, so a null payload gives a null response and the list
                    // builder receives null fields.
                    val mileStoneQuestionResponse =
                        allQuestionResponse?.data as MileStoneQuestionResponse?

                    val totatList = viewModelMileStoneQuestion.getTotalQuestionSize(
                        mileStoneQuestionResponse?.data?.allQuestions
                    )

                    // The whole list is clickable with no ripple, so tapping empty space hides the
                    // soft keyboard. The handler is remembered and keyed on the keyboard
                    // controller, so the same lambda is reused until the controller changes.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = remember(key1 = keyboardController) {
                                    {
                                        keyboardController?.hide()
                                    }
                                }
                            )
                            .padding(start = 16.dp, end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Fills the lazy list from the response and passes on every shared state
                        // holder plus the total size computed by the view model. Answer selection,
                        // comment limits and menu or sheet visibility are therefore read and
                        // written through these holders.
                        milestoneQuestionItems(
                            mileStoneQuestionResponse,
                            isDevFormFilled,
                            showMenu,
                            doLogoutViewModel,
                            dataItemContains,
                            responseList,
                            totatList,
                            importanceText,
                            commentLimitExceed,
                            loadingState,
                            context, viewModelMileStoneQuestion,
                            showBottomSheet
                        )
                    }

                }

                else -> {}
            }


        }
    }

}

/**
 * Pill button whose look flips with `isClicked`. When selected it has no border, a `clickedColor`
 * fill and white bold text with weight 700. When not selected it has a 1 dp grey border, a white
 * fill and regular text with weight 400. Taps always call `itemClicked` with an empty string, so
 * callers must capture any value they need themselves.
 */
@Composable
internal fun ButtonClicked(
    modifier: Modifier,
    btnName: String, isClicked: Boolean,
    clickedColor: Color = darkBlueColor, itemClicked: (String) -> Unit
) {
    // Border and background use the same 62 dp corner radius, so the outline follows the filled
    // shape. Vertical padding is applied last, inside the drawn background.
    Box(modifier = modifier
        .fillMaxWidth()
        .clickable { itemClicked("") }
        .border(
            width = if (isClicked) 0.dp else 1.dp,
            color = Color(0xFFAEB3BC),
            shape = RoundedCornerShape(62.dp)
        )
        .background(
            color = if (isClicked) clickedColor else Color.White,
            shape = RoundedCornerShape(62.dp)
        )
        .padding(vertical = 10.dp)) {
        Text(
            buildAnnotatedString {
                append(btnName)
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = if (isClicked) Color.White else textColorTextItem,
                fontSize = 14.sp,
                fontWeight = FontWeight(if (isClicked) 700 else 400),
                fontFamily = if (isClicked) boldDmSans else regularDmSans,
                lineHeight = 24.sp
            )
        )

    }
}

/**
 * Returns true when any stored response matches both the question name and the chosen option
 * exactly. For example, if the list holds ("Walks", "Yes"), then ("Walks", "Yes") gives true and
 * ("Walks", "No") gives false. An empty list always gives false, and duplicate entries do not
 * change the result.
 */
internal fun checkResponse(responseList: List<Response>, question: String, option: String): Boolean {
    return responseList.find {
        it.questionName == question
                && it.answer == option
    } != null
}

/**
 * Wraps empty content in the theme, so the preview shows only a blank background.
 */
@Preview(showBackground = true)
@Composable
private fun _mileStoneQuestionScreen() {
    TalvaNorTheme {
    }
}
