/*
 * Holds the preference key for the onboarding state and its two stored values.
 */
package com.talvanor.uptoddapp.host.utils

object PreferenceConstants {
    const val IS_ON_BOARDING_COMPLETE = "IsOnBoardingComplete"
    const val ON_BOARDING_COMPLETED = "OnBoardingCompleted"
    const val ON_BOARDING_NOT_COMPLETED = "OnBoardingNotCompleted"
}
