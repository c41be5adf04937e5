/*
 * Lays out a padded column. Its one row holds the title, an optional info mark and a streak count,
 * then an icon and a link pushed to the right, and the caller's content follows below. Every click
 * is handed straight to its callback.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/**
 * The form of the title row the kit tutorials call: the title, with titleInfo an info mark beside
 * it, on the right the icon and a text link (titleRightText), and with isShowContent the caller's
 * content under the title. With isCount the streak shows as "current/max" once there is one (a
 * max streak above 0). cardHeight and zeroStateAction are taken for the call's form; this row
 * draws no card.
 */
@Composable
fun FeatureTitleScreen(
    title: String,
    topPadding: Int,
    bottomPadding: Int,
    currentStreak: Int,
    maxStreak: Int,
    cardHeight: Boolean,
    zeroStateAction: Boolean,
    isCount: Boolean,
    isShowContent: Boolean,
    icon: Int,
    titleInfo: Boolean,
    titleRightText: String,
    onIconClick: () -> Unit,
    onTitleRightTextClick: () -> Unit,
    onTitleInfoClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Both styles use boldDmSans; the link is lighter, at weight 500, and underlined.
    val titleStyle = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
    val linkStyle = TextStyle(
        color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = boldDmSans,
        textDecoration = TextDecoration.Underline
    )
    // The sides are fixed at 16dp; only top and bottom come from the caller.
    Column(modifier = Modifier.padding(start = 16.dp, top = topPadding.dp, end = 16.dp, bottom = bottomPadding.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Weight with fill false lets a short title keep its own width, while a long one
            // shares the row with the right-hand group instead of pushing it out.
            Text(text = title, modifier = Modifier.weight(1f, fill = false), style = titleStyle)
            if (titleInfo) {
                // The info mark uses the title's style, so it matches the title's size and weight.
                Text(text = "ⓘ", modifier = Modifier.clickable { onTitleInfoClick() }, style = titleStyle)
            }
            // For example, currentStreak 3 and maxStreak 7 show 3/7, while maxStreak 0 hides the
            // count even when isCount is set.
            if (isCount && maxStreak > 0) {
                Text(text = "$currentStreak/$maxStreak", style = linkStyle)
            }
            // Takes the width left over and aligns its icon and link to the end.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // The link text serves as the icon's accessibility label.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = titleRightText,
                    modifier = Modifier.size(20.dp).clickable { onIconClick() },
                    tint = blackColor
                )
                Text(
                    text = titleRightText,
                    modifier = Modifier.padding(start = 4.dp).clickable { onTitleRightTextClick() },
                    style = linkStyle
                )
            }
        }
        // The content sits inside the same padded column, under the row.
        if (isShowContent) content()
    }
}
