/*
 * Holds one JSON payload of user, baby, daily-progress, subscription and community details, filled
 * by Gson from the key named in each @SerializedName annotation. Data nests IdealHealth and other
 * model types, so deserialising it builds the whole object tree in one pass. It has no logic
 * beyond the equals, copy and toString members Kotlin generates for a data class.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DAILYTIP
import com.talvanor.uptoddapp.host.domain.model.dailycheck.TodaysItem
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.DietDetail
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.ExcellenceStatus

/**
 * The JSON must match the serialized key, not the property name. For example, communityBan fills
 * isUserBan, dietDetails fills dietDetail and unreadNotifications fills unreadNotification. A
 * property can therefore be renamed without changing the mapping, but editing an annotation string
 * changes which JSON key it reads. Gson sets fields reflectively, so a key missing from the JSON
 * can leave even a property typed as non-null holding null.
 */
data class Data(
    @SerializedName("babies")
    val babies: List<Baby>,

    @SerializedName("currentDay")
    val currentDay: Int,
    @SerializedName("dailyTip")
    val dailyTip: DAILYTIP,
    @SerializedName("dayWiseStatus")
    val dayWiseStatus: List<String>,
    @SerializedName("expiryDate")
    val expiryDate: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("communityBan")
    val isUserBan: Boolean?,
    @SerializedName("dietDetails")
    val dietDetail: DietDetail?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("isAppRatingAllowed")
    val isAppRatingAllowed: Int,
    @SerializedName("unreadNotifications")
    val unreadNotification: Long?,
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("isSubscriptionExpired")
    val isSubscriptionExpired: Boolean,
    @SerializedName("idealHealth")
    val idealHealth: IdealHealth,
    @SerializedName("todayItems")
    val todayItems: List<TodaysItem>?,
    @SerializedName("masterclassDetails")
    val masterclassDetails: MasterclassDetails,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("oldUserId")
    val oldUserId: Long?,
    @SerializedName("programType")
    val programType: String,
    @SerializedName("progress")
    val progress: Double,
    @SerializedName("streakDays")
    val streakDays: Int,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("versionDetails")
    val versionDetails: VersionDetails,
    @SerializedName("whatsappGroupLink")
    val whatsappGroupLink: String,
    @SerializedName("communityRole")
    val communityRole: String?,
    @SerializedName("excellenceStatus")
    val excellenceStatus: ExcellenceStatus?,
    @SerializedName("lastWeekLeagueWinner")
    val lastWeekLeagueWinner: String?,
    @SerializedName("toddyCoins")
    val toddyCoins: Long?

)
