/*
 * Click handler that hides a menu by writing false to the shared showMenu state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(

    private val showMenu:MutableState<Boolean>

) : () -> Unit {

    override fun invoke(){

        showMenu.value = false

    }

}
