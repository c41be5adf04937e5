/*
 * Builds the bottom sheet that presents the premium program, plus the private composables that lay
 * out each of its sections. When the sheet composable enters composition it asks
 * BookACallViewModel for book-call data and collects the view model's response flow into a
 * remembered state holder; that holder drives the loading shimmers, the two testimonial carousels
 * and the video card. Everything else in the sheet (header, feature grid, toy-cost box, feature
 * checklist) comes from fixed strings and drawable resources. The helpers are stateless: they
 * receive a modifier and their content, and the only user events are the card and button callbacks
 * that go back up through the sheet's parameters.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import androidx.compose.foundation.shape.CircleShape
import com.talvanor.uptoddapp.host.presentation.theme.colorToysListYellow
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropMusic
import com.talvanor.uptoddapp.host.presentation.theme.colorSuperColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import androidx.compose.ui.tooling.preview.Preview
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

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
    // skipPartiallyExpanded = true makes the sheet open straight to its fully expanded height,
    // with no half-height resting stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so the same
    // BookACallViewModel is returned on every recomposition and survives while that owner lives.
    val bookACallViewModel = viewModel<BookACallViewModel>()

    // Holds the latest book-call response across recompositions. A null value means nothing has
    // arrived yet; the checks below use that to show shimmer placeholders in place of the
    // carousels.
    val bookACallResponse = remember { mutableStateOf<BookACallResponse?>(null) }

    // Remembered so the content column keeps its scroll position when the sheet recomposes, for
    // example when the response arrives and the carousels appear.
    val scrollState = rememberScrollState()
    // Keyed on Unit, so this runs once when the composable enters composition and is cancelled
    // when it leaves. It sits outside the showBottomSheet check, so the request and the collection
    // start even while the sheet is hidden.
    LaunchedEffect(key1 = Unit) {
        // Triggers the load only when no response is held. On first entry the holder is still
        // null, so the request is made before collection starts.
        if (bookACallResponse.value == null) {
            bookACallViewModel.getBooKACall()
        }


        // collectLatest suspends for the life of the effect, and a new emission cancels the
        // handler still running for the previous one. Each emission is passed to
        // handleBookACallResponse together with the state holder, which is the only route by which
        // the sheet's data changes.
        bookACallViewModel.getBookACallResponse.collectLatest {
            handleBookACallResponse(it, bookACallResponse)
        }
    }

    // Pairs of drawable id and label for the feature grid; it is rebuilt on each recomposition.
    // ItemPremiumFeatures splits it into rows of three, so these six entries give two full rows.
    val listTitleDescription = listOf<Pair<Int, String>>(
        Pair(R.drawable.exper_parent, "Expert Personalization"),
        Pair(R.drawable.devtrackreport, "Brain Development Report"),
        Pair(R.drawable.recorded_sessions, "1-1 Expert Session"),
        Pair(R.drawable.toys_idea, "Yearlong Toy needs"),
        Pair(R.drawable.brain_dev_plan, "Brain Development Plan"),
        Pair(R.drawable.grandmaatips, "Nutrition & GrandMa Advices")
    )

    // Each string becomes one ticked row inside the yellow ToysCost box, so two rows are shown
    // here.
    val listToyCostDescription = listOf<String>(
        "Do you Know even BPA Free toys are potentially harmful for your babies?",
        "Every baby is unique & needs personalized support system",
    )
    // When the flag is false nothing of the sheet is composed. Visibility is controlled only by
    // this parameter, so the caller must clear it for the sheet to go away.
    if (showBottomSheet) {

        // An empty dragHandle lambda removes the default handle. A swipe-down or a tap outside
        // calls onDismissRequest, which only forwards to onDismiss.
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
                // The Box stacks two children: the scrolling content and the button bar. The bar
                // is declared second, so it draws over the bottom of the content.
                Box {
                    // This column scrolls using the remembered scrollState. Its 16dp padding is
                    // applied after verticalScroll, so it belongs to the scrolled content and is
                    // not a fixed inset.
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
                        horizontalLine(0, 0, 0, top = 21, color = horizontalDropDown)


                        // A blue banner card that passes an empty image string and false. The
                        // video card further down passes an image and true.
                        CardInformation(
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .background(blueDash, RoundedCornerShape(8.dp)),
                            "Expert Guided Program",
                            "Unlock the hidden potential of your baby under best team on planet",
                            "",
                            false,
                            color = Color.White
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
                        // The institute logo strip, drawn by InstituteImage at a fixed 120dp
                        // height.
                        InstituteImage(modifier = Modifier.padding(top = 16.dp), R.drawable.instiute_one)

                        TittleDescription(
                            Modifier.padding(top = 24.dp),
                            "What all you get?",
                            "A one stop personalized parenting solution by top experts - a plan to ensure all is done within 10 minutes a day in highly research backed method"
                        )
                        // Renders the six-entry list as a two-row grid of icons with centred
                        // labels.
                        ItemPremiumFeatures(
                            modifier = Modifier.padding(top = 24.dp),
                            listTitleDescription
                        )
                        // Places the support illustration on the left third of the row and the
                        // extended-family text on the right two thirds.
                        MoreAboutProgram(
                            modifier = Modifier.padding(top = 20.dp),
                            "Instant Dev. Support",
                            R.drawable.support,
                            "and much more, as an extended family of best team on planet"
                        )
                        // The yellow box that states the cost claim and lists
                        // listToyCostDescription with tick marks.
                        ToysCost(
                            Modifier.padding(top = 20.dp),
                            "ALL at Cost of toys you already invest for the baby",
                            listToyCostDescription
                        )

                        // Read once into a local so the shimmer checks below use the same value in
                        // this composition.
                        val response = bookACallResponse.value
                        // Null means no emission has been handled yet, so a placeholder stands in
                        // for the parents carousel.
                        if (response == null)
                            ShowAllAboutParentingProgramShimmer(modifier = Modifier.padding(top = 24.dp))
                        // isNullOrEmpty is true for a null response, null data, a null list or an
                        // empty list, so the carousel appears only when at least one parent
                        // testimonial exists.
                        if (!response?.data?.parents
                                .isNullOrEmpty()
                        ) {


                            // Writes the NavController's string form to the log each time this
                            // branch recomposes. In the preview that string is "null".
                            setLogCat("TAG_BOOK_CALL", navController.toString())

                            // The empty-list fallback only satisfies the non-null parameter type;
                            // the branch is entered only with a non-empty list.
                            ShowAllAboutParentingProgram(
                                modifier = Modifier.padding(top = 24.dp),
                                "See what parents say about premium program",
                                bookACallResponse.value?.data?.parents
                                    ?: listOf()
                            ) {
                                // Tapping a parent card hands that Testimonials item straight to
                                // the caller.
                                onVideoClicked.invoke(it)

                            }
                        }

                        val readTestimonials =
                            bookACallResponse.value?.data?.babies

                        // A second shimmer for the babies carousel slot, so while loading two
                        // placeholders are stacked one after the other.
                        if (response == null)
                            ShowAllAboutParentingProgramShimmer(modifier = Modifier.padding(top = 24.dp))
                        // Same rule as the parents carousel: any null along the chain or an empty
                        // list skips the section.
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

                        // Six fixed labels; ProgramFeatures chunks them in twos, giving three rows
                        // of two ticked items.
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



                        // The safe-call chain yields null if the response, data, bookCallVideo or
                        // video is missing.
                        val folderVideoPlaylist =
                            bookACallResponse.value?.data
                                ?.bookCallVideo
                                ?.video
                        // The video card is composed only when checkUserInput returns false for
                        // this value.
                        if (!folderVideoPlaylist.checkUserInput()) {
                            // The click has no ripple (indication = null). It builds a
                            // Testimonials item of type "VIDEO" with id 0 and empty description
                            // and image, using "" for a missing video or title, and sends it
                            // through the same onVideoClicked callback the carousels use.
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
                                                        ?.bookCallVideo?.video ?: "",
                                                    description = "", id = 0, image = "", type = "VIDEO",
                                                    title = bookACallResponse.value?.data?.bookCallVideo?.title ?: ""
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


                        // The 150dp tail space lets the last card scroll up clear of the button
                        // bar that is overlaid at the bottom of the Box.
                        Spacer(modifier = Modifier.height(150.dp))
                    }

                    // Aligned to the bottom of the Box, this bar overlays the scroll content. It
                    // has rounded top corners on the whiteLinearColor background and 38dp of
                    // bottom padding.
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
                        // Each button has weight 1f, so the two split the width left after the
                        // 24dp gap into equal halves.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.Top
                        ) {

                            // The white "Know more" button; it reports only through onClick2.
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

                            // The "Book a call" button, filled with blueButtonColor and given a
                            // matching 1dp border; it reports through onClick.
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

// Shows a titled list of program features, two per row, each with a tick icon.
@Composable
private fun ProgramFeatures(modifier: Modifier,title:String, features:List<String>){
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val titleStyle = TextStyle(color = Color.Black, fontSize = 18.sp,
            fontWeight = FontWeight(700), fontFamily = boldDmSans, lineHeight = 22.sp)
        Text(text = title, style = titleStyle)
        // chunked(2) leaves a single item in the last chunk for an odd count. With weight 1f alone
        // in its row, that item takes the full width. For example, five features give rows of 2, 2
        // and 1.
        val list = features.chunked(2)
        list.forEach { strList ->
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
            ) {
                strList.forEach { string ->
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.Top
                    ){
                        // scale(0.5f) only changes how the icon is drawn; layout still reserves
                        // the unscaled icon size, so the label starts after the icon's full-size
                        // box.
                        Image(
                            painter = painterResource(id = R.drawable.ic_tick),
                            contentDescription = "Tick",
                            modifier = Modifier
                                .align(Alignment.Top)
                                .scale(0.5f)
                        )
                        val bottomSheetDescStyle = TextStyle(
                            color = blackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = regularDmSans)
                        // The 8dp top padding moves the label down from the top of its row, while
                        // the icon stays top-aligned.
                        Text(
                            text = string, modifier = Modifier
                                .align(Alignment.Top)
                                .padding(top = 8.dp), style = bottomSheetDescStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * A titled, horizontally scrolling row of testimonial cards. Each card shows a thumbnail with a
 * play icon and a title of up to three lines, and reports a tap on the card through onClick with
 * that item.
 */
