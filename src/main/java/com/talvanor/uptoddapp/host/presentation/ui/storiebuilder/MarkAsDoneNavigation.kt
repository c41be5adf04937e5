/*
 * Navigates from a kit activity's detail to its mark-as-done route. The path is built from
 * NavigationList.markAsDonePlayTimeEnagement, the loaded activity id and a fixed
 * KIT_ACTIVITY/DETAIL suffix. markDone creates the callable and runs it at once.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList

//region mark as done navigation
private class MarkAsDoneNavigation(
    private val navController: NavController?,
    private val data: MutableState<KitTutorialDetailActivityResponse?>
) : () -> Unit {
    override fun invoke() {
        // With id 42 the route is markAsDonePlayTimeEnagement + "/42/KIT_ACTIVITY/DETAIL". If data
        // or any link down to id is null, the string template writes "null" in that segment. A
        // null controller skips navigation altogether.
        navController?.navigate(
            route = NavigationList.markAsDonePlayTimeEnagement +
                    "/${data.value?.data?.kitActivity?.id}" +
                    "/KIT_ACTIVITY/DETAIL"
        )
    }
}
//endregion

/** Mark as Done of a kit activity: its rating screen. */
internal fun markDone(controller: NavController?, data: MutableState<KitTutorialDetailActivityResponse?>) =
    MarkAsDoneNavigation(controller, data)()
