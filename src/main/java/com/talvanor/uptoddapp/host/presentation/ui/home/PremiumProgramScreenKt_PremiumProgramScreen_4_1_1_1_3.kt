/*
 * Renders an item's label. Both branches share the font, weight, centring, single-line limit and
 * ellipsis. Only colour and size depend on whether the item's route equals currentRoute.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.bottomNavComponentColor
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

// Label of a bottom navigation item; the selected one is larger and pink.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_3(
    private val currentRoute: String,
    private val bottomNavItem: BottomNavItem
) {
    @Composable
    operator fun invoke() {
        // A non-current item gets bottomNavComponentColor at 10.sp. A long label is cut to one
        // line ending in an ellipsis.
        if (currentRoute != bottomNavItem.route) {
            Text(
                text = bottomNavItem.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = bottomNavComponentColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            // The current item gets pinkColor at 11.sp, matching the pink tint of its selected
            // icon, so label and icon change together.
            Text(
                text = bottomNavItem.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = pinkColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
