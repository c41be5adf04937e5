/*
 * Decides what a tap on a kit entry does: if neither of its last two delivery progress steps is
 * active, it sets the shared flag so the tutorials show. Otherwise it navigates to the toy detail
 * route with the kit id appended.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfo
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class KitActivityShowTutorialsClick(
    private val item: KitInfo,
    private val navController: NavController?,
    private val showKitTutorials: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * This needs at least two progress entries: with size 3 it reads indices 2 and 1, while fewer
     * entries make last() or the size - 2 index throw.
     */
    override fun invoke() {
        // Neither of the last two delivery steps is active yet, so show the tutorials instead of navigating
        if (item.kitDeliveryProgress.last().isActive.not() && item.kitDeliveryProgress[item.kitDeliveryProgress.size - 2].isActive.not()) {
            showKitTutorials.value = true
        } else {
            navController?.let { safeNavigation(navController, NavigationList.kitTutorialToyDetailScreen + "/" + item.id) }
        }
    }
}
