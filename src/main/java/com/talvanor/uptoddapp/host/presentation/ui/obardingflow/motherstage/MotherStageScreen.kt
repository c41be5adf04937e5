/*
 * Shows the onboarding step where the parent picks whether the baby is born or still in the womb,
 * with an overflow menu that offers logout. Two cards share a set of remembered states: each
 * card's expanded flag drives its border colour, the animated height of its picture and, with the
 * other flag, the Continue button colour. Each card's fill colour decides its text colour and
 * weight. Clicks go to action builders that receive these states plus the shared stage string, and
 * Continue passes that string on with the controller and context. A collector started once feeds a
 * loading text that raises a progress dialog.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.MainImageScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * All state lives in remember blocks inside this composable, so it resets whenever the destination
 * leaves the composition.
 */
@Composable
fun MotherStagScreen(controller: NavController) {
    // Each card has its own expanded flag, and both start false, so at first neither card is
    // marked and Continue is drawn in textFieldBorderColor.
    val expandedPreNatal = remember { mutableStateOf(false) }
    val expandedPostNatal = remember { mutableStateOf(false) }
    val showMenu = remember{ mutableStateOf(false) }
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recomposition reuses
    // the same model.
    val model : DoLogoutViewModel = viewModel()
    // The born card's Box is 24.dp of padding plus a 72.dp row, so it is 96.dp tall. When
    // expanded, the bottom-aligned picture reaches 96.dp, fills the whole Box and rises above the
    // card's top edge into the padding gap.
    val heightPostAnimate by animateDpAsState(
        targetValue = if(expandedPostNatal.value) 96.dp else 76.dp,
        label = "anim_postnatal"
    )
    // This is the womb card's fill colour. Its text compares the value with Color.White, so any
    // other value turns the text white and bold.
    val checkChangeParentalImage = remember { mutableStateOf(Color.White) }

    val checkChangePostNatalImage = remember { mutableStateOf(Color.White) }
    val context = LocalContext.current

    // The womb card's Box is 40.dp plus 72.dp, so 112.dp tall. Even at 96.dp its bottom-aligned
    // picture stays inside the Box, while at rest it is 74.dp against the born card's 76.dp.
    val heightPreAnimate by animateDpAsState(
        targetValue = if(expandedPreNatal.value) 96.dp else 74.dp,
        label = "anim_parental"
    )
   // This text for the loading dialog starts empty and is handed to the collector below, which
   // receives this state.
   val showLoadingInfo = remember{ mutableStateOf("") }
    // Both card actions and the Continue action get the same stage state, and it starts empty.
    val stage = remember { mutableStateOf("") }

    // Keying on Unit starts the collection once when the screen enters composition and cancels it
    // when the screen leaves; recomposition does not restart it.
    LaunchedEffect(key1 = Unit, block = {
        launch {
            LogoutResponseCollector(model, controller, showLoadingInfo).collect()
        }

    })
    // showDialog is fixed to true, so whether the dialog appears depends only on checkUserInput's
    // verdict on the current text.
    if (!checkUserInput(showLoadingInfo.value)) {
        LoadingScreenWithProgressBar(
            text = showLoadingInfo.value,
            showDialog = true
        )
    }
    Scaffold(

        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White
    ) {
        // Because this runs inside the Scaffold content lambda, it runs again on every
        // recomposition of that lambda, always with the same event name.
        MixPanelAnalyzed("ONBOARDING_MOTHER_SAGE")
        Column(
            modifier = Modifier
                .padding(it)
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The full-width box aligned TopEnd pins the menu button to the right edge, and the
            // inner box lets the DropdownMenu anchor to that button.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {

                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // The click toggles the menu rather than opening it, so a second tap closes
                    // it. The 10.dp offset nudges the icon right into the column's 16.dp end
                    // padding.
                    IconButton(
                        onClick = {
                            showMenu.value = !showMenu.value
                        },
                        modifier=Modifier.offset(x=10.dp)
                    ) {
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = "menu"
                        )

                    }
                    // Tapping outside also clears showMenu, which keeps the toggle on the icon in
                    // step with what is shown.
                    DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }, modifier = Modifier.background(
                        Color.White)) {
                        DropdownMenuItem(text = { Text(text = "LOGOUT", style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                        ) }
                            , onClick = {

                            LogoutMenuAction(model, showMenu)()


                        })



                    }
                }

            }

            Box(modifier = Modifier.padding(top = 30.dp), contentAlignment = Alignment.TopStart) {

                MainImageScreen(imageResource = R.drawable.mother_stage_image)
            }

            Text(
                text = "Which stage of Life is your Baby in?",
                modifier = Modifier.padding(top = 32.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center
                )
            )
            // The source is remembered so it survives recomposition. indication = null removes the
            // press ripple over the whole card area.
            val interactionPostSource = remember { MutableInteractionSource() }
            // Both selection actions take the same five states in mirrored order: the other card's
            // colour and expanded flag come first, then this card's own flag and colour.
            Box(
                modifier = Modifier.clickable(
                    interactionSource = interactionPostSource,
                    indication = null,
                    onClick = SelectPostNatalAction(
                        stage, checkChangeParentalImage, expandedPreNatal, expandedPostNatal, checkChangePostNatalImage
                    )
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The border is grey 0xFFAEB3BC while the card is not expanded and darkBlueColor
                // once it is. The fill comes from the card's own colour state.
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .border(

                            1.dp,
                            if (!expandedPostNatal.value) Color(0xFFAEB3BC) else darkBlueColor,
                            RoundedCornerShape(33.dp)
                        )
                        .background(checkChangePostNatalImage.value, RoundedCornerShape(33.dp))
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 31.dp, top = 8.dp, end = 31.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A white fill gives black text at weight 500, and any other fill gives white
                    // text at weight 700, so the label stays readable on a coloured card.
                    Text(
                        text = "Baby is Born",
                        style = TextStyle(
                            color = if (checkChangePostNatalImage.value == Color.White) blackColor
                            else Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(if (checkChangePostNatalImage.value == Color.White) 500 else 700),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Right
                        )
                    )
                }
                // The picture is drawn after the Row in the same Box, so it sits on top of the
                // card at its bottom-right, 31.dp in. FillHeight scales it to the animated height.
                Image(
                    painter = painterResource(id = R.drawable.postnatal_image),
                    contentDescription = "image_complement",
                    modifier = Modifier
                        .padding(end = 31.dp)
                        .width(49.dp)
                        .height(heightPostAnimate)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillHeight

                )
            }

            //prenatal

            val interactionSource = remember { MutableInteractionSource() }
            // This mirrors the born card: SelectPreNatalAction gets the born card's colour and
            // flag first, then its own.
            Box(
                modifier = Modifier.clickable(

                    interactionSource = interactionSource,
                    indication = null,
                    onClick = SelectPreNatalAction(
                        stage, checkChangePostNatalImage, expandedPostNatal, expandedPreNatal, checkChangeParentalImage
                    )
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // Top padding of 40.dp, against 24.dp above the born card, widens the gap between
                // the cards. Start arrangement keeps the single label on the left.
                Row(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .border(


                            1.dp,
                            if (!expandedPreNatal.value) Color(0xFFAEB3BC) else darkBlueColor,
                            RoundedCornerShape(33.dp)
                        )
                        .background(checkChangeParentalImage.value, RoundedCornerShape(33.dp))
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 31.dp, top = 8.dp, end = 31.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // This follows the same colour and weight rule as the born card's label, but
                    // it is driven by checkChangeParentalImage.
                    Text(
                        text = "Baby is in womb",
                        style = TextStyle(
                            color =
                            if (checkChangeParentalImage.value == Color.White) blackColor
                            else Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(if (checkChangeParentalImage.value == Color.White) 500 else 700),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Right
                        )
                    )
                }
                // The extra 1.dp top padding only matters once the animated height nears the Box's
                // 112.dp. At 96.dp it leaves the picture's position unchanged.
                Image(
                    painter = painterResource(id = R.drawable.prenatal_image),
                    contentDescription = "image_complement",
                    modifier = Modifier
                        .padding(top = 1.dp, end = 31.dp)
                        .width(49.dp)
                        .height(heightPreAnimate)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillHeight

                )
            }

            // Weight 1f takes all the space left in the Column, which pushes the Continue button
            // to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Only the colour reflects selection, and the listener is attached in both cases. A
            // tap with neither card expanded still reaches ContinueStageAction with whatever stage
            // holds.
            BlueButtonWidget(
                "Continue", 16, 16, 10, 24,
                buttonColor = if (!expandedPreNatal.value && !expandedPostNatal.value) textFieldBorderColor else blueButtonColor,
                listener = ContinueStageAction(controller, context, stage)
            )

        }

    }

}

/**
 * The preview wraps motherStagePreviewContent in TalvaNorTheme rather than calling
 * MotherStagScreen, which needs a NavController and a view model.
 */
@Preview(showBackground = true)
@Composable
private fun _motherStageScreen(){
    TalvaNorTheme {
        motherStagePreviewContent()
    }
}
