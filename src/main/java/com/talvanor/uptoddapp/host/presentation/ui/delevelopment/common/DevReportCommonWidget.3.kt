package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.CareerOption
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.setLogCat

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
        // This logging runs on every recomposition, not just once per list.
        setLogCat("TAG_INFO_SHOWDEV", "showDevelopment ${res.size}")
        // Items are grouped two per row, so five options give rows of 2, 2 and 1. An empty list
        // renders no rows, leaving only the column itself.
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
                        // fillMaxHeight works together with the row's IntrinsicSize.Min height, so
                        // both cards in a row stretch to the taller card's height. Without that
                        // intrinsic height, the cards would size to their own content and have
                        // uneven backgrounds.
                        Column(
                            modifier = if (isLock) {
                                // Locked cards are the only ones that forward taps to onClick, so
                                // tapping any blurred card triggers the caller's action. The outer
                                // clickable sits before the blur, so the whole padded card is the
                                // touch target, while the inner empty clickable only covers the
                                // content inside the padding.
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

                                    }
                                    .wrapContentWidth()
                            } else {
                                // Unlocked cards have no onClick here: the empty clickable only
                                // gives ripple feedback. They also fill the full weighted width,
                                // which the locked branch does not set explicitly.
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
                            // The image is fixed at 110 by 114 dp with FillBounds, so a source of
                            // a different aspect ratio is stretched rather than cropped.
                            ImageView(
                                modifier = Modifier
                                    .width(110.dp)
                                    .height(114.dp),
                                image = item.image,
                                contentScale = ContentScale.FillBounds,
                                contentDescription = "image description"
                            )
                            // The title has no line limit, so long titles wrap. The intrinsic row
                            // height then grows the partner card to match.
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
                        // The lock badge is a sibling of the card column inside the Box, not a
                        // child, so the blur on the column does not reach it and it stays sharp
                        // over the blurred card.
                        if (isLock) {
                            //lock
                            Box(
                                modifier = Modifier
                                    .size(48.dp)
                                    .align(Alignment.Center)
                                    .background(colorLightBg, shape = CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // The lock icon is tinted white over the colorLightBg circle, so
                                // the icon's visibility depends on that theme colour.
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
                    // This spacer takes the same weight as a card, so a lone last item keeps half
                    // the width instead of stretching across the whole row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
