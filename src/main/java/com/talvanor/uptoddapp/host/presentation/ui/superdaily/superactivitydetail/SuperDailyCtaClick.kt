/*
 * Handles the call-to-action tap on a day plan. The plan's ctaDetails action string goes to
 * SuperNavigationScreen, which picks one of the supplied lambdas. The lambdas open the community
 * post feature, drive the master-class schedule flow, raise the book-a-slot flag or open a web
 * page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.SuperNavigationScreen
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class SuperDailyCtaClick(
    private val dayPlan: DayPlan,
    private val navController: NavController?,
    private val viewModel: SubmitMasterViewModel,
    private val masterClassScheduleResponse: MutableState<SuperDailySchedulePlan?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val isMasterClasPopUp: MutableState<Boolean>,
    private val isBookASlot: MutableState<Boolean>,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // Logs the raw action first, so a tap whose action matches no lambda still leaves a trace.
        setLogCat("TAG_CTA_DETAIL",dayPlan.ctaDetails?.action ?: "")
        // A missing ctaDetails or action passes an empty string as the screen key.
        SuperNavigationScreen(
            scr = dayPlan.ctaDetails?.action ?: "",
            community = {
                val args = AppFeatureNavigation("COMMUNITY_POST", null)
                if (!checkUserInput(args)) {
                    // Navigates only when checkUserInput returns false for the feature arguments.
                    navController?.safeNavigation(args)
                }
            },
            isMasterClass = {
                setLogCat("TAG_CTA_DETAIL_SCREEN","isMasterClass  IS CLICKED")
                if(   masterClassScheduleResponse.value == null ){
                    // With no cached schedule, this tap only starts the fetch and opens nothing.
                    viewModel.getMasterClassSchedule()
                }
                else{
                    val data = masterClassScheduleResponse.value
                    if(data!=null){
                        // Same branching as MasterClassScheduleCheck: no slots and a false
                        // checkUserInput on scheduledTime opens join details, and any slot opens
                        // the pop-up. No slots with checkUserInput true changes neither flag.
                        if(  data.data.availableSlots.isEmpty() && !checkUserInput(data.data.scheduledTime)) {
                            joinDetailOpen.value = true
                        }
                        else{
                            if (data.data.availableSlots.isNotEmpty()) {
                                isMasterClasPopUp.value = true
                            }
                        }
                    }
                }
            },
            bookSlot = {
                isBookASlot.value = true
            },
            isInstagram = {
                context.goToWebUrl("https://www.instagram.com/example_profile/?hl=en")
            }
        )
    }
}
