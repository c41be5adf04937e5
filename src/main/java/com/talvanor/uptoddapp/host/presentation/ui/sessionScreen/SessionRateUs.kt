/*
 * Shows a rating screen where the user picks one to five stars for a session, webinar or
 * daily-program item and submits the rating. The choice lives in one int state as a zero-based
 * star index, with -1 for none, and both the submit listener and the badge dialog read it. A
 * coroutine started once on entry is handed the view model, the nav controller and every state
 * holder, so the loading, error, dialog and badge values shown here are values it can write.
 * Closing the badge dialog stores the rating on SessionViewModel and pops the back stack.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.databinding.FinalOnbardingScreenLayoutBinding
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureDataRequest
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.BadgeProgressDialog
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.utils.capitalizeFirstLetter
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatedStringData
import kotlinx.coroutines.launch

/**
 * The itemId and type go to the submit listener, and type also picks the analytics event name and
 * the title wording.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionRateUs(navController: NavController?, itemId:Int, type:String){
    // Holds the selected star's zero-based index, from 0 to 4, or -1 when nothing is picked, so
    // the star count shown to the user is this value plus one.
    val starSelected = remember { mutableIntStateOf(-1) }
    val markAsDoneViewModel:MarkFeatureViewModel = viewModel()
    val errorString  = remember { mutableStateOf("") }
    // Loading is kept as a String rather than a Boolean, and the button's spinner flag is derived
    // from it through checkUserInput.
    val isLoading = remember { mutableStateOf("") }
    // When true, this shows the badge dialog, and the dialog's dismiss callback sets it back to
    // false.
    val isLate = remember { mutableStateOf(false) }
    val markFeature = remember { mutableStateOf<MarkFeatureData?>(null) }
    // The Unit key never changes, so the collector starts once when the screen enters composition
    // and is cancelled when it leaves. It is not restarted on recomposition. The inner launch runs
    // it as a child coroutine and passes that child scope as this.
    LaunchedEffect(Unit) {
        launch {
            SessionRateUsCollector(markAsDoneViewModel,navController,isLoading,errorString,markFeature,isLate,starSelected)(this)
        }
    }
    BadgeProgressDialog(isLate.value,{
        isLate.value = false
        // Converts the index to a star count: the third star, index 2, stores 3, and dismissing
        // with no star picked stores 0.
        SessionViewModel.isRatingDone = starSelected.intValue +1
        // The safe call makes this a no-op when there is no nav controller, as in the preview.
        navController?.popBackStack()
    },markFeature.value)

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White,
    ) {
        // Any type other than SESSION or WEBINAR, including SUPER_DAILY_PROGRAM, is logged under
        // the daily-plan event name.
        MixPanelAnalyzed(if(type == "SESSION")
            "SESSION_MARK_AS_DONE_SCREEN"
        else if(type == "WEBINAR")
            "WEBINAR_MARK_AS_DONE_SCREEN"
        else "SUPER_DAILY_DAY_PLAN_MARK_AS_DONE")
        // Applies the Scaffold's content padding so the back arrow and content are not drawn under
        // the Scaffold's bars.
        Column(modifier = Modifier.padding(it)) {
            BackArrow(navController)
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly) {
                // Together with the matching spacer below, this gives both gaps equal weight, so
                // the rating block sits midway in the height left over.
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    // Centres the view-bound animation horizontally above the title.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The update swaps the layout's first animation for the pegium one.
                        AndroidViewBinding(
                            factory = FinalOnbardingScreenLayoutBinding::inflate,
                            update = ShowPegiumGifAction
                        )

                    }
                    // SUPER_DAILY_PROGRAM is titled as "Activity". Every other type is lowercased
                    // and then passed through the formatting and capitalising helpers.
                    Text(
                        "Please Rate the ${if(type == "SUPER_DAILY_PROGRAM") "Activity" else capitalizeFirstLetter(formatedStringData(type.lowercase()))}",
                        style = TextStyle(
                            color = blackColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )
                    // The sheet is shown while checkUserInput rejects the error text, and its
                    // dismiss handler writes an empty string back to the state.
                    if(!errorString.value.checkUserInput()){
                        ErrorOccurredBottomSheet(errorString.value, null, onclick = {
                            errorString.value = ""
                        })
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Star i is drawn filled when the selected index is at least i. Tapping
                        // the fourth star (index 3) fills the first four. Tapping only ever sets
                        // an index, so once a star is picked, taps can't return the selection to
                        // -1.
                        Image(
                            painter = painterResource(if(starSelected.intValue >=0) com.talvanor.uptoddapp.R.drawable.ic_start_selected else com.talvanor.uptoddapp.R.drawable.ic_unselected_start),
                            modifier = Modifier.clickable {
                                starSelected.intValue = 0
                            },
                            contentDescription = "image description",
                            contentScale = ContentScale.None
                        )
                        // Second Image
                        Image(
                            painter = painterResource(if(starSelected.intValue >=1) com.talvanor.uptoddapp.R.drawable.ic_start_selected else com.talvanor.uptoddapp.R.drawable.ic_unselected_start),
                            contentDescription = "image description",
                            modifier = Modifier. clickable {
                                starSelected.intValue = 1
                            },
                            contentScale = ContentScale.None
                        )
                        Image(
                            painter = painterResource(if(starSelected.intValue >=2) com.talvanor.uptoddapp.R.drawable.ic_start_selected else com.talvanor.uptoddapp.R.drawable.ic_unselected_start),
                            contentDescription = "image description",
                            modifier = Modifier. clickable {
                                starSelected.intValue = 2
                            },
                            contentScale = ContentScale.None
                        )
                        Image(
                            painter = painterResource(if(starSelected.intValue >=3) com.talvanor.uptoddapp.R.drawable.ic_start_selected else com.talvanor.uptoddapp.R.drawable.ic_unselected_start),
                            contentDescription = "image description",
                            modifier = Modifier. clickable {
                                starSelected.intValue = 3
                            },
                            contentScale = ContentScale.None
                        )
                        // Using == 4 here works the same as >= 4, because 4 is the highest index
                        // any tap can set.
                        Image(
                            painter = painterResource(if(starSelected.intValue ==4) com.talvanor.uptoddapp.R.drawable.ic_start_selected else com.talvanor.uptoddapp.R.drawable.ic_unselected_start),
                            contentDescription = "image description",
                            modifier = Modifier.clickable {
                                starSelected.intValue = 4
                            },
                            contentScale = ContentScale.None
                        )
                    }


                }
                // Matches the spacer above so the leftover height is split evenly between the two
                // gaps.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button turns blue once any star is picked. The listener receives the
                    // state holder itself rather than its current value, so it reads whatever star
                    // is selected at the moment of the click.
                    BlueButtonWidget(
                        "Submit", 16, 16, 0, 0,
                        isLoading = !isLoading.value.checkUserInput(),
                        buttonColor = if(starSelected.intValue == -1) textFieldBorderColor else blueButtonColor,
                        listener = SubmitRatingAction(type, markAsDoneViewModel, itemId, starSelected)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(com.talvanor.uptoddapp.R.drawable.coins_magic),
                            contentDescription = "image description",
                            contentScale = ContentScale.None
                        )
                        // This hint sits beside the coin image and is centred vertically against
                        // it.
                        Text("Mark the activity as done and earn Toddy Coins!",
                            style = TextStyle(
                                color = lightGreyColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                            ), modifier = Modifier.align(Alignment.CenterVertically))
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun _sessionRateUs(){
    // The preview passes a null nav controller, item id -1 and an empty type, so the null-safe
    // navigation calls do nothing and the type-based choices fall to their last branches.
    TalvaNorTheme {
        SessionRateUs(null, -1, "")
    }

}
