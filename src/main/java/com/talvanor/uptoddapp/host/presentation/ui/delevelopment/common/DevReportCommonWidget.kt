/*
 * Builds the Compose pieces of a development report screen: an area-of-excellence card, an
 * activity list, grids of career options and suggested activities, a question-and-answer block
 * with follow-up steps, and a collapsible section. A single isLock flag runs through most of them;
 * when it is set, the card content is blurred and a round lock badge is stacked over it in the
 * same Box. showAreaOfExcellence hands its career options to showDevelopment, and
 * developmentTextView hands the tips to StepsToComplete. ShowOverAllGrowth and suggestionItem take
 * activities of any type and turn each into a caption and image through getTittleAndImage.
 * Dropdown is the only piece that keeps its own state, an expanded flag held with remember.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.CareerOption
import com.talvanor.uptoddapp.host.domain.model.devreport.Excellence
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newLabelColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.utils.checkUserInput
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.blur
import androidx.compose.ui.text.style.TextAlign
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.utils.setLogCat
import androidx.compose.foundation.layout.aspectRatio
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import androidx.compose.ui.text.buildAnnotatedString
import com.talvanor.uptoddapp.host.domain.model.devreport.Qna
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.domain.model.devreport.KITTUTORIAL
import com.talvanor.uptoddapp.host.domain.model.devreport.MUSIC
import com.talvanor.uptoddapp.host.presentation.theme.dropDownColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown

// Area-of-excellence card of the development report: the numbered title, the achievement
// items in pairs with check icons, and the career options section drawn by showDevelopment.
@Composable
fun showAreaOfExcellence(
    index: Int, item: Excellence, isLock: Boolean = false, onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.padding(top = 0.dp)) {
        Column() {
            // The caller's index becomes the number, so index 2 with title "Motor" shows "2.
            // Motor".
            Text(
                "$index. ${item.title}", style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF212121),
                    lineHeight = 22.sp,
                )
            )
            // Items are grouped in pairs, so five items give [a, b], [c, d], [e] and the last row
            // has one item; an empty list draws no rows.
            val rows = item.items.chunked(2)
            for (row in rows) {
                Column {
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each item takes weight 1f, so a pair splits the row width evenly. No
                        // spacer is added here, so a lone item in the last row takes the full
                        // width, unlike in showDevelopment.
                        row.forEach {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 9.dp)
                                    .weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painterResource(id = R.drawable.check_circle_tick),
                                    "Tick Item",
                                    tint = newLabelColor
                                )
                                Text(
                                    it, style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = Color(0xFF212121),
                                        lineHeight = 22.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The career heading and grid appear only when there is at least one option, so an
            // empty list leaves just the title and the ticked items.
            if (item.careerOptions.isNotEmpty()) {
                Text(
                    "Areas where baby can excel as per amazing progress -",
                    modifier = Modifier.padding(top = 32.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF212121),
                        lineHeight = 22.sp,
                    )
                )
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp, top = 24.dp, bottom = 0.dp
                    ), verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The lock flag passes through unchanged. showDevelopment calls onClick only
                    // from locked cards, so an unlocked excellence card never fires it.
                    showDevelopment(item.careerOptions, isLock) { onClick() }
                }
            }
        }
    }
}

// Draws the overall growth card: a title, an optional description, and a list
// of activity rows, each with an image, a caption and an optional lock icon.
@Composable
fun ShowOverAllGrowth(title: String,  description: String, isLock: Boolean = false, listOfActivity: List<Any>, listener: (Any) -> Unit) {

    // The 32dp top padding separates this card from whatever is composed above it.
    Box(modifier = Modifier.padding(top = 32.dp),
        contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title,
                style = TextStyle(
                    color = Color(0xFF212121),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 22.sp
                ),
                modifier = Modifier.padding(bottom = 24.dp))

            // The description is shown only when description.checkUserInput() returns false;
            // otherwise the activity rows come straight after the title.
            if (!description.checkUserInput()) {
                Text(text = description,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        lineHeight = 22.sp
                    )
                )
            }

            // Each element can be of any type. getTittleAndImage gives an empty caption and image
            // for types it does not handle, but a row is still drawn and still clickable for such
            // an element.
            listOfActivity.forEach {

                val (name, image) = getTittleAndImage(it)

                // The padding comes before clickable and background, so the 8dp and 10dp vertical
                // gaps are neither tinted nor touchable. The listener gets the original element
                // rather than the name and image pair, so the caller can branch on its type.
                Row(modifier = Modifier
                    .padding(top = 8.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .clickable { listener.invoke(it) }
                    .background(
                        color = Color(0xFFF7F7FF), shape = RoundedCornerShape(12.dp)
                    ), horizontalArrangement = Arrangement.spacedBy(17.dp), verticalAlignment = Alignment.Top,) {

                    // align(CenterVertically) overrides the row's Top alignment for this child, so
                    // the image stays centred when the caption wraps onto more lines.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(8.dp),

                        contentAlignment = Alignment.TopStart
                    ) {

                        // The image has a fixed 74x76dp size, and FillBounds stretches it to
                        // exactly that box whatever its own aspect ratio.
                        ImageView(
                            modifier = Modifier
                                .width(74.dp)
                                .height(76.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            image = image,
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "image description",

                        )

                    }

                    // Weight 1f gives the caption all the width left between the image and the
                    // optional lock icon, which keeps the icon at the end of the row.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = name,
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                ),
                                modifier = Modifier.padding(end=10.dp)
                            )

                        }
                    }
                    // When isLock is set, every row gets the lock icon. The row's clickable does
                    // not check the flag, so tapping still passes the element to the listener.
                    if (isLock) {

                        Icon(
                            painter = painterResource(id = R.drawable.lock_key_button),
                            contentDescription = "completed_icon",
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(28.dp)
                                .align(Alignment.CenterVertically),
                            tint = blueButtonColor
                        )

                    }
                }
            }
        }
    }
}

// Lays out the career option cards in rows of two, with an optional lock overlay.
@Composable
fun showDevelopment(
    res: List<CareerOption>,
    isLock: Boolean, onClick: () -> Unit = { }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // setLogCat runs during composition, so this log and the per-row log below repeat on every
        // recomposition, not once per list.
        setLogCat("TAG_INFO_SHOWDEV", "showDevelopment ${res.size}")
        // Options are laid out two per row. IntrinsicSize.Min makes the row as tall as its taller
        // card, and fillMaxHeight on each card then stretches the shorter one to match.
        res.chunked(2).forEach { chunk ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                setLogCat("tag_show", "show dev ${chunk.size}")
                // Render items in the chunk
                chunk.forEach { item ->

                    Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        Column(
                            modifier = if (isLock) {
                                // Locked cards are the only ones that forward taps to onClick, so
                                // tapping any blurred card triggers the caller's action. The outer
                                // clickable sits before the blur, so the whole padded card is the
                                // touch target, and the inner clickable forwards taps on the
                                // content inside the padding to the same action.
                                Modifier
                                    .fillMaxHeight()
                                    .clickable { onClick() }
                                    .background(colorTipsBg, RoundedCornerShape(size = 6.dp))
                                    .blur(10.dp)
                                    .padding(
                                        top = 12.dp,
                                        start = 12.dp,
                                        end = 12.dp,
                                        bottom = 6.dp
                                    )
                                    .clickable {
                                        onClick()
                                    }
                                    .wrapContentWidth()
                            } else {
                                // Unlocked cards fill both the width and the height of their
                                // weighted cell and are drawn without blur. The padding is the
                                // same as in the locked branch, so the content sits at the same
                                // inset in both states.
                                Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .background(colorTipsBg, RoundedCornerShape(size = 6.dp))
                                    .padding(
                                        top = 12.dp,
                                        start = 12.dp,
                                        end = 12.dp,
                                        bottom = 6.dp
                                    )
                                    .clickable {

                                    }
                                    .wrapContentWidth()
                            },
                            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Spacing with Alignment.Bottom pushes the image and title to the
                            // bottom of a card that was stretched to the row height, so the titles
                            // of two cards of different heights line up.
                            ImageView(
                                modifier = Modifier
                                    .width(110.dp)
                                    .height(114.dp),
                                image = item.image,
                                contentScale = ContentScale.FillBounds,
                                contentDescription = "image description"
                            )
                            Text(
                                text = item.title,
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 24.sp
                                )
                            )
                        }
                        // The badge comes after the Column in the same Box, so it is drawn on top.
                        // It stays sharp because the blur is only in the Column's modifier.
                        if (isLock) {
                            //lock
                            Box(
                                modifier = Modifier
                                    .size(48.dp)
                                    .align(Alignment.Center)
                                    .background(colorLightBg, shape = CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.lock_key_button),
                                    contentDescription = "lock button",
                                    modifier = Modifier.size(24.dp),
                                    tint = Color.White
                                )
                            }
                        }

                    }

                }

                // If there's only one item in the row, add an empty spacer to balance the layout
                if (chunk.size == 1) {
                    // The spacer takes the empty half of the row, so a lone last option keeps half
                    // the width. For three options the second row is [c] plus this spacer.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

// Shows a titled section whose activities are laid out two per row; locked items are blurred
// and overlaid with a lock icon.
@Composable
fun suggestionItem(
    title: String,
    description: String,
    isLock: Boolean = false,
    listOfActivity: List<Any>,
    listener: (Any) -> Unit
){

    // This log also runs during composition and repeats on each recomposition.
    setLogCat("TAG_ISLOCK","ITEM LOCKED "+isLock)

    Box(
        modifier = Modifier
            .padding(bottom = 16.dp, top = 24.dp),
        content = {

            Column(
                verticalArrangement =
                Arrangement.spacedBy(16.dp)

            ) {

                Text(
                    text = title, style = TextStyle(
                        fontSize = 16.sp, fontFamily = boldDmSans,
                        fontWeight = FontWeight(700), color = blackColor,
                        lineHeight = 22.sp
                    )
                )

                // Unlike in ShowOverAllGrowth, the description is always shown here, even when it
                // is empty.
                Text(
                    text = description, style = TextStyle(
                        fontSize = 14.sp, fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500), color = blackColor,
                        lineHeight = 22.sp
                    )
                )

                // Activities are laid out two per row. IntrinsicSize.Min together with
                // fillMaxHeight on each cell gives both cells in a row the same height.
                listOfActivity.chunked(2).forEach { list ->
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(27.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        list.forEach {

                            // This title shadows the function's title parameter, so the Text below
                            // shows the activity's caption, not the section title.
                            val (title, imgUrl) = getTittleAndImage(
                                it
                            )

                            // The outer Box holds both the card and the lock badge, so the badge
                            // can be centred over the card. The click modifier is on this Box, not
                            // on the card.
                            Box(
                                content = {

                                    Column(
                                        modifier = if (isLock) Modifier
                                            .padding(horizontal = 4.dp)
                                            .fillMaxHeight()
                                            .background(
                                                Color(0xFFF5F2FF),
                                                RoundedCornerShape(6.dp)
                                            )
                                            .blur(10.dp)
                                            .padding(
                                                end = 12.dp,
                                                start = 12.dp,
                                                top = 12.dp,
                                                bottom = 6.dp
                                            )
                                        else
                                            Modifier
                                                .padding(horizontal = 4.dp)
                                                .fillMaxHeight()
                                                .background(
                                                    colorTipsBg,
                                                    RoundedCornerShape(6.dp)
                                                )
                                                .padding(6.dp),
                                        verticalArrangement =
                                        Arrangement.spacedBy(
                                            12.dp,
                                            Alignment.Bottom
                                        ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {

                                        // fillMaxWidth followed by aspectRatio(1F) makes a square
                                        // image as wide as the card's inner width; a 150dp inner
                                        // width gives a 150x150dp image.
                                        ImageView(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(6.dp))
                                                .fillMaxWidth()
                                                .aspectRatio(1F),
                                            image = imgUrl,
                                            contentScale = ContentScale.FillBounds,
                                            contentDescription = "image description"
                                        )

                                        Text(
                                            text = title,
                                            modifier = Modifier,
                                            style = TextStyle(
                                                fontSize = 16.sp, fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500), color = blackColor,
                                                textAlign = TextAlign.Center,
                                                lineHeight = 24.sp
                                            )
                                        )

                                    }

                                    // Lock
                                    if (isLock) {
                                        // The badge is drawn after the card inside the same Box,
                                        // so it lies on top of the blurred card and is not blurred
                                        // itself.
                                        Box(
                                            modifier = Modifier
                                                .size(48.dp)
                                                .align(Alignment.Center)
                                                .background(colorLightBg, CircleShape)
                                            ,
                                            contentAlignment = Alignment.Center,
                                        ) {

                                            Icon(
                                                painter = painterResource(id = R.drawable.lock_key_button),
                                                modifier = Modifier.size(24.dp),
                                                contentDescription = "lock button",
                                                tint = Color.White,
                                            )

                                        }
                                    }

                                },
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .clickable {
                                        // The listener gets the raw activity whether or not isLock
                                        // is set; telling locked from unlocked taps is left to the
                                        // caller.
                                        listener(it)
                                    },
                                contentAlignment = Alignment.TopStart
                            )



                        }

                        // The spacer balances a lone last item so that it keeps half the row width
                        // instead of stretching across the whole row.
                        if (list.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }

                    }
                }

            }

        },
        contentAlignment = Alignment.TopStart
    )
}

/**
 * Shows a bold step heading above its description, 10dp apart, both in textColorTextItem;
 * developmentTextView uses it to show the tips under a heading that includes the baby's name.
 */
