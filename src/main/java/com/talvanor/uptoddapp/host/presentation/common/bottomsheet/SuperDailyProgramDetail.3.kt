package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.bookacall.Testimonials
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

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

        // IntrinsicSize.Min gives the row the height of its tallest card, so each card's
        // fillMaxHeight stretches to that height and all cards line up even when titles wrap to
        // different line counts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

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

                    // The fixed 224.dp width caps each card, letting the row scroll sideways
                    // instead of squeezing cards to fit the screen.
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

                            // The image is 365:203 and fills the 224.dp width, so it is about 224
                            // × 365 / 203 ≈ 403 / ... wait, height is 224 × 203 / 365 ≈ 125dp.
                            // FillBounds stretches the picture to that box, so images with other
                            // proportions will look distorted rather than cropped.
                            ImageView(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .fillMaxWidth()
                                    .aspectRatio(365f / 203f),
                                imageUrl = testimonials.image,
                                scaleType = ContentScale.FillBounds,
                                description = "image description"

                            )

                            // The play icon sits on top of the image because it is declared after
                            // it in the Box; it is only decoration and carries no click handler of
                            // its own.
                            Icon(
                                painter = painterResource(R.drawable.zd_video_play),
                                contentDescription = "Play Video",
                                modifier = Modifier
                                    .align(Alignment.Center),
                                tint = Color.White
                            )
                        }

                        // Titles are limited to three lines and end in an ellipsis, which keeps
                        // card heights bounded while the tallest card still sets the row height.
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
