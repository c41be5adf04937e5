/*
 * Decides where a baby-progress tap leads by reading the daily check response from Compose state
 * when the tap happens, not when the object is built.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.FreeDailyCheckResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeNavigateBabyProgress(
    private val navController: NavController?,
    private val dailyCheckResponseState: State<FreeDailyCheckResponse?>
) : () -> Unit {

    override fun invoke() {
        // Reading the value here picks up the latest response on each call.
        val dailyCheckResponse = dailyCheckResponseState.value
        // A null response, null data or null flag all count as false, so missing data leads to the
        // milestone route.
        val isAvailable = dailyCheckResponse?.data?.isBabyProgressVisible == true
        if (isAvailable) {
            // With a null navController neither branch navigates and the tap does nothing.
            navController?.safeNavigation(NavigationList.freeBabyTimeline)
        } else {
            // Progress not visible yet: open the milestone questions instead
            navController?.safeNavigation("${NavigationList.mileStoneQuestion}/true")
        }
    }
}
