/*
 * Shows SuperHomeScreen as a navigation destination and gives it both controllers and the tooltip
 * view model. The notification flag comes in from a shared state. The notification count goes back
 * out through a callback that writes into a MutableLongState owned by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

internal class SuperProgramHomeDestination(
    private val navController: NavController,
    private val navHostController: NavHostController,
    private val toolTipViewModel: ToolTipViewModel,
    private val notificationCountState: MutableLongState,
    private val isNotificationEnableState: MutableState<Boolean?>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // A delegated read, so this composable recomposes when the shared flag changes. A null
        // value is passed on unchanged.
        val isNotificationEnable by isNotificationEnableState
        // Keyed on the state holder, so the same lambda is reused across recompositions unless a
        // different holder is supplied. For example, a reported count of 3 sets longValue to 3.
        val setNotificationCount = remember(notificationCountState) {
            { count: Long -> notificationCountState.longValue = count }
        }
        SuperHomeScreen(
            navController = navController,
            nav2Controller = navHostController,
            isNotificationEnable = isNotificationEnable,
            toolTipViewModel = toolTipViewModel,
            onNotificationCount = setNotificationCount
        )
    }
}
