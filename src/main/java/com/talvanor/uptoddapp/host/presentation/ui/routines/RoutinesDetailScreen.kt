/*
 * Shows one Routine in detail: a stretched header image, the title beside thumb-up and thumb-down
 * icons, a Do's or Don'ts label and the description, all in a scrolling column under a fixed back
 * arrow. The like choice lives in a remembered state seeded from the routine's isLiked. Each thumb
 * tap updates that state, writes the same value onto the Routine and sends a LikeDisLikeRequest
 * through LikeDislikedViewModel. Every text falls back to empty when the routine is null, and the
 * preview at the end renders exactly that case.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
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
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * Both parameters are nullable. A null routine leaves the screen empty and inert rather than
 * failing, because every read goes through ?. and both tap handlers check for null before doing
 * anything.
 */
@Composable
fun RoutineDetailsScreen(
    controller: NavController?,
    routine: Routine?
) {
    // These states are remembered without keys. The like state two lines down therefore reads
    // routine.isLiked only on first composition, and a later call with a different routine keeps
    // the earlier choice until this composable leaves the composition.
    val clickStateLike = remember { mutableStateOf(false) }
    clickStateLike.value
    // 1 = liked, 0 = disliked, -1 = no choice yet
    val likeDislike = remember { mutableStateOf(routine?.isLiked ?: -1) }

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so every
    // recomposition talks to the same view model.
    val likeDislikedViewModel: LikeDislikedViewModel = viewModel()

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White
    ) { it ->
        MixPanelAnalyzed("ROUTINE_DETAIL_SCREEN")
        // The Scaffold's content padding is applied here, so the back arrow and the body stay
        // inside the scaffold's insets.
        Column(
            modifier = Modifier
                .padding(it),
        ) {
            // The arrow sits outside the scrolling column, so it stays put while the body scrolls.
            BackArrow(controller)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {

                // The image takes the full width with height set to width / 1.5, so a 360dp-wide
                // screen gives a 240dp-tall image. FillBounds stretches the picture to that box,
                // ignoring its own proportions.
                ImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5f),
                    image = routine?.s3Image,
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "stroy_explain"
                )

                // Weights 1f and 0.2f split the row 1:1.2. With 328dp of usable width (360dp minus
                // 16dp each side), the title gets about 273dp and the thumbs about 55dp. The
                // thumbs' 8dp gap leaves each icon about 23.5dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = routine?.title ?: "",
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = textColorTextItem,
                        )
                    )
                    Row(
                        modifier = Modifier.weight(0.2f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {

                        // Tapping the thumb that is already selected does nothing, so repeated
                        // taps never resend. From -1 or 0, a tap sets the state to 1, which tints
                        // this icon blue and the other black on the next recomposition.
                        Image(
                            painter = painterResource(id = R.drawable.ic_thumb_up),
                            contentDescription = "image description",
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = {
                                    if (routine != null && likeDislike.value != 1) {
                                        likeDislike.value = 1
                                        // The choice is stored on the Routine object as well as in
                                        // local state, so that object carries the same value as
                                        // the screen.
                                        routine?.isLiked = 1
                                        // likeable_id uses !!, so a tap with a null routine
                                        // is ignored by the check above, and likeDislike only
                                        // changes when a routine is present.
                                        likeDislikedViewModel.pushLikeAndDislikeResponse(
                                            LikeDisLikeRequest(
                                                feature = "ROUTINE",
                                                isLiked = true,
                                                itemId = routine?.id!!
                                            )
                                        )
                                    }
                                }),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(
                                if (likeDislike.value == 1) blueButtonColor else Color.Black
                            )
                        )
                        // This mirrors the thumb-up handler with 0 and isLiked = false. Switching
                        // from liked to disliked sends a second request, so each change of mind
                        // produces one call.
                        Image(
                            painter = painterResource(id = R.drawable.ic_thumb_down),
                            contentDescription = "image description",
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = {
                                    if (routine != null && likeDislike.value != 0) {
                                        likeDislike.value = 0
                                        routine?.isLiked = 0
                                        likeDislikedViewModel.pushLikeAndDislikeResponse(
                                            LikeDisLikeRequest(
                                                feature = "ROUTINE",
                                                isLiked = false,
                                                itemId = routine?.id!!
                                            )
                                        )
                                    }
                                }),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(
                                if (likeDislike.value == 0) blueButtonColor else Color.Black
                            )
                        )
                    }


                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The label has at least 100dp of width and a gradient background with only
                    // the top-end and bottom-start corners rounded.
                    Box(
                        modifier = Modifier
                            .padding(start =8.dp )
                            .background(
                                brush = blueGradient,
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 12.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 4.dp
                                )
                            )
                            .defaultMinSize(minWidth = 100.dp)
                    ) {
                        // Only doType == 1 shows "Do's". Every other value, including null from a
                        // missing routine, shows "Don'ts".
                        Text(
                            modifier = Modifier
                                .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 4.dp)
                                .align(Alignment.Center),
                            text = if (routine?.doType == 1) "Do's" else "Don\u2019ts",
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = Color.White,
                                textAlign = TextAlign.Center
                            ),
                        )
                    }
                }
                // A null routine or null description renders an empty string, so the layout keeps
                // its spacing either way.
                Text(
                    modifier = Modifier.padding(
                        top = 16.dp,
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                    text = routine?.description ?: "",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        lineHeight = 22.sp,
                        color = blackColor
                    )
                )

                // This adds 100dp of empty space after the description, so the scrolling column
                // ends below the last line of text.
                Spacer(modifier = Modifier.height(100.dp))

            }
        }
    }
}

/**
 * There are two previews, one in the default mode and one in night mode with a background and
 * system UI shown.
 */
@Preview
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true,
    showSystemUi = true
)
@Composable
private fun _routinesDetailScreen() {
    // The screen is wrapped in the app theme so the theme values it uses resolve as they would in
    // the app.
    TalvaNorTheme {
        // Both arguments are null, so the preview shows empty texts, black thumbs and the Don'ts
        // label. Tapping a thumb in interactive preview does nothing.
        RoutineDetailsScreen(controller = null, routine = null)
    }
}
