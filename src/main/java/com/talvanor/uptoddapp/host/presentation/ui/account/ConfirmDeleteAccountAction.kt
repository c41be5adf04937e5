/*
 * A no-argument callback that asks the account view model to run markDeleteAPI, then closes the
 * delete-account sheet by setting its shared flag false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class ConfirmDeleteAccountAction(
    private val accountProfileViewModel: AccountViewModel,
    private val showDeleteAccountBottomSheet: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        accountProfileViewModel.markDeleteAPI()
        showDeleteAccountBottomSheet.value = false
    }
}
