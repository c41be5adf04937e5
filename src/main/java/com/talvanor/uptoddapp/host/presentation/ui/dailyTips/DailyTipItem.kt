/*
 * Draws the daily tips list's pieces: a card for one tip, the list's heading, and a helper that
 * turns the list's first visible index into a scroll direction. The card reads everything from a
 * Data entry. Its picture hands the tip and the NavController to OpenVideoAction, and its heart
 * hands the tip and the FavouriteViewModel to ToggleFavoriteAction. Favourite state is not kept
 * here: the card only checks whether the tip's id is in favItems, so the heart changes once the
 * caller passes a new list. The scroll helper reports through callbacks and leaves the caller to
 * hold the previous index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.dailytip.Data
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

/**
 * One tip card, laid out as DailyTipShimmerScreen shows it: the video's picture on the left (a tap
 * plays the video), a "New" badge on the newest tip, the title and the favourite heart. Entries
 * that are not tips draw nothing.
 */
@Composable
fun DailyTipItem(
    item: Any?,
    controller: NavController?,
    favItems: List<Int>,
    favouriteViewModel: FavouriteViewModel
) {
    // Any other entry, null included, returns before anything is laid out, so the list may mix
    // tips with other rows.
    if (item !is Data) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorTipsBg, shape = RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The picture is centred vertically in the row whatever the text column's height. It keeps
        // a fixed 110 by 114 dp and crops the image to fill it.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp)
        ) {
            ImageView(
                modifier = Modifier
                    .width(110.dp)
                    .height(114.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { if (controller != null) OpenVideoAction(item, controller).invoke() },
                image = item.image,
                contentScale = ContentScale.Crop,
                contentDescription = item.title
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // flag marks the tip to badge as new. The badge sits at the column's right edge, with
            // its top-right corner rounded to match the card's 12 dp corner.
            if (item.flag) {
                Text(
                    text = "New",
                    fontFamily = mediumDmSans,
                    fontSize = 12.sp,
                    color = blackColor,
                    modifier = Modifier
                        .align(Alignment.End)
                        .background(
                            color = pinkColor.copy(0.3f),
                            shape = RoundedCornerShape(topEnd = 12.dp, bottomEnd = 2.dp, bottomStart = 2.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 2.dp)
                )
            }
            // The 20 dp top padding leaves room under the badge. The title takes the remaining
            // width and the heart stays at 24 dp.
            Row(
                modifier = Modifier.padding(top = 20.dp, end = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.title,
                    fontFamily = mediumDmSans,
                    fontSize = 14.sp,
                    color = blackColor,
                    modifier = Modifier.weight(1f)
                )
                // Membership in favItems picks both the icon and its content description, and the
                // list is scanned once for each.
                Image(
                    painter = painterResource(
                        if (item.id in favItems) R.drawable.ic_baseline_favorite_24
                        else R.drawable.favorite_unselected_heart
                    ),
                    contentDescription = if (item.id in favItems) "Favourite" else "Not favourite",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = ToggleFavoriteAction(item, favouriteViewModel))
                )
            }
        }
    }
}

/**
 * The list's fixed heading, in bold 18 sp with 8 dp above and below.
 */
@Composable
fun DailyTipsHeader() {
    Text(
        text = "Expert Tips",
        fontFamily = boldDmSans,
        fontSize = 18.sp,
        color = blackColor,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

/**
 * The direction of the tips list from its first visible index alone: a later index is BOTTOM, an
 * earlier one UP, the same one IDLE. The new index is then kept as the previous one.
 */
fun dailyTipsScrollCollector(
    itemIndex: Int,
    previousItemIndex: Int,
    previousScrollToScroll: Int,
    previousItemIndexChange: (Int) -> Unit,
    previousScrollToScrollChange: (Int) -> Unit,
    scrollPositionChange: (ScrollPosition) -> Unit,
) {
    // The comparison runs before previousItemIndexChange, so it is made against the old index. For
    // example, previous 3 and now 5 gives BOTTOM and 5 is stored, so a second call with 5 gives
    // IDLE.
    scrollPositionChange(
        when {
            itemIndex > previousItemIndex -> ScrollPosition.BOTTOM
            itemIndex < previousItemIndex -> ScrollPosition.UP
            else -> ScrollPosition.IDLE
        }
    )
    previousItemIndexChange(itemIndex)
    // previousScrollToScroll is passed back as received; nothing in this method changes it.
    previousScrollToScrollChange(previousScrollToScroll)
}
