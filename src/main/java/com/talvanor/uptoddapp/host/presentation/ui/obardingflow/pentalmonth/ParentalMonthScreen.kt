/*
 * Asks a mother in the prenatal stage which month of pregnancy she is in and sends the answer to
 * the server. A tap on a month row stores it in the screen's month state, which restyles the rows
 * and recolours the Continue button. Continue sends the stage and the month through
 * MotherStageViewModel. The view model's motherStageResponse flow is collected for as long as the
 * screen is shown, and it drives the loading text, the error sheet and, on success, the move to
 * the onboarding step the server names.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.pentalmonth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage.MotherStageRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MotherStageViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

/** The months of a pregnancy the mother can pick. */
private val pregnancyMonths = (1..9).toList()

/**
 * Pregnancy month: reached from the mother stage confirmation with the PRENATAL stage. The chosen
 * month goes to the server with the stage; the answer names the next onboarding step.
 */
@Composable
fun ParentalMonthScreen(controller: NavController?, stage: String?) {
    // viewModel() ties the instance to the nearest ViewModelStoreOwner, normally this screen's
    // back stack entry, so the same instance survives recomposition.
    val model = viewModel<MotherStageViewModel>()
    val context = LocalContext.current
    // Stays null until the first tap. While it is null the button is grey and Continue sends
    // nothing.
    var month by remember { mutableStateOf<Int?>(null) }
    // Holds the Loading response's text, and an empty string means no request is in flight.
    // Success and Error both reset it, so the button is usable again after either answer.
    var showLoading by remember { mutableStateOf("") }
    var error by remember { mutableStateOf("") }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. collectLatest drops the handling of an older response as soon as a newer one
    // arrives.
    LaunchedEffect(key1 = Unit) {
        model.motherStageResponse.collectLatest { response ->
            when (response) {
                is ApiResponseWrapper.Error -> {
                    showLoading = ""
                    error = getErrorText(response.data, response.exception)
                }

                is ApiResponseWrapper.Loading -> showLoading = response.data.toString()

                is ApiResponseWrapper.Success -> {
                    showLoading = ""
                    // A Success is expected to carry an OnBoardingResponse. Its nextOnboardingStep
                    // and isOnboardingCompleted, together with the view model's programType, pick
                    // the destination.
                    val data = (response.data as OnBoardingResponse).data
                    controller?.navigateWithPopUpToEnd(
                        PremiumOnBoardingNavigation(data.nextOnboardingStep, data.isOnboardingCompleted, model.programType, context)
                    )
                }
            }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddingValues ->
        MixPanelAnalyzed("ONBOARDING_PRENATAL_MONTH")
        // Dismissing the sheet empties error, so the sheet is no longer drawn on the next
        // recomposition.
        if (!checkUserInput(error)) {
            ErrorOccurredBottomSheet(error, null) { error = "" }
        }
        Column(modifier = Modifier.padding(paddingValues)) {
            BackArrow(navigationController = controller)
            Text(
                text = "Which month of pregnancy are you in?",
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            // weight(1f) gives the list whatever height is left after the title and the button, so
            // the button stays at the bottom however many rows there are.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(pregnancyMonths.size) { index ->
                    val item = pregnancyMonths[index]
                    // Example: after a tap on Month 3, month is 3, so only that row gets the dark
                    // blue fill, the dark blue border and the white bold text. The other eight
                    // rows stay white with the plain border.
                    val selected = month == item
                    Text(
                        text = "Month $item",
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, if (selected) darkBlueColor else textFieldBorderColor, RoundedCornerShape(33.dp))
                            .background(if (selected) darkBlueColor else Color.White, RoundedCornerShape(33.dp))
                            .clickable { month = item }
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        style = TextStyle(
                            color = if (selected) Color.White else blackColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(if (selected) 700 else 500),
                            fontFamily = mediumDmSans
                        )
                    )
                }
            }
            // The loading state is passed as whether showLoading holds text. The grey colour for
            // no month only looks disabled, so the listener checks month itself. A null stage
            // argument is sent as PRENATAL.
            BlueButtonWidget(
                "Continue", 16, 16, 10, 24,
                !checkUserInput(showLoading),
                buttonColor = if (month == null) textFieldBorderColor else blueButtonColor,
                listener = {
                    month?.let { model.getMotherStageResponse(MotherStageRequest(stage ?: "PRENATAL", it)) }
                }
            )
        }
    }
}
