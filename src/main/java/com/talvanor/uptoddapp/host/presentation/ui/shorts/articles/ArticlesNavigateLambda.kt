/*
 * Sends the user to a community user destination built from the given string. It navigates only
 * when the input check returns false and a controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlin.jvm.internal.Lambda

internal class ArticlesNavigateLambda(
    private val navController: NavController?,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val dest = AppFeatureNavigation("COMMUNITY_USER", p1, navController = navController)
        // The controller is copied to a local so the null check carries over to the navigation
        // call.
        val controller = navController
        if (!checkUserInput(dest) && controller != null) {
            controller.safeNavigation(dest)
        }
    }
}
