/*
 * A click handler for home-screen icons that picks between opening a web page and in-app
 * navigation, based on the icon's isWebSite flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import android.content.Context

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl

private class HomeIconClickHandler(
    private val context: Context,
    private val navController: NavController?,
) : (HomeScreenIcon) -> Unit {
    override fun invoke(it: HomeScreenIcon) {
        // For web icons, navigation holds the URL and is opened through the context.
        if (it.isWebSite) {
            context.goToWebUrl(it.navigation)
        } else {
            // For in-app icons, navigation runs only when checkUserInput returns false and a
            // controller exists.
            if (!it.navigation.checkUserInput())
                navController?.safeNavigation(it.navigation)
        }
    }
}
