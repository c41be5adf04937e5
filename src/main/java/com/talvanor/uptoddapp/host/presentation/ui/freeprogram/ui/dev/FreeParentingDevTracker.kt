/*
 * Builds the free program's development tracker screen. The error text, the report and the lock
 * flag live in remembered state. A DevReportLoader effect is handed the error and report states,
 * and a second effect asks the view model to load with getFreeProgramDev. The pager's page lists
 * the report through the shared reportSections. TabRowContent receives the tab titles, the pager,
 * the controllers and the lock flag, and the premium line is shown only while that flag is true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.DevText
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.reportSections
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

/** The tabs of the free program's tracker: the sample report, and the paid program's own. */
private val freeDevTrackerTabs = listOf("Sample Report", "Your Baby's Report")

/**
 * The free program's development tracker: the sample development report (built from the bundled
 * free_dev_report.json for the user's baby) with its feedback sections. The second tab opens the
 * paid tracker for a premium user and shows the lock to anyone else.
 */
@Composable
fun FreeParentingDevTracker(navController: NavController?) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so it lives
    // through recomposition and configuration changes.
    val viewmodel: DevelopmentViewModel = viewModel()
    val errorState = remember { mutableStateOf<String?>(null) }
    val devReportState = remember { mutableStateOf<DevReportResponse?>(null) }
    val showLockIcon = remember { mutableStateOf(false) }
    val pagerState = rememberPagerState(pageCount = { 1 })
    val coroutineScope = rememberCoroutineScope()

    // Both effects are keyed on Unit, so each starts once when the screen enters composition and
    // is not restarted on recomposition. A new loader object is built on each composition, but
    // only the first one is run.
    LaunchedEffect(Unit, DevReportLoader(viewmodel, errorState, devReportState))
    LaunchedEffect(Unit) { viewmodel.getFreeProgramDev() }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            BackArrow(navController)
            DevText("Development Tracker", 20, boldDmSans, Modifier.padding(start = 18.dp, bottom = 8.dp))
            // The highlighted tab follows the pager's current page.
            TabRow(selectedTabIndex = pagerState.currentPage, containerColor = Color.White) {
                TabRowContent(freeDevTrackerTabs, pagerState, viewmodel, navController, coroutineScope, showLockIcon)
            }
            horizontalLine(16, 16, 0, 0)
            // In this file only TabRowContent is given showLockIcon, so the line appears only
            // after it sets the flag.
            if (showLockIcon.value) {
                DevText("Your baby's own report is part of the premium program", 14, mediumDmSans, Modifier.padding(16.dp))
            }
            HorizontalPager(state = pagerState) {
                LazyColumn(modifier = Modifier.padding(16.dp)) {
                    // Until a report with data arrives, the list is empty. The header uses the
                    // first baby's name, or nothing when there are no babies, for example "<name>
                    // - Month 3".
                    devReportState.value?.data?.let { data ->
                        item { DevText("${data.babies.firstOrNull()?.name ?: ""} - Month ${data.reportMonth}", 18, boldDmSans) }
                        reportSections(data.report)
                    }
                }
            }
        }
        // A null or empty error shows no sheet; any other text brings up the error sheet, which is
        // given the controller.
        errorState.value?.takeIf { it.isNotEmpty() }?.let { ErrorOccurredBottomSheet(it, navController) }
    }
}
