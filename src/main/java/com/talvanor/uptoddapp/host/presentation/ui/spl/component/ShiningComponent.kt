/*
 * Stateless Compose placeholders that stand in for content while it loads: grey rounded bars and
 * circles, each animated by the shimmer modifier from the valentinilk shimmer library, placed in
 * layouts that mirror the real cards. None of them hold state or take data; callers size most of
 * them through the Modifier they pass in. LeaderBoardShimmerTabs reuses TodayCoinShimmer four
 * times as its bottom row, and the others stand alone. Modifier order matters throughout, since
 * padding before background or size shrinks what the later modifiers see.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.SPLUserBoardLinear
import com.talvanor.uptoddapp.host.presentation.theme.colorBlueLeaderBox
import com.talvanor.uptoddapp.host.presentation.theme.colorPinkShadow
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropMusic
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.splColorBox
import com.talvanor.uptoddapp.host.presentation.theme.splThemeColor
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.valentinilk.shimmer.shimmer

/**
 * Coin tile skeleton with a full-width 15dp bar over a half-width 10dp bar; its size comes
 * entirely from the caller's modifier.
 */
@Composable
fun TodayCoinShimmer(
    modifier: Modifier
) {
    // Background is applied before padding, so the tile colour fills the whole box and only the
    // bars are inset by 8dp.
    Box(modifier.background(splColorBox, RoundedCornerShape(6.dp)).padding(8.dp), contentAlignment = Alignment.TopStart) {
        // spacedBy with CenterVertically keeps the two bars 4dp apart and centres the pair: in a
        // 60dp tile, 44dp remain after padding, the bars use 15+4+10=29dp, and 7.5dp is left above
        // and below.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(15.dp)
                    .shimmer()
                    .background(
                        greyGreyColor, shape = RoundedCornerShape(8.dp)
                    ))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(10.dp)
                    .shimmer()
                    .background(
                        greyGreyColor, shape = RoundedCornerShape(8.dp)
                    ))
        }
    }
}


/**
 * Badge row skeleton: a 56dp shimmering circle followed by the shared SampleShimmerText, 14dp
 * apart; it takes no modifier, so it always wraps its content.
 */
@Composable
fun ShimmerForLevelBadges(
){
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .shimmer()
                .background(lightGreyColor, CircleShape)
        )
        SampleShimmerText()
    }
}


/**
 * Two stacked 10dp bars centred in whatever area the caller's modifier gives.
 */
@Composable
fun AllRankHolderShimmer(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before fillMaxWidth, so the bar fills the width left after 5dp on each
        // side, e.g. 90dp in a 100dp column.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = 5.dp)
                    .fillMaxWidth(1f)
                    .height(10.dp)
                    .shimmer()
                    .background(
                        lightGreyColor,
                        shape = RoundedCornerShape(8.dp)
                    )
        )
        // Top padding sets an 8dp gap from the first bar; fillMaxWidth(0.5f) makes this bar half
        // the column width.
        Box(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(0.5f)
                    .height(10.dp)
                    .shimmer()
                    .background(
                        lightGreyColor,
                        shape = RoundedCornerShape(8.dp)
                    )
        )
    }

}

/**
 * Header card skeleton: a trophy image with a 100dp and a 50dp bar stacked beside it, then a row
 * of four coin tiles.
 */
