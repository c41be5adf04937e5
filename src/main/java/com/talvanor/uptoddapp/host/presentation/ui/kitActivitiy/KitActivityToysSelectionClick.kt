/*
 * Navigates to the toy selection route with "/true" appended as a path segment; a null navigation
 * controller makes the tap do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class KitActivityToysSelectionClick(

    private val navController: NavController?,

    ) : Function0<Unit> {
    override fun invoke() {

        navController?.let {

            safeNavigation(
                it,

                NavigationList.toysSelection + "/true"

            )

        }

    }

}
