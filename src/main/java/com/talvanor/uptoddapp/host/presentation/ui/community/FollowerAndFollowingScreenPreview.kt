/*
 * Renders the follower and following screen with a null view model, fixed text arguments and type
 * FOLLOWING.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composable

object FollowerAndFollowingScreenPreview {
    @Composable
     operator fun invoke() {
        FollowerAndFollowingScreen( vm = null, moduleName = "fdjkg" , username = "FDFOG;DOGP" , type = "FOLLOWING" )
    }
}
