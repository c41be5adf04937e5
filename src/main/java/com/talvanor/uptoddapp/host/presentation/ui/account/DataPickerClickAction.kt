/*
 * A () -> Unit click handler that sets a shared flag asking for the date picker to open.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

class DataPickerClickAction(
    private val accountProfileViewModel: AccountViewModel,
    private val dataPickerClicked: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // On premium or super programs the click does nothing, and nothing here ever sets the flag
        // back to false.
        if (!accountProfileViewModel.isPremiumProgram() && !accountProfileViewModel.isSuperProgram()) {
            dataPickerClicked.value = true
        }
    }
}
