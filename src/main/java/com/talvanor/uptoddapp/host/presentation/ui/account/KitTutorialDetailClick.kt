/*
 * A no-argument callback object that, when invoked, sends the app to the kit tutorial detail route
 * through safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class KitTutorialDetailClick(

    private val navController: NavController?

) : () -> Unit {

    override fun invoke() {

        navigate()

    }

    private fun navigate() {

        // A null controller makes the click a silent no-op.
        navController?.safeNavigation(

            NavigationList.kitTutorialDetail

        )

    }

}
