/*
 * A no-argument callback object that, when invoked, opens the ShinningParent_League route through
 * safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class ShinningParentLeagueClick(

    private val navController: NavController?

) : () -> Unit {

    override fun invoke() {

        navigate()

    }

    private fun navigate() {

        // A null controller leaves the click without effect.
        navController?.safeNavigation(

            NavigationList.ShinningParent_League

        )

    }

}
