/*
 * Click handler that navigates to the mark-as-done route for one item; a null controller makes it
 * do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList

private class NavigateToMarkAsDone(
    private val navController: NavController?,
    private val itemId: Long,
) : () -> Unit {
    override fun invoke() {
        // For example, item 42 produces the base route followed by /42/ACTIVITY_PODCAST/DETAIL.
        navController?.navigate(
            NavigationList.markAsDonePlayTimeEnagement +
                "/" +
                itemId +
                "/ACTIVITY_PODCAST/DETAIL"
        )
    }
}
