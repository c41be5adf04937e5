/*
 * Builds a handler that pops the back stack, ignoring a null controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.navigation.NavController

private fun PopBackStackAction(navController: NavController?): () -> Unit {
    return { navController?.popBackStack() }
}
