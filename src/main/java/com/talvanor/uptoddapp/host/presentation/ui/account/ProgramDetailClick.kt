/*
 * A no-argument callback object that, when invoked, opens the program detail route through
 * safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class ProgramDetailClick(

    private val navController: NavController?

) : () -> Unit {

    override fun invoke() {

        navigate()

    }

    private fun navigate() {

        // Appends the fixed segment "/false" to the route; a null controller skips navigation.
        navController?.safeNavigation(

            NavigationList.programDetailScreen + "/false"

        )

    }

}
