/*
 * Opens the follower list screen of the shown profile for the given tab.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Opens the followers/following list of the shown profile for the given tab.
 */
class FollowersNavigator(
    private val navController: NavController?,
    private val profileInfoState: State<UserInfoRequestBody?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The route is base/id/tab/name; for id u1, tab followers and a null name it ends
        // /u1/followers/NA, and it needs profile data to be loaded.
        navController?.safeNavigation(NavigationList.followAndUnFollowerScreen + "/" + profileInfoState.value?.data?.id + "/$it/" + (profileInfoState.value!!.data!!.userName ?: "NA"))
    }
}
