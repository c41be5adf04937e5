/*
 * Draws one bottom-bar item's label as a single centered line in the boldDmSans family at weight
 * 700. The two branches differ only in color and size, and the choice depends on whether the
 * current route equals the item's route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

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

internal class NavBarItemLabel(
    private val currentRoute: String,
    private val item: BottomNavItem
) {
    @Composable
    operator fun invoke() {
        // Unselected: bar color at 10sp. With softWrap false and maxLines 1, a long label stays on
        // one line and ends in an ellipsis instead of making the bar taller.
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
                softWrap = false,
                maxLines = 1
            )
        } else {
            // Selected: pink at 11sp, one size step above the unselected labels.
            Text(
                text = item.label,
                style = TextStyle(
                    color = pinkColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
