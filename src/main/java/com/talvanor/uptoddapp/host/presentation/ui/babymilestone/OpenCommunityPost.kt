/*
 * Callback that clears a completion flag, then navigates to the community post destination unless
 * checkUserInput returns true or no navigation controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class OpenCommunityPost(
    private val isCompleted: MutableState<Boolean>,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the flag is reset even when navigation is then skipped.
        isCompleted.value = false
        val navigation = AppFeatureNavigation("COMMUNITY_POST", null)
        if (!checkUserInput(navigation) && navController != null) {
            navController.navigate(navigation)
        }
    }
}
