/*
 * Back-navigation callback that pops the back stack, and does nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.navigation.NavController

private class PopBackStackAction(private val controller: NavController?) :
    () -> Unit {

    override fun invoke() {
        controller?.popBackStack()
    }

}
