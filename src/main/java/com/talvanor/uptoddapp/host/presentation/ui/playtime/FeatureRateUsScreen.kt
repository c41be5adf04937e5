/*
 * A Compose screen that collects a one-to-five star rating and a difficulty choice of Good, Easy
 * or Difficult, then hands them to SubmitRatingAction together with MarkFeatureViewModel, the item
 * id and the type. All screen state sits in remembered MutableState holders. A one-time
 * LaunchedEffect scrolls to the top and runs observeMarkFeatureResponse, which gets the loading,
 * error-message, badge-data and dialog-flag holders to write into. The composition reads those
 * same holders to show the ErrorOccurredBottomSheet, the badge dialog and the Submit button's
 * loading state, so a write from the observer shows up on the next recomposition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.BadgeProgressDialog
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlinx.coroutines.launch

/**
 * The nullable controller is only passed on to BackArrow and observeMarkFeatureResponse, and is
 * used through safe calls in the dialog dismiss. With a null controller, dismissing the badge
 * dialog just hides it and does not leave the screen. screenType is accepted but is not read
 * anywhere in this function.
 */
@Composable
fun FeatureRateUsScreen(
    controller: NavController?,
    itemID: String?,
    type: String?,
    screenType: String
) {
    // Zero-based index of the last selected star, -1 when none is selected
    val startSelected = remember { mutableStateOf(-1) }
    // Holds the chosen difficulty label, or an empty string until a button is pressed. The buttons
    // compare it with case-sensitive equals, so it must hold exactly "Good", "Easy" or "Difficult"
    // for a button to look selected.
    val rateingInfo = remember { mutableStateOf("") }
    // viewModel() gives back the instance kept by the nearest ViewModelStoreOwner, so
    // recomposition does not create a new one. The same instance goes to both the observer and
    // SubmitRatingAction, which ties the submit path to the response path.
    val markDoneViewModel: MarkFeatureViewModel =
        viewModel()
    // Error text for the bottom sheet. It is written by the observer it is passed to and set back
    // to an empty string when the sheet is clicked.
    val saveMessage = remember { mutableStateOf("") }

    // Shows BadgeProgressDialog while true. It is paired with dialogMessage, which carries the
    // badge data the dialog renders and may still be null.
    val isLateDialog = remember { mutableStateOf(false) }
    val dialogMessage = remember { mutableStateOf<MarkFeatureData?>(null) }
    // A String, not a Boolean. The Submit button's loading flag is derived from it as
    // !checkUserInput(isLoading.value), so whatever the observer writes here decides whether a
    // spinner shows.
    val isLoading = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    // The Unit key runs this block once per entry into composition, and it is cancelled when the
    // screen leaves. The two child launches run concurrently, so the long-running observation does
    // not wait for the scroll animation, and the scroll does not wait for the observer.
    LaunchedEffect(Unit) {
        launch {
            scrollState.animateScrollTo(0)
        }
        launch {
            observeMarkFeatureResponse(markDoneViewModel, controller, isLoading, saveMessage, dialogMessage, isLateDialog)
        }
    }

    // This is placed outside the Scaffold so the dialog does not depend on the scrolling column.
    // Dismissing it both clears the flag and pops the back stack, so closing the badge also leaves
    // the screen.
    BadgeProgressDialog(
        showDialog = isLateDialog.value,
        onDismiss = {
            isLateDialog.value = false
            controller?.popBackStack()
        },
        badgeData = dialogMessage.value,
    )
    Scaffold(
        modifier = Modifier
            .fillMaxSize(), containerColor = Color.White
    ) { paddingValue ->
        MixPanelAnalyzed(
            if (type != null && type.equals("ACTIvITY_PODCAST", true))
                "MARK_AS_DONE_PLAY_TIME_SCREEN"
            else
                "KIT_ACTIVITY_DETAIL_MARK_AS_DONE_SCREEN"
        )
        // The same scrollState is driven by the LaunchedEffect, which is why it is created with
        // rememberScrollState above rather than inline here.
        Column(modifier = Modifier.padding(paddingValue).verticalScroll(scrollState)) {

            BackArrow(controller)

            // The sheet is composed only while checkUserInput rejects the current message.
            // Clicking it sets the message to an empty string, which removes the sheet on the next
            // recomposition. It gets a null navController, so it cannot navigate by itself.
            if (!checkUserInput(saveMessage.value)) {
                ErrorOccurredBottomSheet(
                    textString = saveMessage.value,
                    navController = null,
                    onclick = { saveMessage.value = "" }
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 108.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.penguim_image),
                    contentDescription = "login Option Screen",
                    modifier = Modifier
                        .width(195.dp)
                        .height(193.dp),
                    contentScale = ContentScale.FillBounds
                )

            }
            Text(
                text = "Please Rate the Activity",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                )
            )

            // Star i is drawn filled when startSelected is at least i. For example, tapping the
            // third star stores 2, which fills indexes 0, 1 and 2 and leaves 3 and 4 empty.
            // Tapping a star only ever sets a value from 0 to 4, so once chosen the rating cannot
            // go back to -1.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 8.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(
                        id = if (startSelected.value >= 0)
                            R.drawable.ic_start_selected
                        else
                            R.drawable.ic_unselected_start
                    ),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.clickable(
                        onClick = { startSelected.value = 0 }
                    )
                )
                Image(
                    painter = painterResource(
                        id = if (startSelected.value >= 1)
                            R.drawable.ic_start_selected
                        else
                            R.drawable.ic_unselected_start
                    ),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.clickable(
                        onClick = { startSelected.value = 1 }
                    )
                )
                Image(
                    painter = painterResource(
                        id = if (startSelected.value >= 2)
                            R.drawable.ic_start_selected
                        else
                            R.drawable.ic_unselected_start
                    ),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.clickable(
                        onClick = { startSelected.value = 2 }
                    )
                )
                Image(
                    painter = painterResource(
                        id = if (startSelected.value >= 3)
                            R.drawable.ic_start_selected
                        else
                            R.drawable.ic_unselected_start
                    ),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.clickable(
                        onClick = { startSelected.value = 3 }
                    )
                )
                // Using == 4 here gives the same result as >= 4, because the click handlers never
                // store anything above 4.
                Image(
                    painter = painterResource(
                        id = if (startSelected.value == 4)
                            R.drawable.ic_start_selected
                        else
                            R.drawable.ic_unselected_start
                    ),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.clickable(
                        onClick = { startSelected.value = 4 }
                    )
                )
            }

            Text(
                text = "Please select the difficulty level of the activity",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, start = 69.dp, end = 69.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,

                    )
            )

            // Each button turns dark blue with a matching border and white text only when
            // rateingInfo equals its own label, so at most one looks selected. The weights are
            // 0.9, 0.9 and 1, so Difficult gets about 1/2.8, roughly 36 percent, of the row width
            // left after spacing, and Good and Easy get about 32 percent each. This leaves room
            // for the longer label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                OutlinedButton(
                    onClick = { rateingInfo.value = "Good" },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.9f),
                    border = BorderStroke(
                        1.dp,
                        if (rateingInfo.value.equals("Good")) darkBlueColor else lightGreyColor
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (rateingInfo.value.equals("Good")) darkBlueColor else Color.White
                    )
                ) {
                    Text(
                        text = "Good",
                        color = if (rateingInfo.value.equals("Good")) Color.White else blackColor
                    )
                }

                OutlinedButton(
                    onClick = { rateingInfo.value = "Easy" },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.9f),
                    border = BorderStroke(
                        1.dp,
                        if (rateingInfo.value.equals("Easy")) darkBlueColor else lightGreyColor
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (rateingInfo.value.equals("Easy")) darkBlueColor else Color.White
                    )
                ) {
                    Text(
                        text = "Easy",
                        color = if (rateingInfo.value.equals("Easy")) Color.White else blackColor
                    )
                }

                OutlinedButton(
                    onClick = { rateingInfo.value = "Difficult" },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    border = BorderStroke(
                        1.dp,
                        if (rateingInfo.value.equals("Difficult")) darkBlueColor else lightGreyColor,
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (rateingInfo.value.equals("Difficult")) darkBlueColor else Color.White
                    )
                ) {
                    Text(
                        text = "Difficult",
                        color = if (rateingInfo.value.equals("Difficult")) Color.White else blackColor
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 128.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The colour turns blue only when a star is chosen (startSelected is not -1) and
                // checkUserInput accepts the difficulty text. Otherwise it uses
                // textFieldBorderColor. The listener is attached whatever the colour is.
                // SubmitRatingAction gets the state holders for the rating and the stars, not
                // copies of their current values, and a new instance is built on each
                // recomposition.
                BlueButtonWidget(
                    "Submit",
                    16,
                    16,
                    0,
                    0,
                    isLoading = !checkUserInput(isLoading.value),
                    buttonColor = if (!startSelected.value.equals(-1) && !checkUserInput(rateingInfo.value)
                    ) blueButtonColor else textFieldBorderColor,
                    listener = SubmitRatingAction(markDoneViewModel, itemID, type, rateingInfo, startSelected)
                )

                // This row sits under the Submit button; the bottom padding of 44 dp keeps the
                // hint away from the end of the scrolled content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 44.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.coins_magic),
                        contentDescription = "image description",
                        contentScale = ContentScale.None
                    )

                    Text(
                        text = "Mark the activity as done and earn Toddy Coins!",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = TextStyle(
                            color = lightGreyColor,
                            fontSize = 12.sp,
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(500),
                        )
                    )
                }
            }

        }


    }
}

/**
 * The preview wraps empty content in TalvaNorTheme, so it renders only the theme and none of the
 * screen. Rendering the real screen would need a NavController and a ViewModel, which the preview
 * does not supply.
 */
@Preview
@Composable
private fun _featureRateUsScreen() {
    TalvaNorTheme {
    }
}
