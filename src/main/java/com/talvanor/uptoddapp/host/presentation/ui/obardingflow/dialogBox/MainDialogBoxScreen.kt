/*
 * Shows a confirmation screen for the mother stage picked on the previous step, with a highlighted
 * phrase describing that stage and buttons to go back or continue. Continue sends prenatal users
 * on to month selection with the stage in the route, or, for postnatal, sends a MotherStageRequest
 * through MotherStageViewModel. A one-time effect collects the view model's response flow and
 * drives two pieces of screen state: an error text that opens a bottom sheet, and a loading text
 * passed to the Continue button. A successful response navigates to the next onboarding step
 * through navigateWithPopUpToEnd.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.dialogBox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.OnBoardingParental
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage.MotherStageRequest
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.whiteOutlineButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MotherStageViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MotherStageConfirmScreen(controller: NavController?, stage: String?){
    // The view model is scoped to the nearest ViewModelStoreOwner, so its response flow and
    // programType outlive recompositions of this screen.
    val model = viewModel<MotherStageViewModel>()
    // Holds the Loading payload as text; Error and Success reset it to an empty string, and it
    // reaches the Continue button's boolean argument through checkUserInput.
    var showLoading by remember { mutableStateOf("") }
    // Message shown in the error bottom sheet; a Success emission and dismissing the sheet both
    // reset it to an empty string.
    var error by remember { mutableStateOf("") }
    val context = LocalContext.current
    val uptuddSharedPreferences = TalvanorSharedPreferences.getInstance(context)
    val subscriptionType = uptuddSharedPreferences.getSubscriptionType()
    val isPremiumFlow by lazy { subscriptionType == "PREMIUM_PROGRAM" }
    // Keyed on Unit, so collection starts once when the screen enters composition, is not
    // restarted on recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(key1 = Unit ) {
        launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives,
            // so only the latest response state is applied.
            model.motherStageResponse.collectLatest { responseHandler ->
                when (responseHandler) {
                    is ApiResponseWrapper.Error -> {
                        showLoading = ""
                        // getErrorText builds the displayed message from the wrapper's data and
                        // exception, and clearing showLoading ends the loading state first.
                        error = getErrorText(responseHandler.data, responseHandler.exception)
                    }

                    is ApiResponseWrapper.Loading -> {
                        showLoading = responseHandler.data.toString()
                    }

                    is ApiResponseWrapper.Success -> {
                        showLoading = ""
                        error = ""
                        // The response data carries the next onboarding step and whether
                        // onboarding is complete, and these two values decide the destination
                        // below.
                        val response = responseHandler.data as OnBoardingResponse
                            // PremiumOnBoardingNavigation builds the route from the next step, the
                            // completion flag, the view model's programType and the context.
                            controller?.navigateWithPopUpToEnd(
                                PremiumOnBoardingNavigation(
                                    response.data.nextOnboardingStep, response.data.isOnboardingCompleted,
                                    model.programType, context
                                )
                            )

                    }
                }
            }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White){paddingValues ->
        if (!checkUserInput(error)){
            // The sheet is shown while checkUserInput(error) is false; its dismiss callback clears
            // error, so the next recomposition drops the sheet.
            ErrorOccurredBottomSheet(error, null) {
                error = ""
            }
        }
        Column(modifier = Modifier.padding(paddingValues)) {
            BackArrow(navigationController = controller)
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // This spacer and the one below split the leftover height equally, which keeps the
                // image and text midway between the back arrow and the buttons.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.penguim_image),
                        contentDescription = "login Option Screen",
                        modifier = Modifier
                            .height(168.dp)
                            .align(alignment = Alignment.CenterHorizontally)
                    )
                    // The three pieces are joined with no separator, so the spacing comes from
                    // motherStageType. For PRENATAL the text reads "...your baby is in Mother's
                    // Womb. Please confirm...", with only the middle phrase in red bold.
                    Text(
                        text = buildAnnotatedString {
                            append("As per your selection, your baby is")
                            withStyle(
                                SpanStyle(
                                    color = Color.Red,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700)
                                )
                            ) {
                                append(motherStageType(stage))
                            }
                            append("Please confirm your selection as this cannot be changed after this step.")
                        },
                        style = TextStyle(
                            fontFamily = mediumDmSans,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            color = Color(0xFF1C1C1C),
                            textAlign = TextAlign.Center,
                            lineHeight = 30.sp,
                        ),
                        modifier = Modifier.padding(start = 25.dp, end = 25.dp, top = 25.dp)
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Bottom),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Returns to the stage selection screen without sending any request.
                    BlueButtonWidget("Change Selection", 16, 16, 8, 0, listener = {
                        controller?.popBackStack()
                    })
                    // The listener acts only when checkUserInput(stage) is false; a stage name
                    // that matches no OnBoardingParental constant makes valueOf throw
                    // IllegalArgumentException.
                    whiteOutlineButtonWidget("Continue", 16, 16, 10, 0,
                        !checkUserInput(showLoading),
                        16, 16,
                        listener = {
                            if (!checkUserInput(stage))
                                when (OnBoardingParental.valueOf(stage!!)) {
                                    OnBoardingParental.PRENATAL -> {
                                        // Prenatal users still need to pick a month, so no request
                                        // is sent here; the stage travels as a route segment to
                                        // the month selection screen.
                                        controller?.navigate("${NavigationList.prentalMonthSelectionScreen}/$stage")
                                    }
                                    OnBoardingParental.POSTNATAL -> {
                                        // Postnatal completes the stage here with a null second
                                        // field; the outcome comes back through the collector
                                        // above, which sets loading, error or navigation.
                                        model.getMotherStageResponse(
                                            MotherStageRequest(stage, null)
                                        )
                                    }
                                }
                        })
                }

            }
        }
    }
}
/**
 * Returns the phrase placed between the two fixed sentences, with leading and trailing spaces so
 * the words stay apart. When checkUserInput(stage) is true it returns a single space, and valueOf
 * is never reached.
 */
private fun motherStageType(stage: String?): String {
    val type = " "
    if (checkUserInput(stage)) return type
    return when(OnBoardingParental.valueOf(stage!!)) {
        OnBoardingParental.PRENATAL -> {
            " in Mother's Womb. "
        }
        OnBoardingParental.POSTNATAL -> {
            " already born. "
        }
    }
}

/**
 * Renders with a null controller, so every controller?. call is skipped, and with an empty stage.
 */
@Preview(showSystemUi = true)
@Composable
private fun _motherStageDialogBox(){
    TalvaNorTheme {
        MotherStageConfirmScreen(null, "")
    }
}