@Composable
fun LeaderBoardShimmerTabs(
    modifier: Modifier
){
    Column(
        modifier = modifier.

        elevatedShadow(
            colorPinkShadow.copy(alpha = 0.6f),
            0.dp,
            0.dp,
            40.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping comes first, so everything drawn later in this Box is cut to the rounded
        // outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 14.dp, bottomEnd = 14.dp, bottomStart = 12.dp))
                .elevatedShadow(
                    splThemeColor,
                    blurRadius = 2.dp
                ), contentAlignment = Alignment.TopStart
        ) {
            // The first padding(bottom = 2.dp) sits outside the background, leaving a 2dp strip
            // under the coloured panel; the second padding insets the content by 24dp horizontally
            // and 12dp vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp)
                    .background(
                        color = colorBlueLeaderBox,
                        shape = RoundedCornerShape(bottomEnd = 13.dp, bottomStart = 13.dp)
                    )
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),

                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(id = R.drawable.winner_cup),
                            contentDescription = "content_description")
                        // IntrinsicSize.Max sizes this column to its widest child's maximum
                        // intrinsic width, which the fixed 100dp bar sets, so the column stays as
                        // narrow as that content.
                        Column(
                            modifier = Modifier.width(IntrinsicSize.Max),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(100.dp)
                                    .height(15.dp)
                                    .shimmer()
                                    .background(
                                        greyGreyColor, shape = RoundedCornerShape(8.dp)
                                    ))
                            horizontalLine(0, 0, 0, 0, color = horizontalDropMusic)
                            Box(
                                modifier = Modifier
                                    .width(50.dp)
                                    .height(10.dp)
                                    .shimmer()
                                    .background(
                                        greyGreyColor, shape = RoundedCornerShape(8.dp)
                                    ))
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The modifier is built inside the Row, so weight(1f) applies: the four tiles
                    // share the width left after three 8dp gaps, e.g. (328 - 24) / 4 = 76dp each,
                    // all 60dp tall.
                    repeat(4){
                        TodayCoinShimmer(modifier = Modifier
                            .weight(1f)
                            .height(60.dp))
                    }
                }
            }
        }
    }
}

/**
 * Single user row skeleton: a tinted shape holding an avatar circle, a second circle, a name bar,
 * and a coin icon over a short bar.
 */
@Composable
fun SetRowShimmerScreen(
    modifier: Modifier
) {
    // height(IntrinsicSize.Min) gives the row a definite height taken from its children's
    // intrinsic heights, which lets the image below use fillMaxHeight without growing the row.
    Row(
        modifier = modifier
            .offset(0.dp, 0.dp)
            .background(SPLUserBoardLinear, RoundedCornerShape(12.dp))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.clip(
                RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The image stretches to the row's height, and its drawable is tinted with
            // splColorBox, so only its shape comes from the resource.
            Image(
                painter = painterResource(id = R.drawable.ploy_shap_ic),
                contentDescription = "Poly_Show",
                modifier = Modifier.fillMaxHeight(),
                colorFilter = ColorFilter.tint(splColorBox)
            )
            // Drawn over the image in the same Box, this 30dp circle is pinned to the vertical
            // centre at the start edge, 12dp in.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(30.dp)
                    .align(Alignment.CenterStart)
                    .shimmer()
                    .background(
                        greyGreyColor, shape = CircleShape
                    )
            )
        }
        Box(
            modifier =
                Modifier
                    .size(35.dp)
                    .shimmer()
                    .background(
                        greyGreyColor, shape = CircleShape
                    )
        )
        // This row and the coin column split whatever width the fixed-size children leave in a 1 :
        // 0.3 ratio, e.g. 130dp left gives 100dp here and 30dp to the coins.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is taken before fillMaxWidth(0.5f), so in a 100dp slot the bar is (100 - 10)
            // * 0.5 = 45dp wide after a 10dp start gap.
            Box(
                modifier =
                    Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth(0.5f)
                        .height(10.dp)
                        .shimmer()
                        .background(
                            greyGreyColor,
                            shape = RoundedCornerShape(6.dp)
                        )

            )
        }
        // Coin icon over a 50dp bar, 2dp apart and centred horizontally in its weighted slot.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.3f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.coins_magic),
                contentDescription = "coins_magic"
            )
            Box(
                modifier =
                    Modifier
                        .width(50.dp)
                        .height(10.dp)
                        .shimmer()
                        .background(
                            greyGreyColor,
                            shape = RoundedCornerShape(8.dp)
                        ))
        }
    }
}
