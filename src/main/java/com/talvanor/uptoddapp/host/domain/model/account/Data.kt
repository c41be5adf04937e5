/*
 * Account payload parsed by Gson: coin balance read from the toddyCoins key, optional subscription
 * details and research paper, and the user detail.
 */
package com.talvanor.uptoddapp.host.domain.model.account

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("toddyCoins")
    val coins: Long?,
    @SerializedName("subscriptionDetails")
    val subscriptionDetails: SubscriptionDetails?,
    @SerializedName("userDetail")
    val userDetail: UserDetail,
    @SerializedName("talvanorResearchPaper")
    val talvanorResearchPaper: String?,
)