@Composable
private fun ShowAllAboutParentingProgram(
    modifier: Modifier,
    title: String,
    list: List<Testimonials>,
    onClick: (Testimonials) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = blackColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 22.sp,
            )
        )

        // height(IntrinsicSize.Min) measures the cards' intrinsic heights first, so the
        // fillMaxHeight on each card stretches every card to the tallest one. The scroll state is
        // remembered separately for each carousel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // One interaction source per card, remembered at that card's position in the loop,
            // used only to satisfy clickable with the ripple turned off.
            list.forEach { testimonials ->
                val interactionSource = remember { MutableInteractionSource() }
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(color = listColorBg, shape = RoundedCornerShape(9.dp))

                        .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The fixed 224dp width sets both the card width and the click target. Cards
                    // wider than the screen are reached through the row's horizontal scroll.
                    Column(
                        modifier = Modifier
                            .width(224.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onClick(testimonials) }
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            8 .dp,
                            Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.width(224.dp),
                            contentAlignment = Alignment.TopStart
                        ) {

                            // The width fills 224dp and aspectRatio 365/203 sets the height: 224 ×
                            // 203 / 365 ≈ 124.6dp. FillBounds stretches the image to exactly that
                            // box, whatever the source proportions.
                            ImageView(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .fillMaxWidth()
                                    .aspectRatio(365f / 203f),
                                image = testimonials.image,
                                contentScale = ContentScale.FillBounds,
                                contentDescription = "image description"

                            )

                            // Centred over the thumbnail inside the Box. It has no click handling
                            // of its own; taps go to the enclosing clickable column.
                            Icon(
                                painter = painterResource(R.drawable.zd_video_play),
                                contentDescription = "Play Video",
                                modifier = Modifier
                                    .align(Alignment.Center),
                                tint = Color.White
                            )
                        }

                        // Titles are capped at three lines with an ellipsis, so long titles cannot
                        // grow a card past the others.
                        Text(
                            text = testimonials.title,
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,

                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )

                    }
                }


            }
        }
    }
}

