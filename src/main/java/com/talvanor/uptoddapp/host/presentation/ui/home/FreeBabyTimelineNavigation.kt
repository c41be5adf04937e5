/*
 * Callable handler that opens NavigationList.freeBabyTimeline through safeNavigation each time it
 * is invoked, and skips navigation when the NavController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class FreeBabyTimelineNavigation(private val navController: NavController?): () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.freeBabyTimeline)
    }
}
