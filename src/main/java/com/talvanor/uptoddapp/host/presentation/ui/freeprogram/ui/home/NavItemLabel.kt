/*
 * Shows a bottom bar item's label on a single line, ellipsized when too long, in bold 10 sp
 * boldDmSans text that is centred. The two branches differ only in colour. The label is pinkColor
 * when the item's route equals currentRoute and bottomNavComponentColor otherwise, which matches
 * the icon colours chosen by NavItemContent.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.bottomNavComponentColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

@Composable
internal fun NavItemLabel(item: BottomNavItem, currentRoute: String) {
    // The negated test puts the unselected case first. Size, weight and font must be changed in
    // both branches, or the label will shift when selection moves.
    if (currentRoute != item.route) {
        Text(
            text = item.label,
            style = TextStyle(
                color = bottomNavComponentColor,
                fontSize = 10.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    } else {
        // maxLines = 1 with an ellipsis stops a long label from wrapping and growing the bar.
        Text(
            text = item.label,
            style = TextStyle(
                color = pinkColor,
                fontSize = 10.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }

}
