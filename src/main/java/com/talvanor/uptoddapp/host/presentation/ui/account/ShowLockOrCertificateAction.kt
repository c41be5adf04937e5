/*
 * For a non-premium program, sets showLockIcon to true instead of navigating. Premium programs go
 * to the certificate screen through plain navigate, not safeNavigation. A null navController makes
 * that branch a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class ShowLockOrCertificateAction(
    private val accountProfileViewModel: AccountViewModel,
    private val navController: NavController?,
    private val showLockIcon: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!accountProfileViewModel.isPremiumProgram()) {
            // This class only ever sets the flag to true and never resets it.
            showLockIcon.value = true
        } else {
            navController?.navigate(NavigationList.developmentScreenCertificate)
        }
    }
}
