/*
 * Shows the purchase result and starts onboarding. On first composition the payment details are
 * handed to PurchaseViewModel and read back as bought, which supplies the program name,
 * description and login shown. Start Onboarding calls startOnBoarding, and its answer comes back
 * through startOnBoardingResponse. The screen collects that flow while it is shown, and it drives
 * the loading overlay, the error sheet and, on success, the move to UserProgramNavigation. error
 * and showLoading are plain strings, where empty means there is nothing to show.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.UserProgramNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * The congratulation screen after a verified payment: the program bought and the premium login's
 * credentials, kept until onboarding starts (so a restart of the app comes back here), and the
 * start of onboarding, which signs the user into the paid program and goes on to its next step.
 */
@Composable
fun PurchasePaymentScreen(navController: NavController?, email: String, password: String, productName: String, productDesc: String) {
    val viewModel: PurchaseViewModel = viewModel()
    val context = LocalContext.current
    val error = remember { mutableStateOf("") }
    val showLoading = remember { mutableStateOf("") }
    // remember runs the block once per entry into composition, so the details are saved and read
    // back only then, not on every recomposition.
    val bought = remember {
        // Fresh from the payment the details come in; after a restart they come from what was kept.
        viewModel.setSubscriptionScreen(email, password, productName, productDesc)
        viewModel.getSubscriptionData()
    }

    LaunchedEffect(Unit) {
        // collect handles each response in order. A Success leaves for the destination built by
        // UserProgramNavigation.
        viewModel.startOnBoardingResponse.collect { response ->
            when (response) {
                is ApiResponseWrapper.Loading -> showLoading.value = response.data.toString()
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    error.value = getErrorText(response.data, response.exception)
                }
                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    navController?.navigateWithPopUpToEnd(UserProgramNavigation(context))
                }
            }
        }
    }

    // ClearPurchaseErrorAction empties error, which removes the sheet on the next recomposition.
    if (!error.value.checkUserInput()) {
        ErrorOccurredBottomSheet(error.value, null, ClearPurchaseErrorAction(error))
    }
    if (!showLoading.value.checkUserInput()) {
        LoadingScreenWithProgressBar(showLoading.value, true)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Congratulations!", style = TextStyle(fontSize = 24.sp, fontFamily = boldDmSans, color = Color.Black))
        // A null name or description shows as empty text rather than the word null.
        Text(
            text = "You have joined ${bought.productName ?: ""}",
            style = TextStyle(fontSize = 16.sp, fontFamily = mediumDmSans, color = Color.Black, textAlign = TextAlign.Center)
        )
        Text(bought.productDesc ?: "", style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = Color.DarkGray, textAlign = TextAlign.Center))
        // The credentials appear only when an email was kept. A null password shows as empty.
        if (!bought.email.checkUserInput()) {
            Text(
                text = "Your login: ${bought.email}\nPassword: ${bought.password ?: ""}",
                style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = Color.Black, textAlign = TextAlign.Center)
            )
        }
        // The button only sends the request, and the result arrives through the collector above. A
        // repeated tap calls startOnBoarding again.
        BlueButtonWidget("Start Onboarding", 0, 0, 16, 0) { viewModel.startOnBoarding() }
    }
}
