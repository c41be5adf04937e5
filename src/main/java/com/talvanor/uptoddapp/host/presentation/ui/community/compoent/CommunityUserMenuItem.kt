/*
 * Menu item click handler: passes the item text, uppercased in the default locale, to
 * optionSelected, then hides the menu.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.runtime.MutableState

import java.util.Locale

class CommunityUserMenuItem(
    private val optionSelected: (String) -> Unit,
    private val item: String,
    private val showMenu: MutableState<Boolean>
) :() -> Unit{

    override fun invoke() {
        optionSelected(item.uppercase(Locale.getDefault()))
        showMenu.value = false
    }
}
