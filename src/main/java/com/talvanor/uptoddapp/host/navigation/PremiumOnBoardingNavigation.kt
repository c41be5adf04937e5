/*
 * Picks the route to open during or after onboarding from the current step name, the completion
 * flag and the program type. Checks run in a fixed order: program type, final step, completion,
 * then step name, and the first match wins. On Android 13 and later, a missing notification
 * permission sends the user to the notification screen first. When onboarding is complete, that is
 * also saved to shared preferences.
 */
package com.talvanor.uptoddapp.host.navigation

import android.content.Context
import android.os.Build

import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage.OnBoardingSrc
import com.talvanor.uptoddapp.host.utils.checkIfNotificationPermission
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.SubscriptionType

fun PremiumOnBoardingNavigation(
    path: String,
    isOnBoardingCompleted: Boolean,
    programType: String,
    context: Context
): String {
    val notificationPermission = context.checkIfNotificationPermission()

    // This check runs before any enum lookup, so SubscriptionType.valueOf only sees a programType
    // for which checkUserInput returned false. valueOf still throws for any name that is not an
    // exact constant.
    if (checkUserInput(programType)) return NavigationList.LoginOptionScreen

    // 1. If navigating to final onboarding directly
    if (path == NavigationList.finalOnboarding) {
        // TIRAMISU is API 33, the first level with a runtime notification permission, so older
        // devices go straight to the final step.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermission) {
            NavigationList.navigationToNotifcation + "/false"
        } else {
            path
        }
    }

    val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(context)
    val isEmailLogin: Boolean = talvanorSharedPreferences.isFreeProgramIsEmailLogin

    // 2. Onboarding already completed: go to the home screen of the program
    if (isOnBoardingCompleted) {
        talvanorSharedPreferences.onBoardingStatus = true
        return when (SubscriptionType.valueOf(programType)) {
            SubscriptionType.SUPER_DAILY_PROGRAM -> NavigationList.superHomeScreen
            SubscriptionType.PREMIUM_PROGRAM -> NavigationList.premiumHomeScreen
            SubscriptionType.INTRO_PROGRAM -> NavigationList.freeParentingFreeHomeScreen
        }
    }

    // 3. Logic for moving through onboarding steps
    if (checkUserInput(path) || path == OnBoardingSrc.MOTHER_STAGE.name) {
        return NavigationList.motherStage
    } else {
        // Handle special 'TOY' case or standard path names
        if (path == OnBoardingSrc.TOY.name && programType != SubscriptionType.PREMIUM_PROGRAM.name) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermission) {
                NavigationList.navigationToNotifcation + "/false"
            } else {
                NavigationList.finalOnboarding
            }
        }

        // Any path that does not match an OnBoardingSrc name exactly throws here.
        return when (OnBoardingSrc.valueOf(path)) {
            OnBoardingSrc.MILESTONE -> NavigationList.mileStoneQuestion + "/false"
            OnBoardingSrc.MOTHER_STAGE -> NavigationList.motherStage
            OnBoardingSrc.BABY_DETAIL -> {
                // Intro-program users who logged in by email get the phone variant of the baby
                // detail screen.
                if (programType == SubscriptionType.INTRO_PROGRAM.name && isEmailLogin)
                    NavigationList.phoneBabyDetailScreen
                else
                    NavigationList.BabyDetailScreen
            }
            OnBoardingSrc.TOY -> NavigationList.toysSelection + "/false"

            OnBoardingSrc.DELIVERY -> NavigationList.deliveryDetail + "/false"
            OnBoardingSrc.BOOKING_LINK -> NavigationList.programDetailScreen + "/true"
        }
    }
}
