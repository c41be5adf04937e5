/*
 * Click handler object that, on each invoke, navigates to NavigationList.earnCertificateScreen
 * through safeNavigation; a null NavController makes it do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class EarnCertificateNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.earnCertificateScreen)
    }
}
