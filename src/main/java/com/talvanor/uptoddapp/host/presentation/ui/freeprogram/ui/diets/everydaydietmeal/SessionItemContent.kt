/*
 * Shows the session entry with 16 dp horizontal padding. Its action navigates to the bare session
 * chat route without a session ID, and does nothing when navController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

@Composable
internal fun SessionItemContent(
    navController: NavController?
) {
    showSession(
        Modifier.padding(horizontal = 16.dp),
        {
            navController?.safeNavigation(NavigationList.sessionChat)
        }
    )
}
