/*
 * Shows the toys from data in two numbered lists, split by whether each toy id is in
 * listOfItemYouHaveSelected, and asks the user to go back or confirm. On Confirm, a second kit
 * stores the owned toys on the back stack entry and opens the delivery detail route. Otherwise the
 * selected ids go to ToySelectionModel. A LaunchedEffect collects the model's submitToysSelection
 * flow and turns each result into loading text, error text or navigation to the next onboarding
 * step. The two remembered strings showLoading and error drive the button spinner and the error
 * bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Data
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Toy
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.selectedToy.SelectedToyRequest
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.whiteOutlineButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.ToySelectionModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ToySelectionDialog(controller: NavController?, listOfItemYouHaveSelected: Array<String>?, data: Data?, isSecondKit: Boolean) {
    // If the array is null, contains gives null, and null == true is false, so no toy counts as
    // owned; a null data gives an empty list too.
    val ownedToyList = data?.toys?.filter { listOfItemYouHaveSelected?.contains(it.id) == true } ?: listOf()
    // The == false test also fails on null, so when the array is null this list is empty as well
    // rather than holding every toy.
    val selectionList=data?.toys?.filter { listOfItemYouHaveSelected?.contains(it.id) == false } ?: listOf()

    val viewModel: ToySelectionModel = viewModel()
    // Holds the loading payload as text; empty means not loading, and checkUserInput on it sets
    // the Confirm button's isLoading flag.
    var showLoading by remember { mutableStateOf("") }
    // Error text for the bottom sheet; empty means no error is shown.
    var error by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(key1 = Unit, block = {
        launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives.
            viewModel.submitToysSelection.collectLatest {
                if (it is ApiResponseWrapper.Error<*>) {
                    showLoading = ""
                    // Loading is cleared first so the button stops spinning while the error sheet
                    // is up.
                    error = getErrorText(it.data, it.exception)
                } else if (it is ApiResponseWrapper.Loading<*>) {
                    // The payload is turned into text, so even a null payload gives the non-empty
                    // string "null".
                    showLoading = "${it.data}"
                } else if (it is ApiResponseWrapper.Success<*>) {
                    showLoading = ""
                    error = ""
                    // The cast throws ClassCastException if a Success carries any payload other
                    // than OnBoardingResponse.
                    val data = it.data as OnBoardingResponse
                    // The destination is built from nextOnboardingStep and isOnboardingCompleted
                    // in the response, plus the program type that the view model holds.
                    controller?.navigateWithPopUpToEnd(
                        PremiumOnBoardingNavigation(
                            path = data.data.nextOnboardingStep,
                            isOnBoardingCompleted = data.data.isOnboardingCompleted,
                            programType = viewModel.getProgramType(),
                            context = context
                        )
                    )
                    }
                }
            }
        }
    )
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        // Scaffold insets are applied before the scroll, and the 16dp side padding is applied
        // inside the scrolled content.
        Column (modifier = Modifier
            .padding(it)
            .fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)){
            Text(
                text="Please confirm your Selections as this cannot be changed after this step.",
                style = TextStyle(blackColor,18.sp, FontWeight(700),fontFamily = boldDmSans),
                modifier = Modifier.padding(top=32.dp)
            )
            HorizontalLine(start = 0, end = 0, bottom = 0, top = 24)
            Text(
                text=buildAnnotatedString {
                    append("Toys you ")
                    withStyle(style = SpanStyle(color=pinkColor,fontWeight = FontWeight(700),fontFamily = boldDmSans)) {
                        append("already have")
                    }
                },
                style = TextStyle(blackColor,16.sp, FontWeight(500),fontFamily = mediumDmSans),
                modifier = Modifier.padding(vertical=16.dp)
            )
            // Numbering is 1-based, so the third owned toy prints as "Toy 3".
            ownedToyList.forEachIndexed { itemIndex: Int, item: Toy ->
                textTotalToys(itemIndex+1, item.name)
            }
            HorizontalLine(start = 0, end = 0, bottom = 0, top = 16)
            Text(
                text=buildAnnotatedString {
                    append("Toys you ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight(700),fontFamily = boldDmSans)) {
                        append("don't have")
                    }
                },
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500),fontFamily = mediumDmSans),
                modifier = Modifier.padding(vertical=16.dp)
            )
            // Whenever checkUserInput rejects the error text, the bottom sheet is composed, which
            // happens once the flow reports an error.
            if (!checkUserInput(error)) {
                ErrorOccurredBottomSheet(error, controller)
            }
            // This list is numbered from 1 again, independent of the owned list above.
            selectionList.forEachIndexed { itemIndex: Int, item: Toy ->
                textTotalToys(itemIndex+1, item.name)
            }
            Spacer(modifier=Modifier.weight(1f))
            Column (modifier = Modifier.fillMaxSize().padding(top=16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally){

                // Popping the back stack returns to the previous screen so the user can change the
                // selection.
                BlueButtonWidget(text = "Change Selection(s)", 0, 0, 0, 0) {
                    controller?.popBackStack()
                }


                whiteOutlineButtonWidget(text = "Confirm", 0, 0, 10, 0, isLoading = !checkUserInput(showLoading)) {
                    // The second-kit path makes no request, so showLoading never changes. The
                    // other path sends the raw id array, not the split lists; a null array is sent
                    // as an empty list.
                    if (isSecondKit) {
                        // The owned toys are stored under this key on the current entry's saved
                        // state before navigating away.
                        controller?.currentBackStackEntry?.savedStateHandle?.set(
                            "my_toy_selected_item_2",
                            ownedToyList
                        )
                        // "/true" is appended to the delivery detail route as a path segment.
                        controller?.safeNavigation(NavigationList.deliveryDetail + "/true")
                    }
                    else
                        viewModel.submitToysList(SelectedToyRequest((listOfItemYouHaveSelected?.toList() ?: listOf())))
                }
            }

        }
    }
}

/**
 * The preview renders only an empty theme with no screen content.
 */
@Preview
@Composable
private fun _ToySelectionDialogPreview() {
    TalvaNorTheme {
    }
}

/**
 * Renders one numbered row; a null name is printed as the text "null" by the string template.
 */
@Composable
private fun textTotalToys(number:Int,toysName:String?){
    Text(
        text = ". Toy $number: $toysName",
        modifier = Modifier.padding(top = 8.dp),
        style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(500),fontFamily = mediumDmSans)
    )

}

/**
 * Converts the Int paddings to dp around a 1dp divider in lineColorLine.
 */
@Composable
private fun HorizontalLine(start:Int,end:Int,bottom:Int,top:Int) {
    HorizontalDivider(
        modifier = Modifier.padding(start = start.dp,top=top.dp, bottom = bottom.dp, end = end.dp),
        thickness = (1).dp,
        color = lineColorLine
    )
}
