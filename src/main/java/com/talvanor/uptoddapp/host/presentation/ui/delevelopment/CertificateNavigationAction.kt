/*
 * Holds an optional NavController and, when invoked, navigates to the development certificate
 * screen, doing nothing if no controller was supplied.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class CertificateNavigationAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.let {
            it.safeNavigation(NavigationList.developmentScreenCertificate)
        }
    }
}