// Yellow rounded box holding a bold title, a divider line,
// and a list of toy rows each marked with a tick icon.
@Composable
private fun ToysCost(modifier:Modifier,title:String,toyList:List<String>){
    Box(
        modifier = modifier
            .background(
                color = colorToysListYellow,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 13.dp,
                    bottom = 0.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF000000),
                ),
                text = title
            )
            // The divider sits between the title and the ticked rows and uses the
            // horizontalDropMusic colour.
            horizontalLine(
                0,
                0,
                0,
                top = 8,
                color = horizontalDropMusic
            )
            // One row per string. An empty list leaves only the title, the divider and the
            // trailing space.
            for(toy in toyList) {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 10.dp,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(13.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // scale comes before background and padding in the modifier chain, so the
                    // white circle and its 2dp padding are drawn at 70% along with the tick.
                    Image(
                        painter = painterResource(R.drawable.ic_tick),
                        contentDescription = "Tick",
                        modifier = Modifier
                            .scale(0.7f)
                            .background(Color.White, CircleShape)
                            .padding(2.dp)
                    )
                    Text(
                        modifier = Modifier.padding(
                            top = 6.dp
                        ),
                        text = toy,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = regularDmSans,
                            fontWeight = FontWeight(400),
                            color = blackColor,
                        )
                    )
                }
            }
            // A Spacer with only top padding occupies 16dp, giving the box its bottom margin under
            // the last row.
            Spacer(modifier = Modifier.padding(top=16.dp))
        }
    }
}

