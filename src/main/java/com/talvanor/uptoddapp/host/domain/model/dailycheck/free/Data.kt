/*
 * Holds a payload that Gson parses from JSON: babies, feature flags, ideal health and diet
 * details, user profile and community fields, today's items, coins, webinar info, version details
 * and home banner order. Each property takes its JSON key from @SerializedName, and Gson matches
 * keys case-sensitively, so the mail value is read only from a capitalised "Email" key.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.dailycheck.TodaysItem
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar

/**
 * Gson fills these fields by reflection, so a missing key can leave even a non-null type holding
 * null. phoneNumber accepts either "phoneNumber" or "userPhone". isBabyProgressVisible and
 * dynamicUI are var, so they can be reassigned after parsing.
 */
data class Data(
        @SerializedName("babies")
        val babies: List<Baby>,
        @SerializedName("features")
        val features: Features,
        @SerializedName("idealHealth")
        val idealHealth: IdealHealth,
        @SerializedName("programType")
        val programType: String,
        @SerializedName("dietDetails")
        val dietDetail: DietDetail,
        @SerializedName(value="phoneNumber", alternate = ["userPhone"])
        val phoneNumber: String?,
        @SerializedName("communityBan")
        val isUserBan: Boolean?,
        @SerializedName("communityRole")
        val communityRole: String?,
        @SerializedName("Email")
        val mail:String?,
        @SerializedName("unreadNotifications")
        val unreadNotification: Long?,
        @SerializedName("userName")
        val userName: String?,
        @SerializedName("todayItems")
        val todayItems: List<TodaysItem>?,
        @SerializedName("toddyCoins")
        val toddyCoins: Long?,
        @SerializedName("userImage")
        val userImage: String?,
        @SerializedName("isAppRatingAllowed")
        val isAppRatingAllowed: Int,
        @SerializedName("webinarScheduledAt")
        val webinarScheduledAt: String?,
        @SerializedName("upcomingWebinar")
        val upcomingWebinar: UpcomingWebinar?,
        @SerializedName("lastWeekLeagueWinner")
        val lastWeekLeagueWinner: String?,
        @SerializedName("excellenceStatus")
        val excellenceStatus: ExcellenceStatus?,
        @SerializedName("isBabyProgressVisible")
        var isBabyProgressVisible: Boolean?,
        @SerializedName("versionDetails")
        val versionDetails: VersionDetails,
        @SerializedName("homeScreenBannersOrder")
        var dynamicUI: List<String>?,
)
