/*
 * Click handler that shows a menu by writing true to the shared showMenu state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState

internal class OpenMenuAction(

    private val showMenu:MutableState<Boolean>

) : () -> Unit {

    override fun invoke(){

        showMenu.value = true

    }

}
