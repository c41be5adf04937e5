/*
 * Collects the view model's development response flow into a DevReportCollector that writes into
 * the two given states. collectLatest suspends until the flow ends or the coroutine is cancelled,
 * and it cancels any unfinished handling when a newer value arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DevReportLoader(
    private val viewmodel: DevelopmentViewModel,
    private val errorState: MutableState<String?>,
    private val devReportState: MutableState<DevReportResponse?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewmodel.developmentResponse.collectLatest(DevReportCollector(errorState, devReportState))
    }
}
