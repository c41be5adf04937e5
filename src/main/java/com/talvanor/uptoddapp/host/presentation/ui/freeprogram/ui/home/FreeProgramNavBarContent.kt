/*
 * Draws the free program's bottom NavigationBar and colours it by route. The Reels route gets a
 * black background and container, and every other route gets a transparent background over a white
 * container. Drawing the tabs is delegated to NavBarItemsContent.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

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

/**
 * The free program's bottom NavigationBar. All four constructor values are read on each
 * invoke, so the bar reflects state at recomposition time.
 */
class FreeProgramNavBarContent(
    private val currentRoute: String,
    private val listState: MutableState<List<BottomNavItem>>,
    private val navController: NavHostController,
    private val isCommunityClickedState: MutableState<Boolean>
) {
    /**
     * currentRoute is a plain String fixed when the object is built, so the Reels colouring
     * changes only when an instance is created with a different route.
     */
    @Composable
    operator fun invoke() {
        val content: @Composable () -> Unit = {
            NavigationBar(
                modifier = Modifier
                    .elevatedShadow(
                        color = Color.Black.copy(alpha = 0.12f),
                        offsetX = (-4).dp,
                        offsetY = (-4).dp,
                        blurRadius = 8.dp
                    )
                    .background(
                        color = if (currentRoute == BottomNavItem.Reels.route) Color.Black else Color.Transparent,
                        shape = RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp
                        ),
                    ),
                containerColor = if (currentRoute == BottomNavItem.Reels.route) Color.Black else Color.White,
                content = {
                    NavBarItemsContent(
                        listState,
                        currentRoute,
                        navController,
                        isCommunityClickedState
                    )
                }
            )
        }
        content()
    }
}
