/*
 * Draws the bottom navigation bar and hands its items to
 * PremiumProgramScreenKt_PremiumProgramScreen_4_1_1, passing the route, item list state, nav
 * controller and community flag down unchanged. The bar and its items therefore compare the same
 * route string. The only choice made at this level is colour, keyed on an exact match with the
 * reels route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow

// Bottom navigation bar; it turns black while the reels screen is shown.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_1(
    private val currentRoute: String,
    private val listDelegate: MutableState<List<BottomNavItem>>,
    private val navController: NavHostController,
    private val isCommunityClickedDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // On the reels route the rounded-top background and containerColor are both black. On any
        // other route the modifier background is transparent and the container is white, so only
        // the white container shows.
        NavigationBar(
            modifier = Modifier
                .elevatedShadow(Color.Black.copy(alpha = 0.12f), (-4).dp, (-4).dp, 8.dp)
                .background(
                    if (currentRoute == BottomNavItem.Reels.route) Color.Black else Color.Transparent,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                ),
            containerColor = if (currentRoute == BottomNavItem.Reels.route) Color.Black else Color.White,
            content = {
                PremiumProgramScreenKt_PremiumProgramScreen_4_1_1(
                    listDelegate,
                    currentRoute,
                    navController,
                    isCommunityClickedDelegate
                )(this)
            }
        )
    }
}
