/*
 * Click handler that runs the given delete callback and then hides the menu by setting the shared
 * showMenu state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class HideMenuAfterDelete(
    private val onDelete: Function0<Unit>,
    private val showMenu: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onDelete.invoke()
        showMenu.setShowMenu(false)
    }
}
