/*
 * Holds the onboarding status that Gson fills from JSON by the @SerializedName keys: whether
 * onboarding is done, the next step, a booking link, coin totals, badge details and reward-level
 * progress. It is the data field of OnBoardingResponse, and the JSON key toddyCoins is read into
 * totalCoins.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.markFeature.BadgeDetails

data class OnBoardingBody (
    @SerializedName("isOnboardingCompleted")
    val isOnboardingCompleted:Boolean,
    @SerializedName("nextOnboardingStep")
    val nextOnboardingStep:String = "",
    @SerializedName("sessionBookingLink")
    val sessionBookingLink:String?,
    @SerializedName("toddyCoins")
    val totalCoins:Long = 0L,
    @SerializedName("badgeDetails")
    val badgeDetails:BadgeDetails?,
    @SerializedName("rewardedCoins")
    val rewardedCoins:Long?,
    @SerializedName("currentLevel")
    val currentLevel:Long?,
    @SerializedName("rewardInterval")
    val rewardInterval:Long?,
    @SerializedName("tasksPendingForReward")
    val tasksPendingForReward:Long?
)
