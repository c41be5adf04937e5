/*
 * Navigates to the super daily item screen when called as a plain function. A NavController stored
 * by the parameterised invoke goes into a companion field shared by every instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SuperDailyItemNavigation : () -> Unit{

    companion object{
        var navController : NavController? = null
    }

    /**
     * Returns the same object, so it can be handed on as a () -> Unit callback once the controller
     * is stored.
     */
    operator fun invoke(navController: NavController?): SuperDailyItemNavigation {
        SuperDailyItemNavigation.navController = navController
        return this
    }

    override fun invoke() {
        navController?.safeNavigation(NavigationList.superDailyItemScreen)
    }
}
