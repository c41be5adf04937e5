package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.bookacall.BookACallResponse
import com.talvanor.uptoddapp.host.domain.model.bookacall.Testimonials
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.BookACallViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall.compoent.ShowAllAboutParentingProgramShimmer
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.collectLatest

// Bottom sheet presenting the premium program: loads the book-call data, lays out the
// header, feature lists, testimonials and call-to-action buttons, and reports dismissal and clicks.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuperDailyProgramBottomSheet(
    showBottomSheet: Boolean,
    navController: NavController? = null,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    onClick2: () -> Unit,
    onVideoClicked: (Testimonials) -> Unit
) {
    // With skipPartiallyExpanded, the sheet opens straight to full height. The scrolling column
    // and the pinned button bar below are laid out for that full-height case.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val bookACallViewModel = viewModel<BookACallViewModel>()

    val bookACallResponse = remember { mutableStateOf<BookACallResponse?>(null) }

    val scrollState = rememberScrollState()
    // Keyed on Unit, so the fetch and collection start once per entry into composition, not each
    // time showBottomSheet flips. Because of that, the data can already be loaded before the sheet
    // is first opened.
    LaunchedEffect(key1 = Unit) {
        // The request is only issued while nothing has been received yet. This avoids a second
        // fetch if the state survives a restart of the effect.
        if (bookACallResponse.value == null) {
            bookACallViewModel.getBooKACall()
        }


        // collectLatest never completes on its own, so this effect keeps collecting until the
        // composable leaves composition; every emission replaces the shown response, including
        // emissions that arrive while the sheet is hidden.
        bookACallViewModel.getBookACallResponse.collectLatest {
            bookACallResponse.value = it
        }
    }

    // Static pairs of drawable and label for the feature grid. They are rebuilt on each
    // recomposition, since they are not remembered.
    val listTitleDescription = listOf<Pair<Int, String>>(
        Pair(R.drawable.exper_parent, "Expert Personalization"),
        Pair(R.drawable.devtrackreport, "Brain Development Report"),
        Pair(R.drawable.recorded_sessions, "1-1 Expert Session"),
        Pair(R.drawable.toys_idea, "Yearlong Toy needs"),
        Pair(R.drawable.brain_dev_plan, "Brain Development Plan"),
        Pair(R.drawable.grandmaatips, "Nutrition & GrandMa Advices")
    )

    val listToyCostDescription = listOf<String>(
        "Do you Know even BPA Free toys are potentially harmful for your babies?",
        "Every baby is unique & needs personalized support system",
    )
    // The view model and its collection live outside this check, so loading continues while the
    // sheet is hidden. Only the sheet UI depends on showBottomSheet.
    if (showBottomSheet) {

        // The drag handle is an empty lambda, so no handle is drawn. Dismissal goes through
        // onDismissRequest, which only notifies the caller. The caller has to set showBottomSheet
        // to false, or the sheet stays composed.
        ModalBottomSheet(
            modifier = Modifier
                .padding(top = 16.dp),
            onDismissRequest = {
                onDismiss.invoke()

            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {},

            ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter)
                            .verticalScroll(scrollState)
                            .padding(16.dp)
                    ) {
                        /*header*/
                        Text(
                            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                            text = "Know more about the Premium Program",
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = blackColor,
                                textAlign = TextAlign.Center,
                            )
                        )
                        horizontalLine(0, 0, 0, topMd = 21, color = horizontalDropDown)


                        // Empty image text with false as the fourth argument renders this card
                        // without an image, in white text on the blue background.
                        CardInformation(
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .background(blueDash, RoundedCornerShape(8.dp)),
                            "Expert Guided Program",
                            "Unlock the hidden potential of your baby under best team on planet",
                            "",
                            false,
                            textColor = Color.White
                        )

                        Text(
                            modifier = Modifier.padding(top = 16.dp),
                            text = "Curated by 10,000+ research analyses by 1000+ experts from",
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = blackColor,
                                lineHeight = 22.sp,
                            )
                        )
                        InstituteImage(modifier = Modifier.padding(top = 16.dp), R.drawable.instiute_one)

                        TittleDescription(
                            Modifier.padding(top = 24.dp),
                            "What all you get?",
                            "A one stop personalized parenting solution by top experts - a plan to ensure all is done within 10 minutes a day in highly research backed method"
                        )
                        ItemPremiumFeatures(
                            modifier = Modifier.padding(top = 24.dp),
                            listTitleDescription
                        )
                        MoreAboutProgram(
                            modifier = Modifier.padding(top = 20.dp),
                            "Instant Dev. Support",
                            R.drawable.support,
                            "and much more, as an extended family of best team on planet"
                        )
                        ToysCost(
                            Modifier.padding(top = 20.dp),
                            "ALL at Cost of toys you already invest for the baby",
                            listToyCostDescription
                        )

                        // A null response means loading has not finished, so the shimmer takes the
                        // place of the testimonial section. Once data arrives, the shimmer is
                        // removed even when a list turns out empty.
                        val response = bookACallResponse.value
                        if (response == null)
                            ShowAllAboutParentingProgramShimmer(modifier = Modifier.padding(top = 24.dp))
                        // The parents section renders only for a non-empty list. An empty or
                        // missing list shows nothing once loading ends, and no empty header is
                        // drawn.
                        if (!response?.data?.parents
                                .isNullOrEmpty()
                        ) {


                            // The navController is only logged here. The sheet itself never
                            // navigates with it.
                            setLogCat("TAG_BOOK_CALL", navController.toString())

                            ShowAllAboutParentingProgram(
                                modifier = Modifier.padding(top = 24.dp),
                                "See what parents say about premium program",
                                bookACallResponse.value?.data?.parents
                                    ?: listOf()
                            ) {
                                onVideoClicked.invoke(it)

                            }
                        }

                        val readTestimonials =
                            bookACallResponse.value?.data?.babies

                        // This is the second shimmer, for the babies section. While loading, two
                        // placeholders stack, one for each testimonial list.
                        if (response == null)
                            ShowAllAboutParentingProgramShimmer(modifier = Modifier.padding(top = 24.dp))
                        // Like the parents section, this renders only when the babies list is
                        // non-empty.
                        if (!readTestimonials.isNullOrEmpty()) {
                            ShowAllAboutParentingProgram(
                                modifier = Modifier.padding(top = 24.dp),
                                "See what babies achieved in the program",
                                bookACallResponse.value?.data?.babies
                                    ?: listOf()
                            ) {
                                onVideoClicked.invoke(it)

                            }
                        }

                        ProgramFeatures(
                            modifier = Modifier.padding(top = 24.dp),
                            "Program Features",
                            listOf(
                                "Dedicated R&D Team Care",
                                "Research Backed Growth System",
                                "Personalized Organic Mega Kit",
                                "One-Stop Personalized APP",
                                "Holistic Tracking & Brain Reports",
                                "Recognitions & Certifications"
                            )
                        )



                        val folderVideoPlaylist =
                            bookACallResponse.value?.data
                                ?.bookCallVideo
                                ?.video
                        // The video card appears only when checkUserInput on the playlist value is
                        // false. Whatever that check accepts decides whether a missing or blank
                        // video hides the card.
                        if (!folderVideoPlaylist.checkUserInput()) {
                            // The clickable has no indication and uses its own interaction source,
                            // so tapping the card shows no ripple. The tap hands onVideoClicked a
                            // Testimonials built only from the call video.
                            CardInformation(
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .background(whiteColor, RoundedCornerShape(8.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            onVideoClicked.invoke(
                                                Testimonials(
                                                    video = bookACallResponse.value?.data
                                                        ?.bookCallVideo?.video
                                                )
                                            )

                                        }
                                    ),
                                bookACallResponse.value?.data?.bookCallVideo
                                    ?.title ?: "",
                                "",
                                bookACallResponse.value?.data?.bookCallVideo
                                    ?.image ?: "",
                                true,
                                18,
                                Color.Black
                            )
                        }


                        // The 150dp spacer at the end of the scroll content keeps the last card
                        // clear of the button bar. That bar is drawn over the bottom of this
                        // column inside the same Box. Shrinking the spacer hides content behind
                        // the buttons.
                        Spacer(modifier = Modifier.height(150.dp))
                    }

                    // This column is aligned to BottomCenter in the Box, after the scrolling
                    // column. So it is drawn on top and stays fixed while the content scrolls
                    // underneath.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(
                                whiteLinearColor,
                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 38.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both buttons have weight 1f in the row, so they split the width equally
                        // after the 24dp gap.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.Top
                        ) {

                            // The "Know more" button reports through onClick2.
                            OutlinedButton(onClick = {
                                onClick2.invoke()
                            }, modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White

                                ),
                                contentPadding = PaddingValues(
                                    start = 10.dp,
                                    top = 8.dp,
                                    end = 10.dp,
                                    bottom = 8.dp
                                ),

                            ) {
                                Text(text = "Know more")
                            }

                            // The "Book a call" button reports through onClick. Its border uses
                            // the fill colour, so it reads as a solid button.
                            OutlinedButton(onClick = {
                                onClick.invoke()
                            }, modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = blueButtonColor

                                ),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = blueButtonColor
                                ), contentPadding = PaddingValues(
                                    start = 10.dp,
                                    top = 8.dp,
                                    end = 10.dp,
                                    bottom = 8.dp
                                )) {
                                Text(text = "Book a call")
                            }
                        }
                    }
                }
            }
        }
    }
}
