/*
 * Opens the certificate screen after storing the report's babies list in the current back stack
 * entry's saved state under the key devlopement_dev.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class CertificateNavigator(
    private val navController: NavController?,
    private val devReport: State<DevReportResponse?>
) : () -> Unit {
    override fun invoke() {
        // The value is written before navigating, while the calling screen is still the current
        // entry. A null report or data stores null.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "devlopement_dev",
            devReport.value?.data?.babies
        )
        navController?.safeNavigation(NavigationList.developmentScreenCertificate)
    }
}
