/*
 * Holds the payload of the prenatal daily check, which is reached through
 * PrentalDailyCheckResponse.data and nests Features, ProgressX and VersionDetails.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its SerializedName, so communityBan fills isUserBan and
 * unreadNotifications fills unreadNotification. Gson does not enforce Kotlin non-null types, so a
 * missing key such as babyTitle can still yield null at runtime.
 */
data class Data(
    @SerializedName("babyTitle")
    val babyTitle: String,
    @SerializedName("features")
    val features: Features,
    @SerializedName("fetalLength")
    val fetalLength: Double?,
    @SerializedName("isSubscriptionExpired")
    val isSubscriptionExpired: Boolean,
    @SerializedName("oldUserId")
    val oldUserId: Long?,
    @SerializedName("communityBan")
    val isUserBan: Boolean?,
    @SerializedName("prenatalMonth")
    val prenatalMonth: Int,
    @SerializedName("programType")
    val programType: String,
    @SerializedName("progress")
    val progress: ProgressX,
    @SerializedName("todayQuote")
    val todayQuote: String,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("communityRole")
    val communityRole: String?,
    @SerializedName("unreadNotifications")
    val unreadNotification: Long?,
    @SerializedName("todayPlanImage")
    val todayPlanImage: String?,
    @SerializedName("toddyCoins")
    val toddyCoins: Long?,
    @SerializedName("lastWeekLeagueWinner")
    val lastWeekLeagueWinner: String?,
    @SerializedName("versionDetails")
    val versionDetails: VersionDetails,
    @SerializedName("restrictedFeatures")
    val restrictedFeatures: List<String>?
)
