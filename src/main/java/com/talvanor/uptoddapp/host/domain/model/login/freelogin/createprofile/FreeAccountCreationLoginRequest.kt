/*
 * Assembles the profile-creation request for a free login, merging the user-entered name, email,
 * mobile code and phone with details of the current device.
 */
package com.talvanor.uptoddapp.host.domain.model.login.freelogin.createprofile

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail

/**
 * Gson writes each property under its annotated key, so imeiNumber goes out as uniqueDeviceId, and
 * renaming a property leaves the JSON unchanged.
 */
data class FreeAccountCreationLoginRequest (
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("uniqueDeviceId")
    val imeiNumber: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("ipAddress")
    val ipAddress: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("fcmToken")
    val fcmToken: String
){
    companion object {
        /**
         * Takes the user fields as arguments and fills the rest from DeviceDetail; platform is
         * fixed to "ANDROID" rather than read from the device info.
         */
        fun getFreeLoginAccountCreation(
            context: Context,
            name: String,
            mobileCode: String,
            phone: String,
            email: String
        ): FreeAccountCreationLoginRequest {
            // One snapshot supplies all six device-derived fields, so they all come from the same
            // read.
            val deviceInfo = DeviceDetail.getDeviceDetail(context)

            return FreeAccountCreationLoginRequest(
                mobileCode = mobileCode,
                email = email,
                name = name,
                phone = phone,
                imeiNumber =  deviceInfo.imeiNumber,
                deviceName =  deviceInfo.deviceName,
                platform =  "ANDROID",
                appVersion =  deviceInfo.appVersion,
                ipAddress =  deviceInfo.ipAddress,
                osVersion =  deviceInfo.osVersion,
                fcmToken =  deviceInfo.fcmToken
            )
        }
    }
}
