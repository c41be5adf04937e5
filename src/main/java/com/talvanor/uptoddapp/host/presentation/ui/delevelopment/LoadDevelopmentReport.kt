/*
 * Clears PlayTimeViewModel's shared apiDetail flag, then requests the development report for the
 * given baby and report ids.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel

suspend fun loadDevelopmentReport(
    viewModel: DevelopmentViewModel,
    babyId: String,
    reportId: String
) {
    PlayTimeViewModel.apiDetail = false
    viewModel.getDevelopmentReport(babyId, reportId)
}
