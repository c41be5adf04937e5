/*
 * Routes a tap on a today-plan pending task by its feature string. Some features only set shared
 * Compose state, the baby-born flag or the webinar bottom sheet, for the screen to react to. Form
 * features navigate to their screen with a "/true" route argument. Booking opens the link from the
 * plan response. Any other task either opens its URL or navigates through an AppFeatureNavigation
 * built from its feature and item id. Every navigation step is skipped when navController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.todayplan.CustomPendingTask
import com.talvanor.uptoddapp.host.domain.model.todayplan.TodayPlanResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl

class PendingTaskClickHandler(
    private val navController: NavController?,
    private val context: Context,
    private val data: TodayPlanResponse,
    private val isBabyBorn: MutableState<Boolean>,
    private val showBottomSheetPopupToBookAWebinar: MutableState<Boolean>
) : (CustomPendingTask) -> Unit {
    override fun invoke(pendingTask: CustomPendingTask) {
        // Features are matched as exact strings, and a null feature falls to the else branch.
        when (pendingTask.feature) {
            "BABY_BORN" -> {
                isBabyBorn.value = true
            }

            "FILL_DEVELOPMENT_FORM" -> {
                navController?.let {
                    it.safeNavigation(NavigationList.mileStoneQuestion + "/true")
                }
            }

            "FILL_KIT_FORM" -> {
                navController?.let {
                    it.safeNavigation(NavigationList.toysSelection + "/true")
                }
            }

            "BOOK_SESSION" -> {
               // The booking link comes from the whole plan response, not from the tapped task.
               context.goToWebUrl(data.data.pendingActions.bookingLink)
            }


            else -> {
                // The task URL decides the path. When checkUserInput returns false for it, the URL
                // is opened and the feature is ignored. A null URL is passed on as an empty
                // string.
                if (!checkUserInput(pendingTask.url)) {
                    context.goToWebUrl(pendingTask.url ?: "")
                } else {
                    if (pendingTask.feature == "LIVE_WEBINAR") {
                        showBottomSheetPopupToBookAWebinar.value = true
                    } else {
                        // A null feature becomes an empty feature name here.
                        val appFeatureNavigation = AppFeatureNavigation(
                            pendingTask.feature ?: "", pendingTask.itemId, navController = navController
                        )

                        navController?.let {
                            // The built navigation object is checked with checkUserInput too, and
                            // nothing happens when that returns true.
                            if (!checkUserInput(appFeatureNavigation)) {
                                it.safeNavigation(
                                    appFeatureNavigation
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
