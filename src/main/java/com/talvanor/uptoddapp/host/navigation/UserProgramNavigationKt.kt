/*
 * Picks the start route from stored preferences: the three program subscription types go to
 * premium onboarding, and anything else goes to the login options.
 */
package com.talvanor.uptoddapp.host.navigation

import android.content.Context

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.utils.checkUserInput

fun UserProgramNavigation(context: Context): String {
    (TalvanorSharedPreferences.getInstance(context).let { inst ->
        return@let inst.getSubscriptionType() to inst.getOnBoardingStatus() to
                inst.getCurrentOnBoardingStep()
    }).run {
        val (subType, boardingStatus) = this.first
        val current = this.second

        if (checkUserInput(subType)) return NavigationList.LoginOptionScreen

        when (subType) {
            "PREMIUM_PROGRAM", "INTRO_PROGRAM", "SUPER_DAILY_PROGRAM" -> {
                // The three program types share one onboarding flow.
                return PremiumOnBoardingNavigation(
                        current,
                        boardingStatus,
                        subType ?: "",
                        context = context
                )
            }
        }
        return NavigationList.LoginOptionScreen
    }
}
