/*
 * Click handler that sends the controller to the create-post route with the "Query" segment
 * appended; it does nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class CreatePostAction(
    private val navigation: NavController?
) : () -> Unit {
    override operator fun invoke() {
        navigation?.safeNavigation("${NavigationList.COMMUNITY_CREATE_POST}/Query")
    }
}