@Composable
fun StepsToComplete(step: String, description: String) {
    Column(
        modifier = Modifier
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        Text(
            text = step,
            style = TextStyle(
                color = textColorTextItem,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 22.sp
            )
        )

        Text(
            text = description,
            style = TextStyle(
                color = textColorTextItem,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                lineHeight = 22.sp
            )
        )


    }
}

// Lays out one question, answer, feedback and tips block of a development report.
// When locked, the feedback is blurred and covered by a lock button.
@Composable
fun developmentTextView(
    qna: Qna,
    babyName: String,
    isLock: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Each part of the block (question, answer, feedback) is shown only when checkUserInput
    // returns false for its field, so any mix of the three can appear.
    if (!checkUserInput(qna.question)) {
        Text(
            text = "Question",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                color = textColorTextItem,

                ),
            modifier = Modifier.padding(top = 16.dp)
        )
        Text(
            text = qna.question!!,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF212121),

                ),
            modifier = Modifier.padding(top = 4.dp)
        )
    }

    // The answer heading uses 8dp top padding, half of the question's 16dp, which keeps it close
    // to the question above it.
    if (!checkUserInput(qna.answer)) {
        Text(
            text = "Answer",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                color = textColorTextItem,

                ),
            modifier = Modifier.padding(top = 8.dp)
        )
        Text(
            text = qna.answer!!,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF212121),

                ),
            modifier = Modifier.padding(top = 4.dp)
        )
    }


    // The outer Box stacks the lock badge over the blurred feedback. The inner Box carries the
    // blur, so the badge is not blurred.
    if (!checkUserInput( qna.feedback)) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Only the locked state is clickable, and it calls onClick only if one was passed, so
            // with the default null a tap does nothing. The padding comes before the blur and the
            // clickable, so the 24dp gap above is not part of the touch area.
            Box(
                modifier = if(isLock) Modifier
                    .padding(top = 24.dp)
                    .blur(10.dp)
                    .clickable(onClick = { onClick?.invoke() }) else Modifier
                    .padding(top = 24.dp), contentAlignment = Alignment.TopStart) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "Feedback",
                        style = TextStyle(
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            fontFamily = BoldDmSans,
                            fontWeight = FontWeight(700),
                            color = blackColor
                        )
                    )

                    Text(
                        buildAnnotatedString {
                            if (!checkUserInput(qna.feedback)) {
                                append(qna.feedback ?: "")
                            }
                        },
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            fontFamily = MediumDmSans,
                            fontWeight = FontWeight(500),
                            color = blackColor
                        )
                    )
                }
            }
            // The badge is centred on the outer Box, whose height includes the inner Box's 24dp
            // top padding.
            if(isLock) {
                Box(
                    Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                        .background(
                            colorLightBg,
                            CircleShape
                        ), contentAlignment = Alignment.Center) {
                    Icon(
                        painterResource(id = R.drawable.lock_key_button),
                        contentDescription = "lock button",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }

    // The steps appear only when both the tips and the baby name pass checkUserInput. The heading
    // includes the name, so babyName "Baby" gives "Please follow these steps for Baby -".
    if(!checkUserInput(qna.tips) && !checkUserInput(babyName)) {
        StepsToComplete(
            "Please follow these steps for $babyName -",
            qna.tips ?: "",
        )
    }
    // The separator is drawn after every block, even when all three parts and the tips were
    // skipped.
    horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
}

/**
 * Turns an activity of any type into a caption and image pair for the list and grid views. Each
 * handled type takes its caption from a field of its own, and any other type gives two empty
 * strings.
 */
fun getTittleAndImage(data: Any): Pair<String, String> {
    return when (data) {
        is ACTIVITYPODCAST -> {
            Pair(data.title, data.image)
        }

        is BOOSTER -> {
            Pair(data.title, data.image)
        }

        is KITTUTORIAL -> {
            // A kit tutorial with a null title uses its category as the caption.
            Pair(data.title ?: data.category, data.image)
        }

        is MUSIC -> {
            // Music items use their category as the caption, not a title.
            Pair(data.category, data.image)
        }

        else -> {
            // Unknown types still produce a pair, so callers draw an empty row or cell instead of
            // failing.
            Pair("", "")
        }
    }
}


/**
 * Draws a divider and a clickable header that switches its content between shown and hidden, with
 * an arrow icon that shows the current state.
 */
@Composable
fun Dropdown(
    title: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    showNewType: Boolean = false,
    isExpanedDefault: Boolean = false,
    titleContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // isExpanedDefault sets the state only on first composition. Changing the argument later does
    // not reset it, and the state is lost when the Dropdown leaves composition.
    var isExpanded by remember { mutableStateOf(isExpanedDefault) }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HorizontalDivider(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            thickness = 1.dp,
            color = horizontalDropDown
        )

        // clickable comes before background and padding, so the whole header, padding included,
        // toggles the state.
        Row(
            modifier = Modifier
                .clickable { isExpanded = !isExpanded }
                .background(dropDownColor)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 18.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With showNewType set, the custom titleContent replaces the title text, and the title
            // argument is not shown.
            if (showNewType) {
                titleContent()
            } else {
                Text(
                    text = title,
                    style = TextStyle(

                        color = Color(0xFF212121),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),

                        fontFamily = mediumDmSans,
                    )
                )
            }


            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (isExpanded) "Collapse" else "Expand"
            )
        }

        // AnimatedVisibility animates the content in and out. After the exit animation the content
        // is no longer composed, so any state inside it is reset.
        AnimatedVisibility(visible = isExpanded) {
            content()
        }
    }
}
