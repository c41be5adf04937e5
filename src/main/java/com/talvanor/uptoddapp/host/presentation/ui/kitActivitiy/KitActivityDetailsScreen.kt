/*
 * Shows the kit info screen: on first composition it asks KitTutorialViewModel to load kit info,
 * then observes the view model's LiveData of ApiResponseWrapper and draws a shimmer, an error
 * bottom sheet or a lazy list built by kitTutorialsList. A saveable flag records whether the last
 * observed response succeeded, so a recreated screen skips the fetch after a success. A second,
 * plain remembered flag controls a delivery-status bottom sheet, and both of that sheet's buttons
 * just close it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfomationTutorials
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryStatusBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.KitInfoShimmerScreen
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

@Composable
fun KitActivityDetailsScreen(controller: NavController?) {
    val kitTutorialViewModel = viewModel<KitTutorialViewModel>()
    // Held with plain remember, so the sheet starts closed again after the activity is recreated.
    // Nothing in this function sets it to true; the flag itself is handed to kitTutorialsList.
    var isDSBSheetOpen:MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current

    // Survives recreation through rememberSaveable. It is written during composition by the when
    // branches below: true on Success, false on Error.
    val isApiCallDone = rememberSaveable {
        mutableStateOf(false)
    }

    // Fetch kit info only when it has not been loaded successfully yet
    LaunchedEffect(key1 = Unit){
        // The Unit key runs this once each time the screen enters composition, so a flag saved as
        // true after a success prevents a repeat request.
        if(!isApiCallDone.value){
            kitTutorialViewModel.getKitInfoResponse_2()
        }
    }

    // Drawn before and outside the Scaffold, so it overlays whatever state the content is in.
    if(isDSBSheetOpen.value){
        DeliveryStatusBottomSheet(onCancel = {
            isDSBSheetOpen.value = false
        }, onConfirm = {
            isDSBSheetOpen.value = false
        }, desc = "Kit Is Not Shipped Yet.", showTrackKit = false)
    }


    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White,
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // Reports this screen under the fixed analytics name shown.
                MixPanelAnalyzed(screenName = "KIT_DELIVERY_SCREEN")
                BackArrow(navigationController = controller)
                FeatureTitleScreen(
                    title = "Kit Info",
                    endPadding = 16,
                    startPadding = 16,
                    topPadding = 0, bottomPadding = 0, showReport = false, showResearch = false, showHowToUse = false, onReportClick = {}, onResearchClick = {}
                )
                // observeAsState yields null until the LiveData first emits, which is why the null
                // branch shows the same shimmer as Loading.
                when (val apiResponseWrapper =
                    kitTutorialViewModel.kitInfoResponse.observeAsState().value) {
                    is ApiResponseWrapper.Error -> {
                        // Reset to false so that a later entry into composition runs the fetch
                        // again instead of keeping the error.
                        isApiCallDone.value = false
                        ErrorOccurredBottomSheet(
                            getErrorText(
                                apiResponseWrapper.data,
                                apiResponseWrapper.exception
                            ), controller
                        )
                    }

                    is ApiResponseWrapper.Loading -> {
                        KitInfoShimmerScreen()
                    }
                    is ApiResponseWrapper.Success -> {
                        isApiCallDone.value = true
                        // Success data is expected to be KitInfomationTutorials; the unchecked
                        // cast throws if it is any other type.
                        val kitInfoResponse = (apiResponseWrapper.data as KitInfomationTutorials)
                        // kitTutorialsList returns the LazyListScope content lambda. It gets the
                        // view model, controller, context and the sheet flag, so the list can act
                        // on them.
                        LazyColumn(content = kitTutorialsList(
                            kitInfoResponse,
                            kitTutorialViewModel,
                            navController = controller,
                            isDSBSheetOpen = isDSBSheetOpen,
                            context = context
                        ))
                        }
                    null -> {
                        KitInfoShimmerScreen()
                    }
                }

            }
        })
}




/**
 * Preview builds a fresh NavController, and viewModel() inside the screen supplies the view model.
 */
@Preview(showSystemUi = true)
@Composable
private fun _kitActivityDetailScreen() {
    TalvaNorTheme {
        KitActivityDetailsScreen(controller =  rememberNavController() )
    }
}
