/*
 * Holds one daily-check response as an immutable Gson model: the babies, today's items, quote and
 * plan image, progress and report info, and the subscription, kit, community and
 * feature-restriction state. Gson matches each JSON key to a property through its SerializedName
 * string, so a property can be renamed freely, but changing an annotation string changes which key
 * is read.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.DietDetail
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.ExcellenceStatus

/**
 * Property types follow the JSON rather than the names. isTrackerFormOpen, kitTutorial and
 * isAppRatingAllowed are Int, isKitShipped is a String, and isInstaHandleAllowed is an
 * InstaHandleData object, so callers compare values instead of testing booleans. Some keys feed
 * differently named properties, such as communityBan into isUserBan and unreadNotifications into
 * unreadNotification. Callers must null-check the nullable properties.
 */
data class Data(

    @SerializedName("babies")
    val babies: List<Baby>,
    @SerializedName("features")
    val features: Features?,
    @SerializedName("idealHealth")
    val idealHealth: IdealHealth,
    @SerializedName("isSubscriptionExpired")
    val isSubscriptionExpired: Boolean,
    @SerializedName("isTrackerFormOpen")  // checking whether the tracker should be opened or not for baby tracker
    val isTrackerFormOpen: Int,
    @SerializedName("kitTutorial")
    val kitTutorial: Int,
    @SerializedName("communityBan")
    val isUserBan: Boolean?,
    @SerializedName("unreadNotifications")
    val unreadNotification: Long?,
    @SerializedName("dietDetails")
    val dietDetail: DietDetail?,
    @SerializedName("isKitShipped")
    val isKitShipped: String?,
    @SerializedName("oldUserId")
    val oldUserId:Int?,
    @SerializedName("programType")
    val programType: String,
    @SerializedName("eligibleForNextKit")
     val eligibleForNextKit: Boolean,
    @SerializedName("progress")
     val progress: ProgressXX,
    @SerializedName("reportInfo")
     val reportInfo: ReportInfo,
    @SerializedName("sessionBookingLink")
     val sessionBookingLink: String,
    @SerializedName("todayItems")
     val todayItems: List<TodaysItem>,
    @SerializedName("todayQuote")
     val todayQuote: String,
    @SerializedName("todayPlanImage")
     val todayPlanImage: String?,
    @SerializedName("userImage")
     val userImage: String?,
    @SerializedName("isAppRatingAllowed")
     val isAppRatingAllowed: Int,
    @SerializedName("userName")
     val userName: String,

    @SerializedName("versionDetails")
     val versionDetails: VersionDetails ,

    @SerializedName("communityRole")
     val communityRole: String?,
    @SerializedName("isInstaHandleAllowed")
     val isInstaHandleAllowed: InstaHandleData?,
    @SerializedName("webinarScheduledAt")
    val webinarScheduledAt: String?,
    @SerializedName("lastWeekLeagueWinner")
    val lastWeekLeagueWinner: String?,
    @SerializedName("excellenceStatus")
    val excellenceStatus: ExcellenceStatus?,
    @SerializedName("toddyCoins")
    val toddyCoins: Long?,
    @SerializedName("isBabyProgressVisible")
    val isBabyProgressVisible: Boolean?,
    @SerializedName("restrictedFeatures")
    val restrictedFeatures: List<String>?,

    )
