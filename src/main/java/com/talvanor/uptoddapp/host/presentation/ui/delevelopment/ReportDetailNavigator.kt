/*
 * Builds the click handler for a report, which opens a detail route made from the selected baby's
 * id and the clicked report id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class ReportDetailNavigator(
    private val navController: NavController?,
    private val babyName: State<Baby?>
) : (String) -> Unit {
    override fun invoke(reportID: String) {
        // The baby is read at click time, so a later selection is used. For example, baby id 7 and
        // report r1 give developmentItemDetail/7/r1, and a null baby puts the text null in that
        // segment.
        navController?.safeNavigation("${NavigationList.developmentItemDetail}/${babyName.value?.id}/${reportID}")
    }
}

/** The all-reports list's click: opens the picked report's detail for the selected baby. */
internal fun developmentItemClick(navController: NavController?, babyName: State<Baby?>): (String) -> Unit =
    ReportDetailNavigator(navController, babyName)
