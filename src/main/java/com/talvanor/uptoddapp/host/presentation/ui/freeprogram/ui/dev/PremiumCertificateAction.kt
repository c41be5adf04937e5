/*
 * Decides what a certificate tap does: premium-daily users go to the certificate screen, and
 * everyone else has a shared lock flag raised.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

internal class PremiumCertificateAction(
    private val viewmodel: DevelopmentViewModel,
    private val navController: NavController?,
    private val showLockIcon: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (viewmodel.isPremiumDaily()) {
            // If the controller is null, nothing happens, even for premium users.
            navController?.safeNavigation(NavigationList.developmentScreenCertificate)
        } else {
            // This only ever sets the flag to true, so hiding the lock is left to whoever owns the
            // state.
            showLockIcon.value = true
        }
    }
}
