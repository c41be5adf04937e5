/*
 * Connects the free home screen to state owned by its caller. invoke reads the notification,
 * tooltip-done and tooltip-count states and passes their current values down. It also passes both
 * controllers and the tooltip view model, and sends notification counts reported by the screen
 * back into the shared long state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

/**
 * The three State values are read inside composition, so a change to any of them recomposes this
 * content. isNotificationEnableState is mutable but is only read here.
 */
class FreeHomeContent(
    private val navOrgController: NavController,
    private val navController: NavHostController,
    private val toolTipViewModel: ToolTipViewModel,
    private val notificationCountState: MutableLongState,
    private val isNotificationEnableState: MutableState<Boolean>,
    private val isToolTipDoneState: State<Boolean>,
    private val currentToolTipCountState: State<Int>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val content: @Composable () -> Unit = {
            val onNotificationCountChange: (Long) -> Unit = remember(notificationCountState) {
                { count -> notificationCountState.longValue = count }
            }
            FreeHomeScreen(
                navOrgController = navOrgController,
                navController = navController,
                toolTipViewModel = toolTipViewModel,
                isNotificationEnable = isNotificationEnableState.value,
                currentToolTipCount = currentToolTipCountState.value,
                isToolTipDone = isToolTipDoneState.value,
                onNotificationCountChange
            )
        }
        content()
    }
}
