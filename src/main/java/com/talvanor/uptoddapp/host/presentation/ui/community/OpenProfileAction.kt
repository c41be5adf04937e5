/*
 * Click handler that opens the current user's community profile, reading the id from the profile
 * state at click time rather than at construction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class OpenProfileAction(
    private val profileInfo: State<UserInfoRequestBody?>,
    private val navigation: NavController?
) : () -> Unit {
    override operator fun invoke() {
        // A missing profile, data or id gives an empty id; the checkUserInput gate below decides
        // whether that still navigates.
        val profileID = profileInfo.value?.data?.id ?: ""
        val featureNavigation = AppFeatureNavigation("COMMUNITY_USER", profileID)
        if (featureNavigation.checkUserInput().not()) {
            navigation?.safeNavigation(featureNavigation)
        }
    }
}
