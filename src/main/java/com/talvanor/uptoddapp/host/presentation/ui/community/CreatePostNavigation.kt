/*
 * Navigates to the create-post route with the "Query" suffix, the same route CreatePostAction
 * builds; a null controller makes it a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class CreatePostNavigation(
    private val navigation: NavController?
) : () -> Unit {
    override operator fun invoke() {
        navigation?.safeNavigation("${NavigationList.COMMUNITY_CREATE_POST}/Query")
    }
}
