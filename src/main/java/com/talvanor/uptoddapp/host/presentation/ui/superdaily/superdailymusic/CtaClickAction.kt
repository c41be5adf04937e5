/*
 * Handles a CTA click by passing the plan's action string to SuperNavigationScreen with four
 * handlers: community navigation, master-class schedule handling, slot booking and opening an
 * Instagram page. SuperNavigationScreen decides which handler runs. This class only builds the
 * handlers from the state, view model and context it was given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.navigation.SuperNavigationScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

class CtaClickAction(
    private val data: DayPlan,
    private val navController: NavController?,
    private val masterClassViewModel: SubmitMasterViewModel,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClassPopUp: MutableState<Boolean>,
    private val isBookASlot: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // The action is logged before dispatch. A null ctaDetails or action is logged and passed
        // on as an empty string.
        setLogCat("TAG_CTA_DETAIL", data.ctaDetails?.action ?: "")
        // New handlers are built on every click, but they share the caller's MutableState objects,
        // so their writes reach the caller's UI.
        com.talvanor.uptoddapp.host.navigation.SuperNavigationScreen(
            scr = data.ctaDetails?.action ?: "",
            community = CommunityPostAction(
                navController
            ),
            isMasterClass = MasterClassClickAction(
                masterClassViewModel = masterClassViewModel,
                masterClassScheduleResponse = masterClassScheduleResponse,
                joinDetailOpen = joinDetailOpen,
                isMasterClassPopUp = isMasterClassPopUp
            ),
            bookSlot = BookASlotAction(
                isBookASlot = isBookASlot
            ),
            isInstagram = InstagramLinkAction(
                context = context
            )
        )
    }

}
