/*
 * Builds the support screen, which offers a card that opens the Zoho Desk ticket list, a fixed
 * list of article titles that open the knowledge base, a "Chat with Sage" entry and a card for
 * submitting a new query. When the screen first enters composition, one effect sets the Zoho
 * portal theme and then starts two child coroutines. One runs launchSupportTicketIfRequested. The
 * other runs collectZohoResponses, which writes into the error and showLoading string states that
 * decide whether the error bottom sheet and the loading overlay appear. A second effect turns a
 * lazy list state into a flow and passes it to ScrollDirectionTracker, and a BOTTOM result from
 * the tracker animates an alpha value toward 0.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import android.graphics.Color as AndroidColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.shiningPointPassEarn
import com.talvanor.uptoddapp.host.presentation.ui.support.viewmodel.SupportViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.asap_tickets.ZDPortalTickets
import android.app.Activity
import com.zoho.desk.asap.common.utils.ZDPTheme
import kotlinx.coroutines.launch

@Composable
fun SupportScreen(controller : NavController){
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same model
    // survives recomposition. It is shared by collectZohoResponses and OpenSageChatAction, which
    // therefore act on one object.
    val model: SupportViewModel = viewModel()

    // The titles are fixed strings. Tapping any row calls the same knowledge-base action with only
    // the context, so the title chosen is never passed on.
    val popularArticles =  listOf("When does the Baby Start crawling?",
         "Baby Throws Tantrums!",
         "What to do when the baby is teething?",
         "Baby and Food Wars!")
    // Holds an error message as plain text, starting empty. collectZohoResponses writes into it,
    // and the bottom sheet further down is shown whenever checkUserInput returns false for the
    // current value.
    val error = remember {
        mutableStateOf("")
    }
    // This is a String rather than a Boolean. Its text is passed straight to
    // LoadingScreenWithProgressBar, so the same value decides whether the overlay shows and what
    // it says.
    val showLoading = remember {
        mutableStateOf("")
    }
     
    val context = LocalContext.current
    // previousIndex and previousScrollOffset keep the last position seen by ScrollDirectionTracker
    // so it can compare each new emission with the one before. They are remembered so the
    // comparison carries across recompositions instead of resetting to 0.
    val previousIndex = remember { mutableStateOf(0) }
    val previousScrollOffset = remember { mutableStateOf(0) }
    // Starts as IDLE, so the animated value below begins at 1 until the tracker reports BOTTOM.
    val scrollDirection = remember { mutableStateOf(ScrollPosition.IDLE) }
    // This lazy list state is separate from the rememberScrollState used by the scrolling Column
    // further down. That Column does not read it.
    val scrollState = rememberLazyListState()
    // Fades to 0 while the scroll position is BOTTOM, otherwise 1
    val cursorToBeVisible by animateFloatAsState(
        targetValue = if (scrollDirection.value == ScrollPosition.BOTTOM) {
            0f
        } else {
            1f
        },
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )
    // Keyed on scrollState, so the collection restarts only if a different state object is
    // supplied. snapshotFlow re-reads ScrollIndexAndOffset whenever the snapshot state it reads
    // changes. It emits only values that differ from the previous one. collect suspends for as
    // long as the screen stays in composition.
    LaunchedEffect(scrollState) {
        // Convert the state into a cold flow and collect
        snapshotFlow(ScrollIndexAndOffset(scrollState))
            .collect(
                ScrollDirectionTracker(
                    previousIndex,
                    previousScrollOffset,
                    scrollDirection
                )
            )
    }
    
    // A Unit key makes this block run once when the screen enters composition. It is cancelled
    // along with its child launches when the screen leaves.
    LaunchedEffect(Unit) {
        // The theme is registered before any portal screen can be opened from here, so later calls
        // such as ZDPortalTickets.show pick it up. The same colour string is parsed for the
        // primary, primary-dark and accent slots, and parseColor throws IllegalArgumentException
        // on a malformed string.
        ZDPortalConfiguration.setThemeBuilder(ZDPTheme.Builder(false).setColorPrimaryDark(AndroidColor.parseColor("#3372C2")).setColorPrimary(AndroidColor.parseColor("#3372C2")).setColorAccent(AndroidColor.parseColor("#3372C2")).build())

        // Each task gets its own child coroutine, so a suspension in one does not hold back the
        // other.
        launch {
            launchSupportTicketIfRequested(context)
        }
        // This runs for the life of the effect, feeding results into error and showLoading, which
        // are read in the Column below.
        launch {
        collectZohoResponses(model, error, showLoading)
       }

    }
    
    // Scaffold supplies innerPadding, which the outer Column applies so the content clears any
    // system or scaffold insets.
    Scaffold(modifier = Modifier
        .fillMaxSize(),
        containerColor = Color.White) { innerPadding->

        MixPanelAnalyzed(screenName = "SUPPORT_SCREEN")
        // The back arrow, the overlays and the title sit outside the inner scrolling Column, so
        // they stay fixed while the rest of the content scrolls.
        Column(modifier = Modifier.padding(innerPadding)) {
            BackArrow(navigationController = controller)
            // ClearErrorAction(error) returns a function that is invoked at once on dismiss. If
            // that function leaves a value checkUserInput rejects, the sheet is recomposed and
            // shown again.
            if (!checkUserInput(error.value)) {
                ErrorOccurredBottomSheet(error.value, null, onclick = {
                    ClearErrorAction(error)()
                })
            }
            // Passes true along with the message, and the overlay stays in the tree for as long as
            // the string fails checkUserInput.
            if (!checkUserInput(showLoading.value)){
                LoadingScreenWithProgressBar(showLoading.value, true)
            }
            Text(text = "Support", style = TextStyle(
                fontSize = 20.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = blackColor,
            ),
                modifier = Modifier.padding(top = 16.dp, start = 16.dp)
            )
            horizontalLine(16, 16, 0, 16)
            // The fixed content is taller than many screens, so this Column scrolls with its own
            // remembered ScrollState, which is kept across recompositions.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())) {
                Text(text = "Previous Queries ", style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = blackColor,
                ),
                    modifier = Modifier.padding(top = 24.dp, start = 16.dp)
                )

                // The background is drawn after the outer padding and before the inner padding. As
                // a result the gradient fills the card area, and the 16 dp inner padding insets
                // the image and text from its edges.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()


                        .background(
                            brush = blueGradient,
                            shape = RoundedCornerShape(8.dp) // Apply rounded corners
                        )
                        .padding(16.dp)
                ) {

                    Row(verticalAlignment = Alignment.Top) {
                        Image(
                            painter = painterResource(id = R.drawable.old_infomation),
                            contentDescription = "Support Information",
                            modifier = Modifier
                                .clip(CircleShape)

                                .size(90.dp),
                        )

                        // The Button in this column casts LocalContext to Activity before calling
                        // ZDPortalTickets.show. This needs the screen to be hosted directly by an
                        // Activity context, since a wrapped context would make the cast throw
                        // ClassCastException.
                        Column(modifier = Modifier
                            .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "Check your Older Queries",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = Color(0xFFFFFFFF),
                                    textAlign = TextAlign.Center,    // Center-align text





                                    lineHeight = (16 * 1).sp
                                ),

                                )


                            // Button

                            Button(
                                onClick = { ZDPortalTickets.show(context as Activity) },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.White,
                                    contentColor = Color.Black
                                  ),





                                ) {
                                ButtonLabel1()

                            }

                        }

                    }


                }

                // This row splits the width evenly with weight 1f on both children: the two-line
                // heading on the left and the Sage chat pill on the right.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(top = 32.dp, start = 16.dp, end = 16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically ,
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
                        // The first line takes the Text's 18 sp style in dark grey. Everything
                        // appended inside withStyle overrides it with lightGreyColor at 16 sp. The
                        // "\n" makes the text wrap onto two lines whatever the available width.
                        Text(buildAnnotatedString {
                            append("Knowledge Base\n")
                            withStyle(
                                style = SpanStyle(
                                    color = lightGreyColor,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    fontSize = 16.sp
                                )
                            ) {
                                append("Popular Articles")
                            }
                        },
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = Color(0xFF212121),
                            ))
                        // clickable comes before border and padding, so taps register across the
                        // whole bordered pill, including its 8 dp vertical padding.
                        // OpenSageChatAction(controller, model) builds the handler and the
                        // trailing () runs it on each tap.
                        Box(  modifier = Modifier
                            .weight(1f)
                            .clickable { OpenSageChatAction(controller, model)() }
                            .border(1.dp, blueDash, RoundedCornerShape(24.dp))
                            .padding(top = 8.dp, bottom = 8.dp),
                            contentAlignment = Alignment.Center) {
                            Row(verticalAlignment = Alignment.Top) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_outline_button),
                                    contentDescription = "Chat With Sage",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 2.dp),
                                    tint = blueDash
                                )
                                Text(
                                    text = "Chat with Sage",
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = Color(0xFF4C58D9),
                                        textAlign = TextAlign.Center,    // Center-align text
                                    ),
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                )
                            }
                        }
                    }

                }
                horizontalLine(16, 16, 0, 24)
                // The remember call inside forEach is keyed by its position in the composition.
                // Because the list is fixed, each row keeps its own interaction source across
                // recompositions.
                popularArticles.forEach { program ->

                    val interactionSource = remember { MutableInteractionSource() }
                    // indication = null turns off the ripple, and this clickable overload requires
                    // an explicit interactionSource. The padding is applied before clickable, so
                    // the 16 dp margins are not part of the tap area.
                    Row(
                        modifier = Modifier
                            .padding(
                            top = 16.dp,
                            start = 16.dp,
                            end = 16.dp,
                        )
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                            ) {
                                ClickedWithoutRippleKnowledgeBaseAction(context)()
                            }
                    , horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically) {


                        // The weights 0.1, 1 and 0.1 add up to 1.2. The title therefore gets
                        // 1/1.2, about 83% of the row width, and each icon about 8%, whatever the
                        // length of the text.
                        Icon(
                            painter = painterResource(id = R.drawable.note_stack),
                            contentDescription = "Note Stack",
                            modifier = Modifier.weight(0.1f),
                            tint = blackColor
                        )


                        Text(
                            text = program,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = regularDmSans,
                                fontWeight = FontWeight(400),
                                color = blackColor,
                            ),

                            modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrrow_next),
                            contentDescription = "image description",
                            modifier = Modifier.weight(0.1f),
                            tint = blackColor
                        )
                    }
                    // This draws a divider after each article row, so the last row is also
                    // followed by one.
                    horizontalLine(16, 16, 0, 17)


                }

                    // Modifier.align here comes from the enclosing ColumnScope. It pushes the
                    // button to the end edge even though the column's children default to start
                    // alignment.
                    TextButton(onClick = {KnowledgeBaseAction(context)()}, modifier = Modifier.align(
                        Alignment.End).
                    padding(end = 4.dp)) {
                        ButtonLabel2()

                    }





                // A top padding of 0 dp lets this heading sit directly under the TextButton, which
                // supplies its own internal spacing.
                Text(text = "Can’t find your question?", style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = blackColor,
                ),
                    modifier = Modifier.padding(top = 0.dp, start = 16.dp)
                )

                // The 51 dp bottom padding leaves space below the last card inside the scrolling
                // Column, so it is not pinned against the bottom edge when fully scrolled.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 51.dp)
                        .fillMaxWidth()


                        .background(
                            brush = shiningPointPassEarn,
                            shape = RoundedCornerShape(8.dp) // Apply rounded corners
                        )

                        .padding(16.dp)
                ) {

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.support_person),
                            contentDescription = "Support Information",
                            modifier = Modifier
                                .clip(CircleShape)

                                .size(90.dp),
                        )

                        // This mirrors the older-queries card. The column fills the width left
                        // after the 90 dp image and centres the heading above the button.
                        Column(modifier = Modifier
                            .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The line height equals the 16 sp font size, which keeps wrapped
                            // lines tight within the card.
                            Text(
                                text = "Let’s solve your Query!",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = Color(0xFFFFFFFF),
                                    textAlign = TextAlign.Center,    // Center-align text





                                    lineHeight = (16 * 1).sp
                                ),

                                )


                            // Button

                            Button(
                                onClick = { SubmitTicketAction(context)() },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.White,
                                    contentColor = Color.Black
                                ),





                                ) {
                                // SubmitTicketAction(context) produces the click handler, which
                                // the Button's onClick calls immediately on each press.
                                ButtonLabel3()

                            }

                        }

                    }


                }

            }

        }
    }


}

/**
 * Wraps SupportScreen in TalvaNorTheme and gives it a freshly remembered NavController. This lets
 * the screen be composed without an app navigation graph, so back navigation has no destinations
 * to go to.
 */
@Composable
private fun _supportScreen() {
    TalvaNorTheme {
        SupportScreen(rememberNavController())
    }
}