// Lays out the more-about-program row: a feature image and title beside a
// rounded text block.
@Composable
private fun MoreAboutProgram(modifier: Modifier, featureTittle: String, img: Int, moreAboutProgram: String){

    // Both children are weighted (0.5 and 1), so the image column takes one third of the row width
    // and the text box two thirds.
    Row(modifier=modifier, horizontalArrangement =  Arrangement.SpaceBetween ,
        verticalAlignment = Alignment.CenterVertically){
        Column(horizontalAlignment = Alignment.CenterHorizontally,modifier=Modifier.padding(start = 10.dp).weight(0.5f).padding(end = 0.dp).align(Alignment.Top),
            verticalArrangement = Arrangement.Top
            ) {
            // aspectRatio(2f) makes the image twice as wide as it is tall, based on the column's
            // share of the width.
            Image(painter = painterResource(id=img), contentDescription ="FeatureImage",
            modifier = Modifier.aspectRatio(2f))
            Text(text = featureTittle,style= TextStyle(  fontSize = 12.sp,
                fontFamily = regularDmSans,
                fontWeight = FontWeight(400),
                color = blackColor,
                textAlign = TextAlign.Center,
            ))
        }
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier
            .weight(1f)
            .background(
                shape = RoundedCornerShape(12.dp),
                color = colorSuperColor
            )){
            // Limited to two lines with an ellipsis, so a longer text is cut off rather than
            // growing the rounded box.
            Text(text=moreAboutProgram,

                modifier = Modifier.padding(8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = blackColor,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Draws the premium feature grid: each entry's drawable above its centred label, in rows that
 * split the width evenly.
 */
@Composable
private fun ItemPremiumFeatures(modifier: Modifier, list: List<Pair<Int, String>>) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Features are laid out in rows of three
        list.chunked(3).forEach {
            // Every item has weight 1f. A short last row therefore widens its items: with four
            // entries, the second row's single item gets the whole width.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp), horizontalArrangement = Arrangement.SpaceEvenly,  verticalAlignment = Alignment.Top) {
                it.forEach {pair->
                    Column(modifier = Modifier
                        .weight(1f)
                        .padding(0.dp, 0.dp, 0.dp, 0.dp)
                        .align(alignment = Alignment.Top), horizontalAlignment = Alignment.CenterHorizontally){
                        Image(
                            painter = painterResource(id = pair.first),
                            contentDescription = "FeatureImage",
                            modifier = Modifier.aspectRatio(2f)
                        )
                        Text(
                            text = pair.second,
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = regularDmSans,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * A bold 18sp heading above a 12sp grey description, separated by 8dp; the Box only carries the
 * caller's modifier.
 */
@Composable
private fun TittleDescription(modifier: Modifier, title: String, desc: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = blackColor,
                    lineHeight = 22.sp,
                )
            )
            Text(
                text = desc,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = lightGreyColor,
                )
            )
        }
    }
}

/**
 * The given drawable is scaled to the full width with its aspect ratio kept, inside a 120dp-high
 * box with a white background.
 */
@Composable
private fun InstituteImage(modifier: Modifier, img: Int) {
    Image(
        painter = painterResource(
            id = img,
        ),
        contentDescription = "Insitiute Image",
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(120.dp),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Preview with showBottomSheet set to true so the sheet renders, a null NavController and no-op
 * callbacks for dismissal, both buttons and video taps.
 */
@Preview(showBackground = true)
@Composable
private fun _SuperDailyProgramScreen() {
    TalvaNorTheme {
        // Wrapped in TalvaNorTheme so the sheet previews with the app's colors and typography.
        SuperDailyProgramBottomSheet(true, null, {}, {}, {}, {})
    }
}
