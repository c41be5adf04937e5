/*
 * Compose UI for the kit activity screen: a pulsing grey placeholder shown while content loads,
 * and two card layouts that put an image above a category caption. KitContentInfoShimmer repeats a
 * fixed pattern of grey shapes and animates each one with the shimmer modifier. KitCardsFeed
 * stacks a height-capped image over a centred caption inside a bordered, filled card.
 * KitCardsFeedsItem lays a dark overlay and an "Activity-n" badge over its image. It sizes its
 * caption to the widest width its image box has reported, kept in remembered state. The three
 * composables share no state and can each be used alone.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.dotUnSelectedColor
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.valentinilk.shimmer.shimmer

/**
 * Takes no input and fills its parent. Each of the four sections has one title bar, three rows of
 * a circle plus two lines, and one button bar. That is 11 shapes per section and 44 in all, each
 * shimmering on its own.
 */
@Composable
fun KitContentInfoShimmer() {
    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        repeat(4) {
            // Title bar at 40% of the available width, so on a 360dp screen (328dp after the 16dp
            // side padding) it is about 131dp wide.
            Box(modifier = Modifier
                .padding(bottom = 20.dp)
                .height(25.dp)
                .fillMaxWidth(0.4f)
                .shimmer()
                .background(greyGreyColor, shape = RoundedCornerShape(8.dp)))

            // Three list-style rows per section, each spaced 8dp from the next by its bottom
            // padding.
            repeat(3) {
                Row(
                    Modifier.padding(end = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .shimmer()
                            .background(greyGreyColor, shape = CircleShape)
                    )

                    // The two line bars take 50% and 20% of the width left beside the 40dp circle
                    // and the 16dp gap, so they read as a long and a short line.
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Box(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth(0.5f)
                                .shimmer()
                                .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
                        )
                        Box(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth(0.2f)
                                .shimmer()
                                .background(greyGreyColor, shape = RoundedCornerShape(8.dp))
                        )
                    }
                }
            }

            // The corner radius of 20dp is half the 40dp height, so both ends of the bar are fully
            // rounded.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer()
                    .height(40.dp)
                    .background(greyGreyColor, shape = RoundedCornerShape(20.dp))
            )
            // Separates one section from the next; the last section also ends with this 30dp gap.
            Spacer(modifier = Modifier.height(30.dp))

        }

    }
}

/**
 * The caller's modifier sets the card's width, and the image and caption are centred inside it.
 */
@Composable
fun KitCardsFeed(modifier: Modifier, category: String, image: String) {

    // The outer bottom padding sits outside the border, so it spaces cards apart. The last padding
    // sits inside the border and background, so it insets the content.
    Column(
        modifier = modifier
            .padding(bottom = 24.dp)
            .border(
                BorderStroke(1.dp, dotUnSelectedColor),
                shape = RoundedCornerShape(9.dp)
            )
            .background(listColorBg, shape = RoundedCornerShape(9.dp))
            .padding(start = 5.dp, end = 5.dp, top = 7.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // aspectRatio 0.8477237 makes the image taller than wide, and heightIn caps it at 180dp.
        // At 150dp wide it is about 177dp tall and fits, while at 200dp it would need about 236dp,
        // so the 180dp cap applies.
        Box(Modifier.heightIn(max = 180.dp), Alignment.TopStart) {
            ImageView(
                Modifier
                    .clip(shape = RoundedCornerShape(9.dp))
                    .fillMaxWidth()
                    .aspectRatio(0.8477237f),
                image,
                ContentScale.Fit,
                "image description"
            )
        }
        Text(
            category,
            style = TextStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * The index is only shown in the badge text, and the nullable image is passed straight to
 * ImageView.
 */
@Composable
fun KitCardsFeedsItem(modifier: Modifier, index: Int, category: String, image: String?) {


    // Starts at 0.dp, so the caption has zero width until the image box first reports a size. It
    // only ever grows, so a smaller later size leaves the earlier width in place.
    var minWidth by remember { mutableStateOf(0.dp) }
    // Used to convert the pixel width from onSizeChanged into dp.
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .padding(bottom = 24.dp)
            .border(
                2.dp, dotUnSelectedColor,
                shape = RoundedCornerShape(9.dp)
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {


        // Keeps the widest measured image width so the caption below can match it
        val onSizeChangedAction = remember(density) {
            { size: IntSize ->
                val sizeDp = with(density) { size.width.toDp() }
                // Keeping only larger values stops repeated size callbacks from shrinking the
                // caption back.
                if (sizeDp > minWidth) {
                    minWidth = sizeDp
                }
            }
        }



        // The box is fixed at 120dp high, and its reported width feeds minWidth. For example, a
        // 120dp-tall image at ratio 1.862069 would be about 223dp wide.
        Box(
            modifier = Modifier
                .onSizeChanged(onSizeChangedAction)
                .height(120.dp), Alignment.TopStart
        ) {
            // The image and the overlay use the same clip, width and ratio, so the 20% black layer
            // covers exactly the image area.
            Box(Modifier.align(Alignment.TopCenter), Alignment.TopStart) {
                ImageView(
                    Modifier
                        .clip(shape = RoundedCornerShape(9.dp))
                        .fillMaxWidth()
                        .aspectRatio(1.862069f),
                    image,
                    ContentScale.FillHeight,
                    "image description"
                )
                // Declared after the image, so it draws on top and darkens the picture.
                Box(
                    Modifier
                        .clip(shape = RoundedCornerShape(9.dp))
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.2f))
                        .aspectRatio(1.862069f)
                )
            }

            // Badge pinned to the top-left corner, rounded only at the top-left and bottom-right
            // so it sits flush in the image's corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(
                        color = blueButtonColor, shape = RoundedCornerShape(
                            topStart = 8.dp,
                            bottomEnd = 9.dp
                        )
                    )
                    .padding(horizontal = 8.dp),
                Alignment.TopStart
            ) {
                // Shows the index exactly as passed, for example index 3 gives "Activity-3".
                Text(
                    "Activity-${index}",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500)
                )
            }

        }
        // width(minWidth) sits before the 5dp side padding, so the text gets minWidth minus 10dp.
        // With a 223dp image that leaves about 213dp, and while minWidth is 0 the caption takes no
        // width.
        Text(
            category,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .width(minWidth)
                .padding(start = 5.dp, end = 5.dp),
            style = TextStyle(
                color = blackColor,
                fontSize = 14.sp,

                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}
